/*
 * Click handler for the left cancel or back button of a CBFragment: it logs and tracks the press,
 * then leaves the navigation to popBackOrFinish.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class FragmentBackClickListener implements View.OnClickListener {
	
	private final CBFragment fragment;
	
	FragmentBackClickListener(CBFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(View v) {
		Logger.info("CBFragment", "Cancel/Back pressed");
		Analytics.trackClick(fragment, UiElement.BTN_LEFT_CANCEL);
		fragment.popBackOrFinish();
	}
}
