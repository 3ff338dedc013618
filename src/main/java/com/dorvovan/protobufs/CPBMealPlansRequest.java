/*
 * Sends a list of CPBMealPlan messages as repeated field 1 of a Wire protobuf message. The Builder
 * collects the list, and build() hands it to the constructor, which stores it through
 * immutableCopyOf. equals and hashCode depend only on that list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMealPlansRequest extends Message
{
    /**
     * The constructor does not substitute this default for an unset list.
     */
    public static final List<CPBMealPlan> DEFAULT_MEAL_PLANS = Collections.emptyList();
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<CPBMealPlan> meal_plans;

    CPBMealPlansRequest(CPBMealPlansRequest.Builder builder)
    {
        super(builder);
        this.meal_plans = Message.<CPBMealPlan>immutableCopyOf(builder.meal_plans);
    }

    @Override
    public final boolean equals(Object o)
    {
        return (o == this) || ((o instanceof CPBMealPlansRequest) && equals(this.meal_plans, ((CPBMealPlansRequest)o).meal_plans));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // A null list hashes to 1, which is also the java.util.List hash of an empty list, so
            // null and empty lists hash alike.
            int i = this.meal_plans != null ? this.meal_plans.hashCode() : 1;
            result = i;
            this.hashCode = i;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealPlansRequest>
{
    public List<CPBMealPlan> meal_plans;

    public Builder()
    {
  
    }

    /**
     * Null leaves meal_plans null, and otherwise the list is taken through copyOf.
     */
    public Builder(CPBMealPlansRequest message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.meal_plans = CPBMealPlansRequest.copyOf(message.meal_plans);
    }

    /**
     * Replaces the list after checkForNulls, which in Wire throws NullPointerException when an
     * element is null.
     */
    public final CPBMealPlansRequest.Builder meal_plans(List<CPBMealPlan> meal_plans)
    {
        this.meal_plans = checkForNulls(meal_plans);
        return this;
    }

    @Override
    public final CPBMealPlansRequest build()
    {
        return new CPBMealPlansRequest(this);
    }
}
}
