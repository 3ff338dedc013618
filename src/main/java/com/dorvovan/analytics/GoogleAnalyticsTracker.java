/*
 * Turns an event name and its parameter map into values on an eventBuilder and hands the result to
 * the tracker. When the event label is "view", a separate screen hit is sent first. The
 * constructor fills the analytics and tracker fields that logEvent and flush use, installs an
 * exception handler once per tracker, and registers lifecycle callbacks once per owner.
 * activateApp and deactivateApp go through logEvent with a null map.
 */
package com.dorvovan.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.dorvovan.android.R;
import com.dorvovan.util.AppUtil;
import com.google.android.gms.analytics.n;
import com.google.android.gms.analytics.q;
import com.google.android.gms.analytics.u;
import com.google.android.gms.analytics.w;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses the GoogleAnalytics SDK to track user-actions.
 */
public final class GoogleAnalyticsTracker implements AnalyticsTracker {

	private com.google.android.gms.analytics.j analytics;
	private u tracker;
	
	public GoogleAnalyticsTracker(Context context) {
		// Get a reference to the GoogleAnalytics tracker.
		analytics = com.google.android.gms.analytics.j.a(context);
		tracker = analytics.a(context.getResources().getString(R.string.ga));

		// report uncaught exceptions, installing the handler only once
		synchronized (tracker) {
			if (tracker.e == null) {
				Context trackerContext = tracker.i.a;
				// The current default handler is read before it is replaced, and is passed to the
				// new handler.
				Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
				tracker.e = new com.google.android.gms.analytics.i(tracker, defaultHandler, trackerContext);
				Thread.setDefaultUncaughtExceptionHandler(tracker.e);
				tracker.b("Uncaught exceptions will be reported to Google Analytics");
			}
		}
		tracker.a = true;						
		w lifecycleTracker = tracker.d;
		lifecycleTracker.a = true;

        // register or unregister automatic activity tracking
        if (lifecycleTracker.b < 0L && ! lifecycleTracker.a) {
            com.google.android.gms.analytics.j owner = lifecycleTracker.i.d();
            w registeredTracker = lifecycleTracker.c.d;
            owner.c.remove(registeredTracker);
        } else {
            com.google.android.gms.analytics.j owner = lifecycleTracker.i.d();
            w registeredTracker = lifecycleTracker.c.d;
            owner.c.add(registeredTracker);

            Context context1 = owner.g.a;
            // Registration happens only when the owner's context is the Application itself; any
            // other context skips it without error.
            if (context1 instanceof Application) {
                Application application = (Application) context1;
                // Activity lifecycle callbacks need API 14. This check, together with owner.d =
                // true below, stops repeat registration when several trackers are constructed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !owner.d) {
                    application.registerActivityLifecycleCallbacks(new com.google.android.gms.analytics.l(owner));
                    owner.d = true;
                }
            }
        }
	}
		
	@Override
	public final void activateApp(Activity activity) {
		logEvent(EventName.EVENT_APP_SESSION_START.toString(), null);
	}


	@Override
	public final void deactivateApp(Context context) {
		logEvent(EventName.EVENT_APP_SESSION_STOP.toString(), null);
	}


	@Override
	public final void logEvent(String eventName, Map<String, ?> params) {
		// build event hit with parameters		
		com.google.android.gms.analytics.n eventBuilder = new n();
		// With no parameters every value is derived: logEvent("Checkout", null) passes "Checkout"
		// to b and c, "Custom" to a, and AppUtil.getCurrentHour() to d.
		if (params == null) {
			eventBuilder.b(eventName);
			eventBuilder.c(eventName);
			eventBuilder.a("Custom");
			eventBuilder.d(AppUtil.getCurrentHour());
		} else {
			if (params != null)
				eventBuilder.a.putAll(new HashMap<String, String>((Map<String, String>) params));

			// extract the right field
			if (params.containsKey(EventParam.LOCAL_TIME_HR.key)) {
				eventBuilder.d((String) params.get(EventParam.LOCAL_TIME_HR.key));
			}

			if (params.containsKey(EventParam.ACTION.key)) {
				eventBuilder.b((String) params.get(EventParam.ACTION.key));
			} else {
				eventBuilder.b(eventName);
			}
			// Precedence is LABEL, then TARGET_NAME, then the event name. For example, {"Target":
			// "Shutter"} with no "Target Label" gives "Shutter".
			if (params.containsKey(EventParam.LABEL.key)) {
				eventBuilder.c((String) params.get(EventParam.LABEL.key));
			} else if (params.containsKey(EventParam.TARGET_NAME.key)) {
				// fallback to target name
				eventBuilder.c((String) params.get(EventParam.TARGET_NAME.key));
			} else {
				eventBuilder.c(eventName);
			}
			// A present screen name also goes to the tracker under "&cd", the same key the view
			// branch below sets.
			if (params.containsKey(EventParam.SCREEN_NAME.key)) {
				eventBuilder.a((String) params.get(EventParam.SCREEN_NAME.key)); // category for app
				tracker.a("&cd", (String) params.get(EventParam.SCREEN_NAME.key));
			} else {
				eventBuilder.a("Custom");
			}
		}

		// screen views also send a screen view hit
		if (eventName.equals(EventName.EVENT_ACTION_SHOW.eventLabel)) {
			// For a "view" event with a null map, the "&cd" step is skipped, but both hits are
			// still sent.
			if (params != null) {
				String screen = (String) params.get(EventParam.SCREEN_NAME.key);
				tracker.a("&cd", screen);
			}
			// The screen hit is sent before the event hit built above.
			tracker.a(new q().a());
		}
		tracker.a(eventBuilder.a());
	}

	@Override
	public final void flush() {
		analytics.g.c().b();
	}
	
	@Override
	public final void clear() {
	}
}
