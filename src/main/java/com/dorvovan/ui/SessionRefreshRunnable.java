package com.dorvovan.ui;

import com.dorvovan.CBApplication;
import com.dorvovan.util.Logger;

/**
 * Runs on every resume (on its own thread): cancels a pending session reset and gets the current
 * session, creating one if there is none.
 */
final class SessionRefreshRunnable implements Runnable
  {
  final BaseActivity activity;
  SessionRefreshRunnable (BaseActivity activity_)
    {
    super ();
    activity = activity_;
    }
  @Override
  public final void run ()
    {
    // The app is back before the reset delay ran out, so the session goes on.
    activity.handler.removeCallbacks (activity.sessionResetRunnable);
    String sessionId = CBApplication.getSessionRequestId ();
    Logger.verbose ("CBActivity", "Current session", sessionId);
    }
  }
