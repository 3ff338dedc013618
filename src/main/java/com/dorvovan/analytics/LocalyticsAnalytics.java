package com.dorvovan.analytics;

import android.app.Activity;
import android.content.Context;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.ui.LaunchActivity;
import com.dorvovan.util.StringUtils;
import com.localytics.android.Localytics;

import java.util.Map;

/**
 * An {@link AnalyticsTracker} that sends events to Localytics
 */
public final class LocalyticsAnalytics implements AnalyticsTracker {
	/**
	 * Constructor
	 * @param context  context within which Localytics is integrated
	 */
	public LocalyticsAnalytics(Context context) {
		// Integration happens once per instance, before any session or event call below.
		Localytics.integrate(context);
	}

	@Override
	public final void activateApp(Activity launchActivity) {
		Localytics.openSession();
		// Upload right after opening the session; deactivateApp does the same right after closing
		// it.
		Localytics.upload();
		// Test mode is read only from a LaunchActivity's intent; any other activity skips it.
		if (launchActivity instanceof LaunchActivity) {
			Localytics.handleTestMode(launchActivity.getIntent());
		}
	}

	@Override
	public final void deactivateApp(Context applicationContext) {
		Localytics.closeSession();
		Localytics.upload();
	}

	@Override
    public final void logEvent(String event, Map<String, ?> params) {
		// With null params every event is tagged without attributes, including exit, swipe and
		// click.
		if (params != null) {
			if (EventName.EVENT_ACTION_SHOW.eventLabel.equals(event)) {
				// The screen name value must be a String, or this cast throws.
				Localytics.tagScreen((String) params.get(EventParam.SCREEN_NAME.key));
			} else if (!EventName.EVENT_ACTION_EXIT.eventLabel.equals(event) &&
						!EventName.EVENT_ACTION_SWIPE.eventLabel.equals(event) &&
						!EventName.EVENT_ACTION_CLICK.eventLabel.equals(event)) {
				// exit, swipe and click events are not sent to Localytics
				if (EventName.EVENT_ADD_RECEIPT.eventLabel.equals(event)) {
					// Add-receipt events pass 100 as a third argument; all other events pass only
					// the attributes.
					Localytics.tagEvent(event, (Map) params, 100);
				} else {
					Localytics.tagEvent(event, (Map) params);
				}
				// count the event in the user's profile
				Localytics.incrementProfileAttribute(event, 1);
			}
		} else {
			Localytics.tagEvent(event);
		}
    }

	@Override
	public final void flush() {
		Localytics.upload();
	}

	/**
	 * Sets the customer identity and the push registration id from the current user's data
	 */
	@Override
	public final void clear() {
		AppData appData = CBApplication.getInstance().engine.appData;
		// A userId of -1 leaves the customer identity unset.
		if (appData.userId != -1) {
			Localytics.setCustomerId(String.valueOf(appData.userId));
			Localytics.setCustomerFullName(appData.userFullName);
			Localytics.setCustomerEmail(appData.email);
		}
		// The push id is set only when a non-empty token exists for the recorded app version.
		if ((null != appData.gcmTokenAppVersion)
				&& !StringUtils.isEmpty(appData.getGcmTokenForVersion(appData.gcmTokenAppVersion))) {
			Localytics.setPushRegistrationId(appData.getGcmTokenForVersion(appData.gcmTokenAppVersion));
		}
	}
}
