/*
 * Returns a list of CPBMealPlan messages in repeated field 1, with the same shape as
 * CPBMealPlansRequest. The constructor stores the builder's list through immutableCopyOf. equals
 * compares only that list, and hashCode derives from it and caches the value.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMealPlansResponse extends Message
{
    public static final List<CPBMealPlan> DEFAULT_MEAL_PLANS = Collections.emptyList();
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<CPBMealPlan> meal_plans;

    CPBMealPlansResponse(CPBMealPlansResponse.Builder builder)
    {
        super(builder);
        this.meal_plans = Message.<CPBMealPlan>immutableCopyOf(builder.meal_plans);
    }

    @Override
    public final boolean equals(Object o)
    {
        // Performs the same identity check, type check and single-field comparison as the request
        // does, written out in steps.
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof CPBMealPlansResponse))
        {
            return false;
        }
        CPBMealPlansResponse o2 = (CPBMealPlansResponse)o;
        return (equals(this.meal_plans, o2.meal_plans));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // With a null list the hash is 1, the same as for an empty List. Since 1 is not 0, the
            // cache keeps it after the first call.
            int i = this.meal_plans != null ? this.meal_plans.hashCode() : 1;
            result = i;
            this.hashCode = i;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealPlansResponse>
{
    public List<CPBMealPlan> meal_plans;

    public Builder()
    {
  
    }

    /**
     * Copies an existing message for editing, and null input leaves the list unset.
     */
    public Builder(CPBMealPlansResponse message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.meal_plans = CPBMealPlansResponse.copyOf(message.meal_plans);
    }

    /**
     * Each call replaces the whole list rather than adding to it, after checkForNulls.
     */
    public final CPBMealPlansResponse.Builder meal_plans(List<CPBMealPlan> meal_plans)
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
}
