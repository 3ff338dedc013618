package com.dorvovan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.Config;
import com.dorvovan.adapter.AppResources;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.CBBaseJob;
import com.dorvovan.util.ActionBarDelegate;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.FragmentType;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.TipTracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Base class CBFragment.
 * 
 */
public abstract class CBFragment extends Fragment implements ScreenProvider {

	// the time when we resumed.
	private long resumeTimeMillis = 0;

	// the host activity for communication
	public FragmentStateListener host = null;

	// default action bar implementation
	protected ActionBarDelegate actionBar;

	// a possible error dialog
	protected Dialog alertDialog = null;

	// a job currently being worked on
	public CBBaseJob currentJob;
	
	// a dialog for showing progress
	public ProgressDialog progressDialog = null;

	// click listener used for cancel/back actions
	protected final View.OnClickListener backClickListener = new FragmentBackClickListener(this);

	// when a dialog using this listener is dismissed, the current activity will be finished
	protected final DialogInterface.OnClickListener finishOnDismissListener = new FinishOnDismissListener(this);

	// the analytics event
	protected EventBuilder analyticsEvent = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Hosts that don't implement FragmentStateListener are allowed. host then stays null, so
		// callers must check it.
		if (activity instanceof FragmentStateListener) {
			this.host = (FragmentStateListener) activity;
		}
	}

	/**
	 * Shows this screen's first-time tip only while TipTracker still has it pending and getFtuInfo
	 * supplies content. The tip is marked shown only by the button's FtuDismissListener.
	 */
	protected final void showFtuDialog() {
		TipTracker tipTracker = TipTracker.getInstance();
		
		if (tipTracker.isPending(getScreen())) {
			FragmentType ftuInfo = getFtuInfo();
			ScreenName s = getScreen();
			
			if (ftuInfo != null) {
				int headerRes = ftuInfo.headerResId;
				int bodyRes = ftuInfo.bodyResId;
				int imgRes = ftuInfo.imageResId;
				boolean imageFirst = ftuInfo.imageFirst;
				
				AppResources res = AppResources.getInstance(getActivity());
				String header = res.getString(headerRes);
				String body = res.getString(bodyRes);
		        
				// load in our custom layout
				int layoutId = imageFirst ? R.layout.dlg_ftu_img_first : R.layout.dlg_ftu;
				View dialogView = View.inflate(getActivity(), layoutId, null);
		
				// apply text
				TextView headerText = (TextView) dialogView.findViewById(R.id.dlg_ftu_header);
				TextView bodyText = (TextView) dialogView.findViewById(R.id.dlg_ftu_body);
				ImageView ftuImage = (ImageView) dialogView.findViewById(R.id.dlg_ftu_img);
		
				headerText.setText(header);
				// The body resource is read as HTML, so its markup is rendered instead of shown
				// literally.
				bodyText.setText(Html.fromHtml(body));
				ftuImage.setImageResource(imgRes);

				// build the dialog
				String btnText = AppResources.getInstance(getActivity()).getString(R.string.ftu_dlg_positive_btn);

				android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
				dialogBuilder.setView(dialogView);
	
				FtuDismissListener otherListener = new FtuDismissListener(this, s);
				// positive button text and listener
				dialogBuilder.setPositiveButton(btnText, otherListener);
				// The field keeps only the most recent alert, and onDestroy dismisses whichever
				// one it holds.
				alertDialog = dialogBuilder.setCancelable(false).create();
	
				alertDialog.show();
			}
		}
	}
	
	/**
	 * Package-private hook. The default null means no tip is shown even when one is pending.
	 */
	FragmentType getFtuInfo() {
		// nothing normally, override to show FTU
		return null;
	}
	
	@Override
	public void onDestroy() {
		// Dialogs are closed before super.onDestroy so none outlives the fragment.
		dismissProgress();
		dismissAlert();

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Time on screen runs from the last onResume. For example, resumed at 10,000 ms and paused
		// at 13,500 ms reports 3,500 ms. analyticsEvent may be null, or a subclass may fill it
		// before calling super.onPause.
		Analytics.trackScreenExit(this, System.currentTimeMillis() - this.resumeTimeMillis, this.analyticsEvent);
		Analytics.resumeTrackers();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.resumeTimeMillis = System.currentTimeMillis();
		Analytics.trackScreenView(this);
	}

	/**
	 * Enable or disable the buttons in the action bar.
	 */
	public void setControlsEnabled(boolean enabled) {
		// Does nothing until setupActionBar or hideView has created the delegate.
		if (this.actionBar != null)
			this.actionBar.setButtonsEnabled(enabled);
	}

	protected final void setupActionBar(View fragLayout, String leftBtnText, View.OnClickListener leftBtnListener, String titleText, String rightBtnText, View.OnClickListener rightBtnListener) {
		// Same as the full overload, with -1 passed as leftBtnIcon.
		setupActionBar(fragLayout, leftBtnText, -1, leftBtnListener, titleText, rightBtnText, rightBtnListener);
	}

	/**
	 * Convenience method to set up the action bar quickly.
	 */
	protected final void setupActionBar(View fragLayout, String leftBtnText, int leftBtnIcon, View.OnClickListener leftBtnListener, String titleText, String rightBtnText, View.OnClickListener rightBtnListener) {
		// Created lazily, so setupActionBar and hideView may be called in any order and repeatedly
		// on one delegate.
		if (this.actionBar == null) {
			this.actionBar = new ActionBarDelegate();
		}
		this.actionBar.setUp(fragLayout, leftBtnText, leftBtnIcon, leftBtnListener, titleText, rightBtnText, rightBtnListener);
	}

	/**
	 * Hide the entire action bar.
	 */
	protected final void hideView(View fragLayout) {
		if (this.actionBar == null) {
			this.actionBar = new ActionBarDelegate();
		}
		this.actionBar.bindActionBar(fragLayout, View.GONE);
	}

	/**
	 * Convenience method to set text to the button in the corner.
	 */
	protected final void showMessage(String btnTxt) {
		// Requires setupActionBar or hideView to have run first, because actionBar is null until
		// then.
		this.actionBar.setRightButton(btnTxt, null);
	}

	/**
	 * Check if the activity this Fragment is part of is still around.
	 * 
	 * @return true if it is still alive, or false if it is gone
	 */
	protected final boolean isFragmentReady() {
		final Activity activity = getActivity();

		return isActivityAlive(activity);
	}

	/**
	 * Check if the activity this Fragment is part of is still around.
	 * 
	 * @param activity we wish to check
	 * 
	 * @return true if it is still alive, or false if it is gone
	 */
	protected final boolean isActivityAlive(Activity activity) {
		// All three must hold. An activity that is finishing counts as gone even while the
		// fragment is still added.
		return (isAdded() && (activity != null) && (!activity.isFinishing()));
	}

	/**
	 * Convenience method to put a fragment into the container view.
	 * 
	 * @param containerId - resId of the container view
	 * @param fragmentToSet - the fragment you want to place in the container.
	 */
	protected final void replaceFragment(int containerId, Fragment fragmentToSet) {
		final FragmentActivity activity = getActivity();

		// If the activity is gone the call is dropped without any effect.
		if (isActivityAlive(activity)) {
			final FragmentManager fm = activity.getSupportFragmentManager();
			final FragmentTransaction transaction = fm.beginTransaction();

			transaction.replace(containerId, fragmentToSet);

			// commit the change to the fragment.
			transaction.commit();
		}
	}

	/**
	 * Pop back stack or, if we're back at fragment #1 of this activity, finish() this Activity.
	 */
	protected final void popBackOrFinish() {
		// Assumes the fragment is attached. A null getActivity here would throw.
		FragmentManager fm = getActivity().getSupportFragmentManager();

		if (fm.getBackStackEntryCount() > 0) {
			Logger.debug(this, "Pop back stack");
			fm.popBackStack();
		} else {
			Logger.debug(this, "Finish containing activity");
			Activity activity = getActivity();
			// When finishing, the activity returns RESULT_CANCELED with its own launch intent as
			// data.
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
		}
	}

	/**
	 * Standard error handling for any event results that occur by one of our jobs dying because of an error (exception or
	 * server error code).
	 * 
	 * @param event to handle.
	 */
	public final void showJobError(ErrorEvent event) {
		showJobErrorDialog(event, event.reason, event.detail, new DismissListener(this));
	}

	/**
	 * Shared error handling for both standard error events and sync error events.
	 */
	protected final void showJobErrorDialog(ErrorEvent event, int titleId, int errorMsgId, DialogInterface.OnClickListener dismissListener) {
		// Both ids must be valid string resources, or getString throws.
		String title = getString(titleId);
		String msg = getString(errorMsgId);

		// The exception and its converted detail are appended below the message, separated by
		// blank lines. This happens only in dev and staging builds, only for the generic
		// unexpected-error messages, and only when a cause exists.
		if ((event != null)
				&& ((event.detail == R.string.unexpected_error_msg)
					|| (event.detail == R.string.unexpected_error_msg_short))
				&& (event.cause != null) 
				&& (Config.isDev() || Config.isStaging())) {
			String detail = CBBaseJob.convertToString(event.cause);

			msg += ("\n\n" + event.cause + "\n\n" + detail);
		}

		alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, dismissListener).create();

		alertDialog.show();
	}

	/**
	 * Create and show an indeterminate progress dialog with the given message.
	 */
	public final ProgressDialog showProgress(String msg) {
		// The dialog is not stored here. Callers must assign it to progressDialog so
		// dismissProgress and onDestroy can close it.
		return ProgressDialog.show(getActivity(), null, msg, true);
	}

	/**
	 * Eliminate the null check for the progress dialog.
	 */
	public final void dismissProgress() {
		if (progressDialog != null) {
			Logger.debug(this, "Dismiss progress dialog");
			progressDialog.dismiss();
			// Cleared so repeated calls do nothing.
			progressDialog = null;
		}
	}

	/**
	 * Null check to dismiss an alert popup dialog. 
	 */
	protected final void dismissAlert() {
		if (alertDialog != null) {
			Logger.debug(this, "Dismiss alert popup dialog");
			alertDialog.dismiss();
			alertDialog = null;
		}
	}
	/**
	 * Does nothing for a null or empty URL. A size of -1 skips resizing and a placeholderResource
	 * of -1 skips the placeholder. An errorResource of 0 throws IllegalArgumentException, but only
	 * when a URL is given.
	 */
	public static void loadImage(Context ctx, ImageView view, 
			String imageUrl, int errorResource, int size, int placeholderResource) {
		if (!TextUtils.isEmpty(imageUrl)){
			com.squareup.picasso.RequestCreator builder = com.squareup.picasso.Picasso.with(ctx).load(imageUrl);
			if (size != -1) builder.resizeDimen(size, size).centerCrop();
			if (placeholderResource != -1) {
				builder.placeholder(placeholderResource);
			}
			if (errorResource == 0) {
				throw new IllegalArgumentException("Error image resource invalid.");
			}

			builder.error(errorResource);
			builder.into(view);

		}
	}
	
	protected static boolean shouldShowThinkDish() {
		TipTracker tipTracker = TipTracker.getInstance();
		
		// True only when the think-dish tip is enabled in settings and still pending.
		return tipTracker.settings.inFirstTimeFlow && tipTracker.isPending(ScreenName.SCREEN_THINK_DISH);
	}

	/**
	 * Check that Google Play Services are available. If not, show the recovery dialog or finish the activity.
	 *
	 * @return true if the services are available
	 */
	protected final boolean checkPlayServices() {
		// With no attached activity this returns false and shows nothing.
		final Activity activity = getActivity();

		if (activity != null) {
			// check the Google APIs installation
			int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

			if (result == ConnectionResult.SUCCESS) {
				return true;
			} else if (GooglePlayServicesUtil.isUserRecoverableError(result)) {
				// need the play services app updated
				ErrorReporter.logInfo("Recoverable Google Play Services error: " + result);
				// Kept in alertDialog so onDestroy dismisses it like any other alert.
				alertDialog = GooglePlayServicesUtil.getErrorDialog(result, activity, 9000);
				alertDialog.show();
			} else {
				// log that service is not supported
				ErrorReporter.logInfo("Unrecoverable Google Play Services error: " + result);
				// An unrecoverable result finishes the activity, and the method still returns
				// false.
				activity.finish();
			} // end if error handling
		} // end if we have an activity

		return false;
	}

	public abstract String getScreenName();
}
