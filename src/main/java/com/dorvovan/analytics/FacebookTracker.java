/*
 * Sends only an allow-listed handful of event names to Facebook's AppEventsLogger and ignores
 * their parameters. Activation, deactivation and flush go straight to the SDK. The constructor
 * initializes the SDK before it creates the logger that logEvent and flush use.
 */
package com.dorvovan.analytics;

import android.app.Activity;
import android.content.Context;

import com.dorvovan.util.Logger;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Uses the facebook sdk to track user-actions.
 */
public final class FacebookTracker implements AnalyticsTracker {
	
	private AppEventsLogger logger;
	
	// Only these events are sent to Facebook
	private static final Set<String> loggedEvents = new HashSet<String>();
	static {
		loggedEvents.add(EventName.EVENT_APP_LAUNCH.eventLabel);
		loggedEvents.add(EventName.EVENT_SIGN_UP.eventLabel);
		loggedEvents.add(EventName.EVENT_CREATE_MEALPLAN.eventLabel);
		loggedEvents.add(EventName.EVENT_ADD_RECEIPT.eventLabel);
		loggedEvents.add(EventName.EVENT_CHECKOUT.eventLabel);
	}

	public FacebookTracker(Context context) {
		FacebookSdk.sdkInitialize(context);
		logger = AppEventsLogger.newLogger(context);		
	}
	
	
	@Override
	public final void activateApp(Activity activity) {
		AppEventsLogger.activateApp(activity);
	}

	@Override
	public final void deactivateApp(Context context) {
		AppEventsLogger.deactivateApp(context);
	}


	@Override
	public final void logEvent(String eventName, Map<String, ?> eventBuilder) {
		// Only the name is forwarded and the map is never read, so a null map works, and
		// parameters never reach Facebook.
		if (loggedEvents.contains(eventName)) {
			Logger.e(this, "Log event to Facebook: " + eventName);
			logger.logEvent(eventName);
		}
	}

	@Override
	public final void flush() {
		logger.flush();
	}


	@Override
	public final void clear() {
	}
}
