package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable counterpart of CPBMealSuggestedDish. The list fields are public, so assigning them
 * directly skips the checkForNulls call made by the setters.
 */
public final class CPBMealSuggestedDish$Builder extends Message$Builder<CPBMealSuggestedDish>
{
    public String requested_course;
    public List<CPBResourceId> already_seen_recipe_ids;
    public List<CPBMealRecipe> suggestions;
    public Integer suggestions_offset;
    public Integer suggestions_limit;
    public Boolean debug;

    public CPBMealSuggestedDish$Builder()
    {
    }

    /**
     * super runs before the null check. A null dish yields a builder with every field null.
     */
    public CPBMealSuggestedDish$Builder(CPBMealSuggestedDish dish)
    {
        super(dish);
        if (dish == null)
            return;
        this.requested_course = dish.requested_course;
        this.already_seen_recipe_ids = CPBMealSuggestedDish.copyOf(dish.already_seen_recipe_ids);
        this.suggestions = CPBMealSuggestedDish.copyOf(dish.suggestions);
        this.suggestions_offset = dish.suggestions_offset;
        this.suggestions_limit = dish.suggestions_limit;
        this.debug = dish.debug;
    }

    public final CPBMealSuggestedDish$Builder requested_course(String requested_course)
    {
        this.requested_course = requested_course;
        return this;
    }

    public final CPBMealSuggestedDish$Builder already_seen_recipe_ids(List<CPBResourceId> list)
    {
        this.already_seen_recipe_ids = checkForNulls(list);
        return this;
    }

    public final CPBMealSuggestedDish$Builder suggestions(List<CPBMealRecipe> list)
    {
        this.suggestions = checkForNulls(list);
        return this;
    }

    /**
     * Offset and limit are not checked for sign or size here. Both reach the message exactly as
     * given, null included.
     */
    public final CPBMealSuggestedDish$Builder suggestions_offset(Integer suggestions_offset)
    {
        this.suggestions_offset = suggestions_offset;
        return this;
    }

    public final CPBMealSuggestedDish$Builder suggestions_limit(Integer suggestions_limit)
    {
        this.suggestions_limit = suggestions_limit;
        return this;
    }

    public final CPBMealSuggestedDish$Builder debug(Boolean debug)
    {
        this.debug = debug;
        return this;
    }

    @Override
    public final CPBMealSuggestedDish build()
    {
        return new CPBMealSuggestedDish(this);
    }
}
