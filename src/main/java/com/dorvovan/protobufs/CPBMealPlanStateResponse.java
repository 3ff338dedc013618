/*
 * Answers a meal plan state change with up to five fields: a shopping list, a repeated list of
 * household ingredients for inventory, the current meal plan, a new meal plan and a
 * CPBStateTransitionResult. A Builder gathers these fields, and build() passes it to the
 * constructor, which keeps the list through immutableCopyOf and the other fields by reference.
 * equals compares all five fields in order. hashCode folds them with a factor of 37 and caches the
 * value in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMealPlanStateResponse extends Message
{
    /**
     * The constructor never applies these defaults, so a transition_result left unset is null on
     * the message, not ACCEPTED.
     */
    public static final List<CPBHouseholdIngredient> DEFAULT_INVENTORY_ITEMS = Collections.emptyList();
    public static final CPBStateTransitionResult DEFAULT_TRANSITION_RESULT = CPBStateTransitionResult.ACCEPTED;
    @ProtoField(tag=1)
    public final CPBShoppingList shopping_list;
    @ProtoField(label=Message.Label.REPEATED, tag=2)
    public final List<CPBHouseholdIngredient> inventory_items;
    @ProtoField(tag=3)
    public final CPBMealPlan meal_plan;
    @ProtoField(tag=4)
    public final CPBMealPlan new_meal_plan;
    @ProtoField(tag=5, type=Message.Datatype.ENUM)
    public final CPBStateTransitionResult transition_result;

    CPBMealPlanStateResponse(CPBMealPlanStateResponse.Builder builder)
    {
        super(builder);
        this.shopping_list = builder.shopping_list;
        this.inventory_items = Message.<CPBHouseholdIngredient>immutableCopyOf(builder.inventory_items);
        this.meal_plan = builder.meal_plan;
        this.new_meal_plan = builder.new_meal_plan;
        this.transition_result = builder.transition_result;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof CPBMealPlanStateResponse))
        {
            return false;
        }
        CPBMealPlanStateResponse o2 = (CPBMealPlanStateResponse)o;
        return (equals(this.shopping_list, o2.shopping_list)) && (equals(this.inventory_items, o2.inventory_items)) && (equals(this.meal_plan, o2.meal_plan)) && (equals(this.new_meal_plan, o2.new_meal_plan)) && (equals(this.transition_result, o2.transition_result));
    }

    @Override
    public final int hashCode()
    {
        // i and i2 are reused as running totals, and the final value is (((shopping*37 +
        // inventory)*37 + plan)*37 + newPlan)*37 + result.
        int i = 0;
        int result = this.hashCode;
        int i2;
        if (result == 0)
        {
            if (this.shopping_list != null) {
                i2 = this.shopping_list.hashCode();
            } else {
                i2 = 0;
            }
            i2 *= 37;
            if (this.inventory_items != null)
            {
                i = this.inventory_items.hashCode();
            }
            else
            {
                // A null list adds 1 and the other null fields add 0. With all five null, the
                // steps give 1*37 = 37, then 37*37 = 1369, then 1369*37 = 50653, so the hash is
                // 50653.
                i = 1;
            }
            i = (i2 + i) * 37;
            if (this.meal_plan != null) {
                i2 = this.meal_plan.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.new_meal_plan != null) {
                i2 = this.new_meal_plan.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i + i2) * 37;
            // transition_result is an enum whose identity-based hash can change between JVM runs,
            // so the whole hash can change too.
            if (this.transition_result != null) {
                i = this.transition_result.hashCode();
            } else {
                i = 0;
            }
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealPlanStateResponse>
{
    public CPBShoppingList shopping_list;
    public List<CPBHouseholdIngredient> inventory_items;
    public CPBMealPlan meal_plan;
    public CPBMealPlan new_meal_plan;
    public CPBStateTransitionResult transition_result;

    public Builder() {}

    /**
     * Copies an existing message for editing, and null leaves every field null. Otherwise the list
     * goes through copyOf, and the nested messages and the enum are shared by reference.
     */
    public Builder(CPBMealPlanStateResponse message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.shopping_list = message.shopping_list;
        this.inventory_items = CPBMealPlanStateResponse.copyOf(message.inventory_items);
        this.meal_plan = message.meal_plan;
        this.new_meal_plan = message.new_meal_plan;
        this.transition_result = message.transition_result;
    }

    public final CPBMealPlanStateResponse.Builder shopping_list(CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    /**
     * Replaces the inventory list rather than appending to it, after passing it through
     * checkForNulls.
     */
    public final CPBMealPlanStateResponse.Builder inventory_items(List<CPBHouseholdIngredient> inventory_items)
    {
        this.inventory_items = checkForNulls(inventory_items);
        return this;
    }

    public final CPBMealPlanStateResponse.Builder meal_plan(CPBMealPlan meal_plan)
    {
        this.meal_plan = meal_plan;
        return this;
    }

    public final CPBMealPlanStateResponse.Builder new_meal_plan(CPBMealPlan new_meal_plan)
    {
        this.new_meal_plan = new_meal_plan;
        return this;
    }

    public final CPBMealPlanStateResponse.Builder transition_result(CPBStateTransitionResult transition_result)
    {
        this.transition_result = transition_result;
        return this;
    }

    @Override
    public final CPBMealPlanStateResponse build()
    {
        return new CPBMealPlanStateResponse(this);
    }
}
}
