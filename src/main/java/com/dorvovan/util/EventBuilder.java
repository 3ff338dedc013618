/*
 * Collects the string parameters of one analytics event in a map. Analytics reads that map
 * directly and adds session fields to it when sending. Every setter writes one or more keys and
 * returns the builder, so calls can be chained. Writing a key that is already present overwrites
 * its value, so the last setter call for a key wins.
 */
package com.dorvovan.util;

import android.support.v4.util.ArrayMap;

import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBRecipe;

import java.util.List;
import java.util.Map;

public final class EventBuilder {
  /**
   * Package-private so that Analytics can pass this same map to sendEvent, which also writes into
   * it.
   */
  Map<String, String> params;

  public EventBuilder() {
    this(new ArrayMap<String, String>());
  }

  private EventBuilder(final Map<String, String> map) {
    this.params = map;
  }

  /**
   * Presets only the screen name from the provider's current screen, so no action is set until
   * setAction is called.
   */
  public EventBuilder(final ScreenProvider provider) {
    this();
    setScreenName(provider.getScreen().screenLabel);
  }

  public EventBuilder setScreenName(final String screenName) {
    put(EventParam.SCREEN_NAME, screenName);
    return this;
  }

  public EventBuilder setAction(final EventName eventName) {
    put(EventParam.ACTION, eventName.eventLabel);
    return this;
  }

  public EventBuilder setTargetName(final String targetName) {
    put(EventParam.TARGET_NAME, targetName);
    return this;
  }

  public EventBuilder setTarget(final UiElement target) {
    put(EventParam.TARGET_NAME, target.label);
    return this;
  }

  public EventBuilder setLabel(final String label) {
    put(EventParam.LABEL, label);
    return this;
  }

  /**
   * A blank source name leaves the key unset instead of storing an empty value.
   */
  public EventBuilder setSourceScreenName(final String sourceScreenName) {
    if (!StringUtils.isBlank(sourceScreenName)) {
      put(EventParam.SRC_SCREEN_NAME, sourceScreenName);
    }
    return this;
  }

  public EventBuilder setRestTime(final long tmeMs) {
    put(EventParam.REST_TIME, String.valueOf(tmeMs));
    return this;
  }

  public EventBuilder setImageCount(final int imageCount) {
    put(EventParam.IMAGE_COUNT, String.valueOf(imageCount));
    return this;
  }

  /**
   * A null plan adds nothing. Each dish gets numbered keys starting at 1, for example two dishes
   * produce "dish name 1", "dish id 1", "dish name 2" and "dish id 2". The joined "dish names" and
   * "dish ids" values end with a trailing comma, and each name is CSV-escaped so that a comma
   * inside a name does not split it.
   */
  public EventBuilder setMealPlan(final CBMealPlan mealPlan) {
    if (mealPlan != null) {
      put("diner count", String.valueOf(mealPlan.getDinerCount()));
      if (mealPlan.getChosenDishes() != null) {
        put("selected dish count", String.valueOf(mealPlan.getChosenDishes().size()));
        // Track number of dinners planned and specific recipes chosen
        final List<CBMealRecipe> mealRecipes = mealPlan.getChosenDishes();
        final StringBuilder sbName = new StringBuilder(mealRecipes.size());
        final StringBuilder sbId = new StringBuilder(mealRecipes.size());
        int i = 1;
        for (CBMealRecipe recipe : mealRecipes) {
          final CBRecipe cbRecipe = recipe.getRecipe();
          put("dish name " + String.valueOf(i), cbRecipe.getName());
          put("dish id " + String.valueOf(i), String.valueOf(cbRecipe.getRecipeId()));
          sbName.append(org.apache.commons.lang3.StringEscapeUtils.escapeCsv(cbRecipe.getName())).append(",");
          sbId.append(String.valueOf(cbRecipe.getRecipeId())).append(",");
          i += 1;
        }
        put("dish names", sbName.toString());
        put("dish ids", sbId.toString());
      }
      if (mealPlan.getMoods() != null) {
        put("moods", mealPlan.getMoods());
      }
      if (mealPlan.getRequestedIngredients() != null) {
        put("requested ingredients", mealPlan.getRequestedIngredients());
      }
    }
    return this;
  }

  /**
   * Skips everything when the meal recipe or its recipe is null. Otherwise it also sets the course
   * from the meal recipe.
   */
  public EventBuilder setRecipe(final CBMealRecipe mealRecipe) {
    if (mealRecipe != null && mealRecipe.getRecipe() != null) {
      final CBRecipe cbRecipe = mealRecipe.getRecipe();
      put("recipe name", cbRecipe.getName());
      put("recipe id", String.valueOf(cbRecipe.getRecipeId()));
      put("instruction count", String.valueOf(cbRecipe.getInstructions().size()));
      setCourse(mealRecipe.getCourse());
    }
    return this;
  }

  public EventBuilder setOrdinalPosition(final int ordinalPosition) {
    put("ordinal position", String.valueOf(ordinalPosition));
    return this;
  }

  public EventBuilder setCourse(final String course) {
    put("course", course);
    return this;
  }

  /**
   * Writes a raw string key. The public overloads reach it after turning an EventParam into its
   * key string.
   */
  private EventBuilder put(final String key, final String value) {
    params.put(key, value);
    return this;
  }

  /**
   * Stores the screen's label as the value, as the swipe and scroll direction parameters need.
   */
  public EventBuilder put(final EventParam key, final ScreenName value) {
    put(key.key, value.screenLabel);
    return this;
  }

  public EventBuilder put(final EventParam key, final String value) {
    put(key.key, value);
    return this;
  }
}
