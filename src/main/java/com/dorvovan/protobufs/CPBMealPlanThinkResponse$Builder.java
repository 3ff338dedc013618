package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging for CPBMealPlanThinkResponse. The copy constructor shares meal_plan with the
 * source message.
 */
public final class CPBMealPlanThinkResponse$Builder extends Message$Builder<CPBMealPlanThinkResponse>
{
    public CPBMealPlan meal_plan;

    public CPBMealPlanThinkResponse$Builder() {}

    public CPBMealPlanThinkResponse$Builder(CPBMealPlanThinkResponse message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.meal_plan = message.meal_plan;
    }

    public final CPBMealPlanThinkResponse$Builder meal_plan(CPBMealPlan meal_plan)
    {
        this.meal_plan = meal_plan;
        return this;
    }

    @Override
    public final CPBMealPlanThinkResponse build()
    {
        // There is no check that meal_plan was set.
        return new CPBMealPlanThinkResponse(this);
    }
}
