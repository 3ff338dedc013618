package com.dorvovan.orm;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CBMealPlan.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CBMealPlanDao$Properties {
    /**
     * First argument is the column position and must match createTable and readEntity. The boolean
     * marks the primary key, which only Id has. The last argument is the SQL column name used by
     * QueryBuilder.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property MealPlanId = new Property(1, Long.class, "mealPlanId", false, "MEAL_PLAN_ID");
    public final static Property Version = new Property(2, Integer.class, "version", false, "VERSION");
    public final static Property Moods = new Property(3, String.class, "moods", false, "MOODS");
    public final static Property HouseholdMemberIDs = new Property(4, String.class, "householdMemberIDs", false, "HOUSEHOLD_MEMBER_IDS");
    public final static Property HouseholdVisitorIDs = new Property(5, String.class, "householdVisitorIDs", false, "HOUSEHOLD_VISITOR_IDS");
    public final static Property UnknownVisitorCount = new Property(6, Integer.class, "unknownVisitorCount", false, "UNKNOWN_VISITOR_COUNT");
    public final static Property MealDatetimeUtc = new Property(7, String.class, "mealDatetimeUtc", false, "MEAL_DATETIME_UTC");
    public final static Property PreparationTime = new Property(8, Integer.class, "preparationTime", false, "PREPARATION_TIME");
    public final static Property CookingTime = new Property(9, Integer.class, "cookingTime", false, "COOKING_TIME");
    public final static Property MealType = new Property(10, String.class, "mealType", false, "MEAL_TYPE");
    public final static Property RequestedIngredients = new Property(11, String.class, "requestedIngredients", false, "REQUESTED_INGREDIENTS");
    public final static Property CookingState = new Property(12, Integer.class, "cookingState", false, "COOKING_STATE");
    public final static Property PauseOffsetSeconds = new Property(13, Integer.class, "pauseOffsetSeconds", false, "PAUSE_OFFSET_SECONDS");
    /**
     * State holds the last position, 14, so a new property would take 15.
     */
    public final static Property State = new Property(14, Integer.class, "state", false, "STATE");
}
