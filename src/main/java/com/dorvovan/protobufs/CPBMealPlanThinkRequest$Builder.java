package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging for CPBMealPlanThinkRequest. meal_plan is shared by reference and never copied.
 */
public final class CPBMealPlanThinkRequest$Builder extends Message$Builder<CPBMealPlanThinkRequest>
{
    public CPBMealPlan meal_plan;

    public CPBMealPlanThinkRequest$Builder() {}

    public CPBMealPlanThinkRequest$Builder(CPBMealPlanThinkRequest message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.meal_plan = message.meal_plan;
    }

    public final CPBMealPlanThinkRequest$Builder meal_plan(CPBMealPlan meal_plan)
    {
        this.meal_plan = meal_plan;
        return this;
    }

    @Override
    public final CPBMealPlanThinkRequest build()
    {
        // There is no check that meal_plan was set.
        return new CPBMealPlanThinkRequest(this);
    }
}
