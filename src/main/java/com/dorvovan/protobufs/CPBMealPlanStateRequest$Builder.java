package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging for CPBMealPlanStateRequest. Every setter returns this and accepts null.
 */
public final class CPBMealPlanStateRequest$Builder extends Message$Builder<CPBMealPlanStateRequest>
{
    public CPBMealPlanState from_state;
    public CPBMealPlanState to_state;
    public CPBShoppingList shopping_list;

    public CPBMealPlanStateRequest$Builder() {}

    public CPBMealPlanStateRequest$Builder(CPBMealPlanStateRequest message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.from_state = message.from_state;
        this.to_state = message.to_state;
        // The shopping list instance is shared with the source message, not copied.
        this.shopping_list = message.shopping_list;
    }

    public final CPBMealPlanStateRequest$Builder from_state(CPBMealPlanState from_state)
    {
        this.from_state = from_state;
        return this;
    }

    public final CPBMealPlanStateRequest$Builder to_state(CPBMealPlanState to_state)
    {
        this.to_state = to_state;
        return this;
    }

    public final CPBMealPlanStateRequest$Builder shopping_list(CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    @Override
    public final CPBMealPlanStateRequest build()
    {
        // There is no check that both states are set or that they differ.
        return new CPBMealPlanStateRequest(this);
    }
}
