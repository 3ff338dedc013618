package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable staging for CPBMealPlansRequest. meal_plans goes through checkForNulls when set and
 * copyOf when copied.
 */
public final class CPBMealPlansRequest$Builder extends Message$Builder<CPBMealPlansRequest>
{
    public List<CPBMealPlan> meal_plans;

    public CPBMealPlansRequest$Builder()
    {
  
    }

    public CPBMealPlansRequest$Builder(CPBMealPlansRequest message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.meal_plans = CPBMealPlansRequest.copyOf(message.meal_plans);
    }

    public final CPBMealPlansRequest$Builder meal_plans(List<CPBMealPlan> meal_plans)
    {
        this.meal_plans = checkForNulls(meal_plans);
        return this;
    }

    @Override
    public final CPBMealPlansRequest build()
    {
        // No validation is done, so an empty or unset list gets through.
        return new CPBMealPlansRequest(this);
    }
}
