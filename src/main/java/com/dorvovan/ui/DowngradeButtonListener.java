/*
 * Handles the downgrade-required popup button: a click logs the action, dismisses the fragment's
 * alert, then finishes the activity it was given.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvovan.util.Logger;

final class DowngradeButtonListener implements DialogInterface.OnClickListener
  {
  final ShowPopupAndCloseFragment fragment;
  final Activity activity;
  DowngradeButtonListener (final ShowPopupAndCloseFragment fragment_, final Activity activity_)
    {
    super ();
    fragment = fragment_;
    activity = activity_;
    }

  @Override
  public final void onClick (DialogInterface dialog, int which)
    {
    Logger.action (ShowPopupAndCloseFragment.class, "Popup clicked");
    fragment.dismissAlert ();            
    activity.finish ();
    }
  }
