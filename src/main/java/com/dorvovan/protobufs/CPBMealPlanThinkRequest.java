/*
 * Wraps one CPBMealPlan in a Wire protobuf request message that is built through the nested
 * Builder. equals and hashCode depend only on meal_plan, and the hash is cached after the first
 * call.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBMealPlanThinkRequest extends Message
{
    @ProtoField(tag=1)
    public final CPBMealPlan meal_plan;

    CPBMealPlanThinkRequest(CPBMealPlanThinkRequest.Builder builder)
    {
        super(builder);
        this.meal_plan = builder.meal_plan;
    }

    @Override
    public final boolean equals(Object o)
    {
        // The instanceof test keeps a CPBMealPlanThinkResponse holding the same plan unequal to
        // this message, even though both hash to the plan's own hash.
        return o == this || ((o instanceof CPBMealPlanThinkRequest) && equals(this.meal_plan, ((CPBMealPlanThinkRequest)o).meal_plan));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // A null plan gives 0, which leaves the cache empty, so in that case the hash is
            // recomputed on every call.
            result = this.meal_plan != null ? this.meal_plan.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealPlanThinkRequest>
{
    public CPBMealPlan meal_plan;

    public Builder() {}

    /**
     * Passing null leaves meal_plan null, and otherwise the plan is shared by reference.
     */
    public Builder(CPBMealPlanThinkRequest message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.meal_plan = message.meal_plan;
    }

    public final CPBMealPlanThinkRequest.Builder meal_plan(CPBMealPlan meal_plan)
    {
        this.meal_plan = meal_plan;
        return this;
    }

    @Override
    public final CPBMealPlanThinkRequest build()
    {
        return new CPBMealPlanThinkRequest(this);
    }
}
}
