/*
 * Shows a popup over the splash layout when the app version must change. On each resume it checks
 * whether an upgrade is required and, failing that, whether a downgrade is required. It then
 * builds an alert whose single button is handled by PlayStoreButtonListener or
 * DowngradeButtonListener, both of which dismiss the alert and finish the activity. The fragment's
 * alertDialog field acts as a guard so repeated resumes do not stack dialogs.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;

/**
 * Fragment that shows the splash layout with a mandatory upgrade or downgrade popup.
 */
public class ShowPopupAndCloseFragment extends CBFragment
  {

  /**
   * Static factory method to construct and initialize a fragment instance.
   *
   * @return new {@link ShowPopupAndCloseFragment} instance
   */
  public static ShowPopupAndCloseFragment newInstance ()
    {
    return new ShowPopupAndCloseFragment ();
    }
  
  @Override
  public final String getScreenName ()
    {
    return "ShowPopupAndCloseFragment";
    }
  @Override
  public final ScreenName getScreen ()
    {
    return ScreenName.SCREEN_SHOW_POPUP_AND_CLOSE;
    }

  @Override
  public void onAttach (Activity activity)
    {
    super.onAttach (activity);
    }

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    return inflater.inflate (R.layout.splash, container, false);
    }

  @Override
  public void onResume ()
    {
    super.onResume ();
    
    // These analytics parameters are built on every resume but sent only when a dialog is first
    // shown, and TO_VERSION comes from mandatoryUpgradeVersion in both the upgrade and the
    // downgrade case.
    EventBuilder paramBuilder = new EventBuilder (this)
    .put (EventParam.FROM_VERSION, AppUtil.getVersionString (getActivity ()))
    .put (EventParam.TO_VERSION, String.valueOf (CBApplication.getInstance ().engine.appData.mandatoryUpgradeVersion));
    
    // The upgrade check runs first, so when both an upgrade and a downgrade are flagged, only the
    // upgrade alert appears; when neither is flagged, no popup is shown.
    if (AppUtil.isUpdateRequired (getActivity (), AppData.getInstance ()))
      {
      // A non-null alertDialog means the popup from an earlier resume is still held, so nothing
      // new is shown or tracked.
      if (alertDialog == null)
        {
        Logger.info (ShowPopupAndCloseFragment.class, "Show mandatory upgrade alert");
        FragmentActivity activity = getActivity ();

        final DialogInterface.OnClickListener listener = new PlayStoreButtonListener (this, activity);

        final AlertDialog.Builder builder = new AlertDialog.Builder (activity)
        .setTitle (R.string.app_upgrade_mandatory_title)
        .setMessage (R.string.app_upgrade_mandatory_msg)
        .setPositiveButton (R.string.app_upgrade_mandatory_button, listener);
        
        // Storing the dialog here arms the null guard above for later resumes.
        alertDialog = builder.create ();
        alertDialog.show ();
        
        Analytics.trackEvent (EventName.EVENT_UPGRADE, paramBuilder);
        }
      else
        {
        Logger.debug (this, "Popup dialog is already shown");
        }
      }
    else if (AppData.getInstance ().downgradeRequired)
      {
      if (alertDialog == null)
        {
        Logger.info (ShowPopupAndCloseFragment.class, "Show downgrade required alert");
        FragmentActivity activity = getActivity ();
        final DialogInterface.OnClickListener listener = new DowngradeButtonListener (this, activity);
        final AlertDialog.Builder builder = new AlertDialog.Builder (activity)
        .setTitle (R.string.app_downgrade_mandatory_title)
        .setMessage (R.string.app_downgrade_mandatory_msg)
        .setPositiveButton (R.string.app_downgrade_mandatory_button, listener);
        
        alertDialog = builder.create ();
        alertDialog.show ();  
        
        // This event is sent at most once per held dialog, for the same reason as the upgrade
        // event.
        Analytics.trackEvent (EventName.EVENT_DOWNGRADE, paramBuilder);
        }
      else
        {
        Logger.debug (this, "Popup dialog is already shown");
        }
      }
    }
  }
