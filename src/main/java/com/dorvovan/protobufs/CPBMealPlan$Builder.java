package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder with no required fields. build() copies the five lists, so reusing the builder
 * afterwards does not alter plans already built.
 */
public final class CPBMealPlan$Builder extends Message$Builder<CPBMealPlan> {
    public List<CPBMealRecipe> chosen_dishes;
    public Boolean do_scale_up;
    public List<CPBMealSuggestedDish> dish_suggestions;
    public CPBMealPlanDiners diners;
    public CPBResourceId id;
    public Integer cook_time_minutes;
    public String meal_type;
    public CPBDateTimeUtc meal_datetime_utc;
    public List<String> moods;
    public Integer prep_time_minutes;
    public List<CPBIngredientMatch> requested_ingredients;
    public CPBShoppingList shopping_list;
    public CPBMealPlanState state;
    public List<String> tags;
    public CPBVersion version;

    public CPBMealPlan$Builder() {
    }

    /**
     * Lists go through copyOf, so edits to this builder's lists do not change the source message.
     * Message-typed fields such as shopping_list are shared.
     */
    public CPBMealPlan$Builder(CPBMealPlan message) {
        super(message);
        if (message != null) {
            this.id = message.id;
            this.version = message.version;
            this.diners = message.diners;
            this.meal_datetime_utc = message.meal_datetime_utc;
            this.prep_time_minutes = message.prep_time_minutes;
            this.cook_time_minutes = message.cook_time_minutes;
            this.meal_type = message.meal_type;
            this.moods = CPBMealPlan.copyOf(message.moods);
            this.requested_ingredients = CPBMealPlan.copyOf(message.requested_ingredients);
            this.chosen_dishes = CPBMealPlan.copyOf(message.chosen_dishes);
            this.do_scale_up = message.do_scale_up;
            this.tags = CPBMealPlan.copyOf(message.tags);
            this.dish_suggestions = CPBMealPlan.copyOf(message.dish_suggestions);
            this.shopping_list = message.shopping_list;
            this.state = message.state;
        }
    }

    public final CPBMealPlan$Builder id(CPBResourceId id) {
        this.id = id;
        return this;
    }

    public final CPBMealPlan$Builder version(CPBVersion version) {
        this.version = version;
        return this;
    }

    public final CPBMealPlan$Builder diners(CPBMealPlanDiners diners) {
        this.diners = diners;
        return this;
    }

    public final CPBMealPlan$Builder meal_datetime_utc(CPBDateTimeUtc meal_datetime_utc) {
        this.meal_datetime_utc = meal_datetime_utc;
        return this;
    }

    public final CPBMealPlan$Builder prep_time_minutes(Integer prep_time_minutes) {
        this.prep_time_minutes = prep_time_minutes;
        return this;
    }

    public final CPBMealPlan$Builder cook_time_minutes(Integer cook_time_minutes) {
        this.cook_time_minutes = cook_time_minutes;
        return this;
    }

    public final CPBMealPlan$Builder meal_type(String meal_type) {
        this.meal_type = meal_type;
        return this;
    }

    /**
     * checkForNulls rejects a list that holds a null element. The list is kept by reference until
     * build() copies it, so changing it before build() changes the result.
     */
    public final CPBMealPlan$Builder moods(List<String> moods) {
        this.moods = checkForNulls(moods);
        return this;
    }

    public final CPBMealPlan$Builder requested_ingredients(List<CPBIngredientMatch> requested_ingredients) {
        this.requested_ingredients = checkForNulls(requested_ingredients);
        return this;
    }

    public final CPBMealPlan$Builder chosen_dishes(List<CPBMealRecipe> chosen_dishes) {
        this.chosen_dishes = checkForNulls(chosen_dishes);
        return this;
    }

    /**
     * Deprecated but still stored and sent. Setting it changes equals and hashCode of the built
     * plan.
     */
    @Deprecated
    public final CPBMealPlan$Builder do_scale_up(Boolean do_scale_up) {
        this.do_scale_up = do_scale_up;
        return this;
    }

    public final CPBMealPlan$Builder tags(List<String> tags) {
        this.tags = checkForNulls(tags);
        return this;
    }

    public final CPBMealPlan$Builder dish_suggestions(List<CPBMealSuggestedDish> dish_suggestions) {
        this.dish_suggestions = checkForNulls(dish_suggestions);
        return this;
    }

    public final CPBMealPlan$Builder shopping_list(CPBShoppingList shopping_list) {
        this.shopping_list = shopping_list;
        return this;
    }

    public final CPBMealPlan$Builder state(CPBMealPlanState state) {
        this.state = state;
        return this;
    }

    /**
     * No defaults are applied here. When unset, state stays null rather than THINK, and
     * do_scale_up stays null rather than true.
     */
    public final CPBMealPlan build() {
        return new CPBMealPlan(this);
    }
}
