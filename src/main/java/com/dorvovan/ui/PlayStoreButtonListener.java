/*
 * Handles the mandatory-upgrade popup button: it opens the Play Store entry for this app's own
 * package, then dismisses the fragment's alert and finishes the activity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvovan.CBApplication;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.Logger;

final class PlayStoreButtonListener implements DialogInterface.OnClickListener
  {
  final ShowPopupAndCloseFragment fragment;
  final Activity activity;
  PlayStoreButtonListener (final ShowPopupAndCloseFragment fragment_, final Activity activity_)
    {
    super ();
    fragment = fragment_;
    activity = activity_;
    }

  @Override
  public final void onClick (DialogInterface dialog, int which)
    {
    Logger.action (ShowPopupAndCloseFragment.class, "Clicked to open Play Store");
    // The package name comes from the application object, so the store opens on this app whichever
    // activity hosts the popup.
    String myPackageName = CBApplication.getInstance ().getPackageName ();
    DeviceUtils.openPlayStore (activity, myPackageName);
    fragment.dismissAlert ();            
    activity.finish ();
    }
  }
