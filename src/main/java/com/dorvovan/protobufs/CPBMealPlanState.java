/*
 * Lists the states a meal plan can be in, each tied to the fixed number that getValue returns and
 * that the protobuf encoding uses.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBMealPlanState implements ProtoEnum
{
    THINK(0),
    PLANNED(1),
    COOKING(2),
    COOKED(3),
    REPLACED(4),
    RETHOUGHT(5);
    
    private final int value;

    private CPBMealPlanState(int value)
    {
        this.value = value;
    }

    @Override
    public final int getValue()
    {
        return this.value;
    }
}
