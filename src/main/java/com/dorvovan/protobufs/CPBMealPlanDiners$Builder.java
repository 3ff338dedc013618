package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable staging for CPBMealPlanDiners. Setters return this for chaining.
 */
public final class CPBMealPlanDiners$Builder extends Message$Builder<CPBMealPlanDiners>
{
    public List<Long> household_member_ids;
    public List<Long> household_visitor_ids;
    public Integer unknown_visitor_count;

    public CPBMealPlanDiners$Builder() {}

    public CPBMealPlanDiners$Builder(CPBMealPlanDiners message)
    {
        super(message);
        // A null message leaves every field null, as the no-arg constructor does.
        if (message == null) {
            return;
        }
        this.household_member_ids = CPBMealPlanDiners.copyOf(message.household_member_ids);
        this.household_visitor_ids = CPBMealPlanDiners.copyOf(message.household_visitor_ids);
        this.unknown_visitor_count = message.unknown_visitor_count;
    }

    public final CPBMealPlanDiners$Builder household_member_ids(List<Long> household_member_ids)
    {
        this.household_member_ids = checkForNulls(household_member_ids);
        return this;
    }

    public final CPBMealPlanDiners$Builder household_visitor_ids(List<Long> household_visitor_ids)
    {
        this.household_visitor_ids = checkForNulls(household_visitor_ids);
        return this;
    }

    public final CPBMealPlanDiners$Builder unknown_visitor_count(Integer unknown_visitor_count)
    {
        // Unlike the list setters, this skips checkForNulls, so null clears the field.
        this.unknown_visitor_count = unknown_visitor_count;
        return this;
    }

    @Override
    public final CPBMealPlanDiners build()
    {
        // No validation is done, so unset fields reach the message as they are.
        return new CPBMealPlanDiners(this);
    }
}
