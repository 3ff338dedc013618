package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable staging for CPBMealPlanStateResponse. Setters return this for chaining.
 */
public final class CPBMealPlanStateResponse$Builder extends Message$Builder<CPBMealPlanStateResponse>
{
    public CPBShoppingList shopping_list;
    public List<CPBHouseholdIngredient> inventory_items;
    public CPBMealPlan meal_plan;
    public CPBMealPlan new_meal_plan;
    public CPBStateTransitionResult transition_result;

    public CPBMealPlanStateResponse$Builder() {}

    public CPBMealPlanStateResponse$Builder(CPBMealPlanStateResponse message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.shopping_list = message.shopping_list;
        // Only the list goes through copyOf. The message and enum fields are shared with the
        // source.
        this.inventory_items = CPBMealPlanStateResponse.copyOf(message.inventory_items);
        this.meal_plan = message.meal_plan;
        this.new_meal_plan = message.new_meal_plan;
        this.transition_result = message.transition_result;
    }

    public final CPBMealPlanStateResponse$Builder shopping_list(CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    public final CPBMealPlanStateResponse$Builder inventory_items(List<CPBHouseholdIngredient> inventory_items)
    {
        // This is the one setter that runs checkForNulls. The others store their argument as is,
        // null included.
        this.inventory_items = checkForNulls(inventory_items);
        return this;
    }

    public final CPBMealPlanStateResponse$Builder meal_plan(CPBMealPlan meal_plan)
    {
        this.meal_plan = meal_plan;
        return this;
    }

    public final CPBMealPlanStateResponse$Builder new_meal_plan(CPBMealPlan new_meal_plan)
    {
        this.new_meal_plan = new_meal_plan;
        return this;
    }

    public final CPBMealPlanStateResponse$Builder transition_result(CPBStateTransitionResult transition_result)
    {
        this.transition_result = transition_result;
        return this;
    }

    @Override
    public final CPBMealPlanStateResponse build()
    {
        // No validation is done, so a response may be built with none of its fields set.
        return new CPBMealPlanStateResponse(this);
    }
}
