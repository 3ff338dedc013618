/*
 * Returns one CPBMealPlan in a Wire protobuf message shaped like CPBMealPlanThinkRequest, with one
 * optional field at tag 1 that is set through the Builder and fixed by build(). equals and
 * hashCode look only at meal_plan.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBMealPlanThinkResponse extends Message
{
    @ProtoField(tag=1)
    public final CPBMealPlan meal_plan;

    CPBMealPlanThinkResponse(CPBMealPlanThinkResponse.Builder builder)
    {
        super(builder);
        this.meal_plan = builder.meal_plan;
    }

    @Override
    public final boolean equals(Object o)
    {
        // An identical reference matches at once. Otherwise only another CPBMealPlanThinkResponse
        // with an equal plan matches.
        return o == this || ((o instanceof CPBMealPlanThinkResponse) && equals(this.meal_plan, ((CPBMealPlanThinkResponse)o).meal_plan));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // The hash is the plan's own hash, or 0 when the plan is absent. Because 0 is also the
            // not-yet-cached marker, a missing plan is rehashed on each call.
            result = this.meal_plan != null ? this.meal_plan.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealPlanThinkResponse>
{
    public CPBMealPlan meal_plan;

    public Builder() {}

    public Builder(CPBMealPlanThinkResponse message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.meal_plan = message.meal_plan;
    }

    /**
     * Stores the plan by reference, and a later build() uses whatever plan the builder holds at
     * that time.
     */
    public final CPBMealPlanThinkResponse.Builder meal_plan(CPBMealPlan meal_plan)
    {
        this.meal_plan = meal_plan;
        return this;
    }

    @Override
    public final CPBMealPlanThinkResponse build()
    {
        return new CPBMealPlanThinkResponse(this);
    }
}
}
