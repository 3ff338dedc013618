package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable staging for CPBMealPlansResponse. Setters return this for chaining.
 */
public final class CPBMealPlansResponse$Builder extends Message$Builder<CPBMealPlansResponse>
{
    public List<CPBMealPlan> meal_plans;

    public CPBMealPlansResponse$Builder()
    {
  
    }

    public CPBMealPlansResponse$Builder(CPBMealPlansResponse message)
    {
        super(message);
        if (message == null) {
            return;
        }
        // A null message returns above and leaves meal_plans null. Otherwise the list goes through
        // copyOf.
        this.meal_plans = CPBMealPlansResponse.copyOf(message.meal_plans);
    }

    public final CPBMealPlansResponse$Builder meal_plans(List<CPBMealPlan> meal_plans)
    {
        this.meal_plans = checkForNulls(meal_plans);
        return this;
    }

    @Override
    public final CPBMealPlansResponse build()
    {
        return new CPBMealPlansResponse(this);
    }
}
