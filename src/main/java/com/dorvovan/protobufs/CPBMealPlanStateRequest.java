/*
 * Asks for a meal plan to move from one CPBMealPlanState to another, optionally with a
 * CPBShoppingList. A Builder collects from_state, to_state and shopping_list, and build() stores
 * them by reference in final fields. equals compares all three fields, and hashCode folds them
 * with a factor of 37 and caches the result.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBMealPlanStateRequest extends Message
{
    /**
     * Both defaults are THINK, the state numbered 0. The constructor does not apply them, so an
     * unset state stays null on the message.
     */
    public static final CPBMealPlanState DEFAULT_FROM_STATE = CPBMealPlanState.THINK;
    public static final CPBMealPlanState DEFAULT_TO_STATE = CPBMealPlanState.THINK;
    @ProtoField(tag=1, type=Message.Datatype.ENUM)
    public final CPBMealPlanState from_state;
    @ProtoField(tag=2, type=Message.Datatype.ENUM)
    public final CPBMealPlanState to_state;
    @ProtoField(tag=3)
    public final CPBShoppingList shopping_list;

    CPBMealPlanStateRequest(CPBMealPlanStateRequest.Builder builder)
    {
        super(builder);
        this.from_state = builder.from_state;
        this.to_state = builder.to_state;
        this.shopping_list = builder.shopping_list;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof CPBMealPlanStateRequest))
        {
            return false;
        }
        CPBMealPlanStateRequest o2 = (CPBMealPlanStateRequest)o;
        return (equals(this.from_state, o2.from_state)) && (equals(this.to_state, o2.to_state)) && (equals(this.shopping_list, o2.shopping_list));
    }

    @Override
    public final int hashCode()
    {
        // i stays 0 when shopping_list is null, so every null field adds 0 here. With all three
        // fields null the hash is 0, which the cache treats as missing, so it is recomputed on
        // each call.
        int i = 0;
        int result = this.hashCode;
        if (result == 0)
        {
            int i2;
            int i3;
            // An enum's hashCode is the Object identity hash, so this value can differ between JVM
            // runs and should not be stored.
            if (this.from_state != null) {
                i2 = this.from_state.hashCode();
            } else {
                i2 = 0;
            }
            i2 *= 37;
            if (this.to_state != null) {
                i3 = this.to_state.hashCode();
            } else {
                i3 = 0;
            }
            // This gives (from*37 + to)*37 + shopping_list.
            i2 = (i2 + i3) * 37;
            if (this.shopping_list != null) {
                i = this.shopping_list.hashCode();
            }
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealPlanStateRequest>
{
    public CPBMealPlanState from_state;
    public CPBMealPlanState to_state;
    public CPBShoppingList shopping_list;

    public Builder() {}

    /**
     * With null, only super(message) runs and every field stays null. Otherwise the fields are
     * shared by reference.
     */
    public Builder(CPBMealPlanStateRequest message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.from_state = message.from_state;
        this.to_state = message.to_state;
        this.shopping_list = message.shopping_list;
    }

    public final CPBMealPlanStateRequest.Builder from_state(CPBMealPlanState from_state)
    {
        this.from_state = from_state;
        return this;
    }

    public final CPBMealPlanStateRequest.Builder to_state(CPBMealPlanState to_state)
    {
        this.to_state = to_state;
        return this;
    }

    public final CPBMealPlanStateRequest.Builder shopping_list(CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    @Override
    public final CPBMealPlanStateRequest build()
    {
        return new CPBMealPlanStateRequest(this);
    }
}
}
