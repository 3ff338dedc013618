package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wraps a single optional CPBMealPlan.
 */
public final class CPBMealPlanThinkRequest extends Message
{
    @ProtoField(tag=1)
    public final CPBMealPlan meal_plan;

    CPBMealPlanThinkRequest(CPBMealPlanThinkRequest$Builder builder)
    {
        super(builder);
        this.meal_plan = builder.meal_plan;
    }

    @Override
    public final boolean equals(Object o)
    {
        return o == this || ((o instanceof CPBMealPlanThinkRequest) && equals(this.meal_plan, ((CPBMealPlanThinkRequest)o).meal_plan));
    }

    @Override
    public final int hashCode()
    {
        // Cached in the inherited hashCode field. A null meal_plan hashes to 0, which looks
        // uncomputed, so it is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.meal_plan != null ? this.meal_plan.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }
}
