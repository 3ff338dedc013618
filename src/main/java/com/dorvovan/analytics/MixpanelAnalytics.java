/*
 * Sends app analytics to Mixpanel. Session start and stop become tracked events, and UI action
 * events are renamed with their screen or target name. Every logged event also bumps a
 * people-profile counter and a per-event count kept in the super properties. The constructor
 * builds the Mixpanel instance from a string resource and then calls clear(), which reads the
 * application's shared AppData, so that data must exist before construction.
 */
package com.dorvovan.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.android.R;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An {@link AnalyticsTracker} that sends events to Mixpanel
 */
public final class MixpanelAnalytics implements AnalyticsTracker {

	private MixpanelAPI mixpanel;
	
	/**
	 * Constructor
	 * @param context  context within which Mixpanel is integrated
	 */
	public MixpanelAnalytics(Context context) {
		// The token comes from the mixpanel string resource, and this field must be set before
		// clear() runs below.
		mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel));
		
		// identify the current user
		clear();
	}

	@Override
	public final void activateApp(Activity launchActivity) {
		logEvent(EventName.EVENT_APP_SESSION_START.toString(), null);
	}

	@Override
	public final void deactivateApp(Context launchActivity) {
		logEvent(EventName.EVENT_APP_SESSION_STOP.toString(), null);
	}

	@Override
	public final void logEvent(String event, Map<String, ?> params) {
		/* get an extra event name out of the params for recording */
		if (null != params) {
			// UI action events are renamed so each screen or target counts separately. For
			// example, a show event with screen name Home becomes View_Home. Without the matching
			// param the name stays as passed.
			if (EventName.EVENT_ACTION_SHOW.eventLabel.equals(event)) {
				// append screen info after "View_"
				if (params.containsKey(EventParam.SCREEN_NAME.key)) {
					event = "View_" + params.get(EventParam.SCREEN_NAME.key);
				}
			} else if (EventName.EVENT_ACTION_EXIT.eventLabel.equals(event)) {
				// append screen info
				if (params.containsKey(EventParam.SCREEN_NAME.key)) {
					event = event + "_" + params.get(EventParam.SCREEN_NAME.key);
				}
			} else if (EventName.EVENT_ACTION_CLICK.eventLabel.equals(event) ||
					   EventName.EVENT_ACTION_SWIPE.eventLabel.equals(event)) {
				// append target name at end
				if (params.containsKey(EventParam.TARGET_NAME.key)) {
					// Click and swipe events get the target name appended after an underscore,
					// instead of the screen name.
					event = event + "_" + params.get(EventParam.TARGET_NAME.key);
				}
			}
		}
		
		//  Make sure that you don't have any null keys in the properties of trackMap!
		if (null == params) {
			mixpanel.track(event, (JSONObject) null);
		} else {
			try {
				// new JSONObject(params) throws NullPointerException on a null key. The event is
				// then not tracked, only warned about, but both counters below still update.
				mixpanel.track(event, new JSONObject(params));
			}
			catch (NullPointerException e) {
				Log.w("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!");
			}
		}
		
		// count how many times each event happens
		mixpanel.getPeople().increment(event, 1);
		
		// This per-event counter lives in the super properties, so later events carry how often
		// each event name has fired. A missing key makes getLong throw, which leaves currentTime
		// at 0. So the first call stores 1 and the next stores 2.
		JSONObject eventTimeMap = mixpanel.getSuperProperties();
		long currentTime = 0;
		try {
			if (eventTimeMap.getLong(event) != 0) {
				currentTime = eventTimeMap.getLong(event);
			}
		} catch (JSONException e) {
			// Just leave it be.
		}
		currentTime += 1;
		try {
			eventTimeMap.put(event, currentTime );
		} catch (JSONException e) {
			ErrorReporter.logException(e, "fail to set value for key in property");
		}
		// Registers the updated map so the new count is attached to later events.
		mixpanel.registerSuperProperties(eventTimeMap);
	}

	@Override
	public final void flush() {
		mixpanel.flush();
	}
	
	/**
	 * Instead of removing all values, set the identifier to the current user ID
	 */
	@Override
	public final void clear() {
		AppData appData = CBApplication.getInstance().engine.appData;
		MixpanelAPI.People mixpanelStore = mixpanel.getPeople();
		// With no signed-in user, the current distinct id is kept as the identity.
		if (appData.userId == -1) {
			String distinctId = mixpanel.getDistinctId();
			mixpanel.identify(distinctId);
		} else if (null != mixpanelStore) {
			String userIdString = String.valueOf(appData.userId);
			String householdIdString = String.valueOf(appData.getHouseholdId());

			// set mixpanel alias and created time
			if (StringUtils.isEmpty(mixpanelStore.getDistinctId())) {
				Logger.logError(this, "Aliasing random distinct ID to real user ID");
				String originalId = mixpanel.getDistinctId();
				if (userIdString.equals(originalId)) {
					Log.w("MixpanelAPI.API", "Attempted to alias identical distinct_ids " + userIdString
							+ ". Alias message will not be sent.");
				} else {
					try {
						JSONObject aliasProps = new JSONObject();
						aliasProps.put("alias", userIdString);
						aliasProps.put("original", originalId);
						// The alias is sent as a $create_alias event carrying the new and original
						// ids, then flushed straight away.
						mixpanel.track("$create_alias", aliasProps);
					} catch (JSONException e) {
						Log.e("MixpanelAPI.API", "Failed to alias", e);
					}
					mixpanel.flush();
				}
				mixpanelStore.identify(mixpanel.getDistinctId());
				String currentTime = AppUtil.getCurrentTimestamp();
				mixpanelStore.set("$created", currentTime);

				// set super properties in both people and event
				JSONObject props = new JSONObject();
				try {
					props.put("Created Time", currentTime);
					props.put("User ID", userIdString);
					props.put("Household ID", householdIdString);
					props.put("$email", appData.email);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Because these are registered only once, values already registered, such as the
				// first Created Time, are not overwritten.
				mixpanel.registerSuperPropertiesOnce(props);
			}

			// Profile fields are refreshed on every call for a signed-in user, even when the
			// profile already existed.
			mixpanelStore.set("$email", appData.email);
			mixpanelStore.set("full name", appData.userFullName);
			mixpanelStore.set("nick name", appData.userNickname);
			mixpanelStore.set("User ID", userIdString);
			mixpanelStore.set("Household ID", householdIdString);

			// The push id is set only when a non-empty token is stored for the recorded app
			// version.
			if ((null != appData.gcmTokenAppVersion)
					&& !StringUtils.isEmpty(appData.getGcmTokenForVersion(appData.gcmTokenAppVersion))) {
				mixpanelStore.setPushRegistrationId(appData.getGcmTokenForVersion(appData.gcmTokenAppVersion));
			}
		}
	}
}
