package com.dorvovan.ui;

import android.content.Context;

import com.dorvovan.CBApplication;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * When isInBackground() reports true, a new session starts unless foregroundReset is already set.
 */
final class ForegroundCheckRunnable implements Runnable
  {
  final BaseActivity activity;
  ForegroundCheckRunnable (BaseActivity activity_)
    {
    super ();
    activity = activity_;
    }
  @Override
  public final void run ()
    {
    if (BaseActivity.isInBackground ())
      {
      Logger.info ("CBActivity", "App has been in background for " + BaseActivity.SESSION_RESET_DELAY_MS + "ms, treat as new session");
      
      // Set when setInBackground already ran, so the session is not started a second time.
      if (BaseActivity.foregroundReset)
        {
        Logger.debug (this, "setInBackground was already called");
        }
      else
        {
        // Use the app context, so the started session matches the one that is later stopped.
        Context appCtx = CBApplication.getInstance ().getApplicationContext ();
        Analytics.onContextStopped (appCtx);
        // Analytics is started before the session state is reset.
        BaseActivity.access$2900 ();
        BaseActivity.access$3000 ();
        }
      
      // After sessions reset, use this method to clear the event session ID
      CBApplication.clearSessionRequestId ();
      }
    else
      {
      Logger.info ("CBActivity", "App is back in the foreground, treat as existing session");
      }
    }
  }
