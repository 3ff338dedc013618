package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Same shape as CPBMealPlanThinkRequest: one optional CPBMealPlan.
 */
public final class CPBMealPlanThinkResponse extends Message
{
    @ProtoField(tag=1)
    public final CPBMealPlan meal_plan;

    CPBMealPlanThinkResponse(CPBMealPlanThinkResponse$Builder builder)
    {
        super(builder);
        this.meal_plan = builder.meal_plan;
    }

    @Override
    public final boolean equals(Object o)
    {
        return o == this || ((o instanceof CPBMealPlanThinkResponse) && equals(this.meal_plan, ((CPBMealPlanThinkResponse)o).meal_plan));
    }

    @Override
    public final int hashCode()
    {
        // Cached in the inherited hashCode field. A null meal_plan gives 0, the uncomputed marker,
        // so it is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.meal_plan != null ? this.meal_plan.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }
}
