package com.dorvovan.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Provides an abstract tracker interface for all the different analytic trackers to implement.
 */
public interface AnalyticsTracker {
	public void flush();
	public void activateApp(Activity activity);
	public void deactivateApp(Context context);
	/**
	 * eventName is a label string, and params may be null. GoogleAnalyticsTracker expects String
	 * values in params.
	 */
	public void logEvent(String eventName, Map<String, ?> eventBuilder);
	public void clear();
}
