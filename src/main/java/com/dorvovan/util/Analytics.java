/*
 * Sends app analytics events to several tracking services through one static entry point.
 * startTrackers fills a shared list with four trackers, and every later call loops over that list,
 * so events sent before startTrackers reach no tracker. Each track method first gathers string
 * parameters in an EventBuilder, then hands its map to sendEvent. sendEvent adds the launching
 * source and variant, session id, local hour and time zone, and logs the event to each tracker.
 * The launching fields and session id are static state shared by all events until they are changed
 * or reset.
 */
package com.dorvovan.util;

import android.app.Activity;
import android.content.Context;

import com.dorvovan.analytics.AnalyticsTracker;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.FacebookTracker;
import com.dorvovan.analytics.GoogleAnalyticsTracker;
import com.dorvovan.analytics.LocalyticsAnalytics;
import com.dorvovan.analytics.MixpanelAnalytics;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.recipe.Named;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class Analytics {
  /**
   * Empty until startTrackers runs; the lifecycle and event methods loop over it and do nothing
   * while it is empty.
   */
  private static Collection<AnalyticsTracker> trackers = new ArrayList<AnalyticsTracker>();
  /**
   * Added to every event by sendEvent while non-null; setSessionId clears it when the session
   * changes.
   */
  private static String launchingSource = null;
  private static String launchingVariant = null;
  private static String sessionId = null;

  public static void setLaunchingSource(final String source) {
    launchingSource = source;
  }

  public static void setLaunchingVariant(final String variant) {
    launchingVariant = variant;
  }

  /**
   * The launching values are reset only when an existing id is replaced by a different one. For
   * example, null then "A" keeps them, "A" then "A" keeps them, and "A" then "B" or "A" then null
   * clears both.
   */
  public static void setSessionId(final String newSessionId) {
    // Reset when switching between sessions
    if (sessionId != null && !sessionId.equals(newSessionId)) {
      launchingSource = null;
      launchingVariant = null;
    }
    sessionId = newSessionId;
  }

  /**
   * Clearing first means a second call replaces the list rather than adding a second copy of each
   * tracker.
   */
  public static void startTrackers(final Context context) {
    if (!trackers.isEmpty()) {
      trackers.clear();
    }
    addTracker(new MixpanelAnalytics(context));
    addTracker(new GoogleAnalyticsTracker(context));
    addTracker(new FacebookTracker(context));
    addTracker(new LocalyticsAnalytics(context));
  }

  static boolean hasTrackers() {
    return !trackers.isEmpty();
  }

  private static void addTracker(final AnalyticsTracker tracker) {
    trackers.add(tracker);
  }

  public static void onActivityStarted(final Activity activity) {
    for (AnalyticsTracker tracker : trackers) {
      tracker.activateApp(activity);
    }
  }

  public static void onContextStopped(final Context context) {
    for (AnalyticsTracker tracker : trackers) {
      tracker.deactivateApp(context);
    }
  }

  public static void trackEvent(final EventName event) {
    sendEvent(event.eventLabel, null);
  }

  public static void trackEvent(final EventName event, final ScreenProvider screenProvider) {
    trackEvent(event, new EventBuilder(screenProvider));
  }

  public static void trackEvent(final EventName event, final EventBuilder builder) {
    // A null builder sends only the fields that sendEvent stamps on every event.
    sendEvent(event.eventLabel, builder == null ? null : builder.params);
  }

  /**
   * The ordinal position is written before the recipe, but the two use different keys, so their
   * order does not matter.
   */
  public static void trackRecipeEvent(final EventName event, final ScreenProvider screenProvider,
      final CBMealRecipe mealRecipe, final int ordinalPosition) {
    final EventBuilder builder = new EventBuilder(screenProvider);
    builder.setOrdinalPosition(ordinalPosition);
    builder.setRecipe(mealRecipe);
    trackEvent(event, builder);
  }

  public static void trackClick(final ScreenProvider screenProvider, final UiElement element,
      final Named item) {
    trackClick(screenProvider.getScreen(), element, item, null);
  }

  public static void trackClick(final ScreenProvider screenProvider, final UiElement element,
      final String label) {
    trackClick(screenProvider.getScreen(), element, null, label);
  }

  public static void trackClick(final ScreenProvider screenProvider, final UiElement element) {
    trackClick(screenProvider.getScreen(), element, null, null);
  }

  /**
   * When both an item and a non-blank label are given, the label wins because its setLabel call
   * comes last. A blank label keeps the item's display name, and with neither present no label key
   * is sent.
   */
  public static void trackClick(final ScreenName sourceScreen, final UiElement element,
      final Named item, final String label) {
    final String screenName = sourceScreen.screenLabel;
    final EventBuilder builder = new EventBuilder();
    builder.setAction(EventName.EVENT_ACTION_CLICK);
    builder.setScreenName(screenName);
    builder.setTargetName(element.label);
    if (item != null) {
      builder.setLabel(item.getDisplayName());
    }
    if (!StringUtils.isBlank(label)) {
      builder.setLabel(label);
    }
    sendEvent(EventName.EVENT_ACTION_CLICK.eventLabel, builder.params);
  }

  /**
   * The position is sent as its decimal string under the caller's parameter key, for example 3
   * becomes "3".
   */
  public static void trackClick(final ScreenProvider screenProvider, final UiElement element,
      final EventParam param, final int position) {
    trackClick(screenProvider, element, param, String.valueOf(position));
  }

  public static void trackClick(final ScreenProvider screenProvider, final UiElement element,
      final EventParam param, final String value) {
    final EventBuilder builder = new EventBuilder(screenProvider);
    builder.setAction(EventName.EVENT_ACTION_CLICK);
    builder.setTarget(element);
    builder.put(param, value);
    sendEvent(EventName.EVENT_ACTION_CLICK.eventLabel, builder.params);
  }

  public static void trackClick(final ScreenProvider screenProvider, final UiElement element,
      final CBMealRecipe mealRecipe, final int ordinalPosition) {
    final EventBuilder builder = new EventBuilder(screenProvider);
    builder.setAction(EventName.EVENT_ACTION_CLICK);
    builder.setTargetName(element.label);
    builder.setRecipe(mealRecipe);
    builder.setOrdinalPosition(ordinalPosition);
    sendEvent(EventName.EVENT_ACTION_CLICK.eventLabel, builder.params);
  }

  public static void trackSwipe(final EventBuilder trackable) {
    sendEvent(EventName.EVENT_ACTION_SWIPE.eventLabel, trackable.params);
  }

  public static void trackSwipe(final ScreenProvider screenProvider, final UiElement element,
      final Named item, boolean isSwipeRight) {
    trackSwipe(screenProvider, element, item, null, isSwipeRight);
  }

  /**
   * Here the precedence is reversed from trackClick: an item with a non-blank display name wins,
   * and the label is used only when the item is null or its name is blank.
   */
  public static void trackSwipe(final ScreenProvider screenProvider, final UiElement element,
      final Named item, final String label, final boolean isSwipeRight) {
    final EventBuilder builder = new EventBuilder(screenProvider);
    builder.setAction(EventName.EVENT_ACTION_SWIPE);
    builder.setTargetName(element.label);
    if (item != null && !StringUtils.isBlank(item.getDisplayName())) {
      builder.setLabel(item.getDisplayName());
    } else if (!StringUtils.isBlank(label)) {
      builder.setLabel(label);
    }

    // The swipe direction is stored as the screen label of ScreenName.DIR_RIGHT or DIR_LEFT.
    if (isSwipeRight) {
      builder.put(EventParam.SWIPE_DIR, ScreenName.DIR_RIGHT);
    } else {
      builder.put(EventParam.SWIPE_DIR, ScreenName.DIR_LEFT);
    }
    sendEvent(EventName.EVENT_ACTION_SWIPE.eventLabel, builder.params);
  }

  public static void resumeSession() {

  }

  public static void pauseSession() {

  }

  public static void trackScroll(final ScreenProvider screenProvider, final UiElement element,
      final ScreenName direction) {
    final EventBuilder builder = new EventBuilder(screenProvider);
    builder.setAction(EventName.EVENT_ACTION_SCROLL);
    builder.setTarget(element);
    // The direction argument is a ScreenName, so its screen label becomes the value of the scroll
    // direction key.
    builder.put(EventParam.SCROLL_DIR, direction);
    sendEvent(EventName.EVENT_ACTION_SCROLL.eventLabel, builder.params);
  }

  public static void trackScreenView(final ScreenProvider provider) {
    trackScreenShow(provider.getScreen());
  }

  /**
   * Uses a plain builder and sets the screen name itself, because it starts from a ScreenName
   * rather than a ScreenProvider.
   */
  public static void trackScreenShow(final ScreenName screen) {
    final String screenName = screen.screenLabel;
    final EventBuilder builder = new EventBuilder();
    builder.setAction(EventName.EVENT_ACTION_SHOW);
    builder.setScreenName(screenName);
    sendEvent(EventName.EVENT_ACTION_SHOW.eventLabel, builder.params);
  }

  /**
   * Sends one event per chosen dish, each built with a fresh builder so that recipe fields do not
   * carry over between dishes. A plan with no chosen dishes sends nothing.
   */
  public static void trackMealPlan(final CBMealPlan mealPlan, final EventName eventName,
      final ScreenProvider screenProvider) {
    for (CBMealRecipe mealRecipe : mealPlan.getChosenDishes()) {
      final EventBuilder builder = new EventBuilder(screenProvider);
      builder.setRecipe(mealRecipe);
      trackEvent(eventName, builder);
    }
  }

  public static void trackScreenExit(final ScreenProvider provider, final long secViewTime,
        final EventBuilder eventBuilder) {
    trackExit(provider.getScreen().screenLabel, secViewTime, eventBuilder);
  }

  public static void trackScreenExit(final ScreenProvider provider, final long secViewTime) {
    trackScreenExit(provider.getScreen(), secViewTime);
  }

  public static void trackScreenExit(final ScreenName screen, final long secViewTime) {
    trackExit(screen.screenLabel, secViewTime, null);
  }

  /**
   * A builder passed in by the caller is changed here: its action and screen name are overwritten,
   * and the view time is added as a decimal count of seconds, for example 12 becomes "12".
   */
  private static void trackExit(final String screenLabel, final long secViewTime, EventBuilder builder) {
    if (builder == null) {
      builder = new EventBuilder();
    }
    builder.setAction(EventName.EVENT_ACTION_EXIT);
    builder.setScreenName(screenLabel);
    builder.put(EventParam.VIEW_TIME, String.valueOf(secViewTime));
    sendEvent(EventName.EVENT_ACTION_EXIT.eventLabel, builder.params);
  }

  /**
   * Calls flush on each tracker, whereas pauseTrackers below calls clear.
   */
  public static void resumeTrackers() {
    for (AnalyticsTracker tracker : trackers) {
      tracker.flush();
    }
  }

  public static void pauseTrackers() {
    for (AnalyticsTracker tracker : trackers) {
      tracker.clear();
    }
  }

  public static void trackAddItem(final ScreenProvider screenProvider, final String label) {
    final EventBuilder builder = new EventBuilder(screenProvider);
    builder.setLabel(label);
    trackEvent(EventName.EVENT_ADD_ITEM, builder);
  }

  /**
   * The map received here is the caller's builder map, so the keys added below stay in that
   * builder afterwards.
   */
  private static void sendEvent(final String eventName, final Map<String, String> params) {
    Map<String, String> derp = params;
    if (derp == null) {
      derp = new HashMap<String, String>();
    }

    // Removing the keys, rather than just not adding them, drops values left in a reused builder
    // map by an earlier send. The variant is sent only together with a source; a variant set
    // without a source is dropped.
    if (launchingSource == null) {
      derp.remove(EventParam.LAUNCHING_SOURCE.key);
      derp.remove(EventParam.LAUNCHING_VARIANT.key);
    } else {
      derp.put(EventParam.LAUNCHING_SOURCE.key, launchingSource);
      if (launchingVariant != null) {
        derp.put(EventParam.LAUNCHING_VARIANT.key, launchingVariant);
      }
    }
    if (sessionId == null) {
      derp.remove(EventParam.SESSION_ID.key);
    } else {
      derp.put(EventParam.SESSION_ID.key, sessionId);
    }
    // The hour and the time-zone display name in US English are read on every send, so they
    // reflect the moment of each event.
    derp.put(EventParam.LOCAL_TIME_HR.key, AppUtil.getCurrentHour());
    derp.put(EventParam.LOCAL_TIMEZONE.key, TimeZone.getDefault().getDisplayName(Locale.US));
    // All trackers receive the same map instance.
    for (AnalyticsTracker tracker : trackers) {
      tracker.logEvent(eventName, derp);
    }
  }
}
