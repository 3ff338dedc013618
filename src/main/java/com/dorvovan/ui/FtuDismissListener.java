/*
 * Positive-button listener for the first-time-use dialog: it closes the dialog and marks its
 * screen as shown in TipTracker, which showFtuDialog checks through isPending. It then logs the
 * dismiss click for that screen.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TipTracker;

final class FtuDismissListener implements DialogInterface.OnClickListener {
	
	private final CBFragment f;
	private final ScreenName s;
	
	FtuDismissListener(CBFragment fragment, ScreenName screen) {
		f = fragment;
		s = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Logger.info(CBFragment.class, "Dialog dismissed");
		dialog.dismiss();
		
		// track in app that we have seen this fragment
		TipTracker.getInstance().markShown(s);
		
		// track in analytics
		Analytics.trackClick(s, UiElement.BTN_FTU_DLG_DISMISS, null, null);
	}
}
