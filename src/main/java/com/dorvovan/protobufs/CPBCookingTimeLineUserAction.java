/*
 * Lists the actions a user can take on a cooking timeline, each paired with the fixed number
 * getValue returns for encoding.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBCookingTimeLineUserAction implements ProtoEnum
{
    NEW(0),
    PLAY(1),
    PAUSE(2),
    STOP_AND_CANCEL(3),
    SKIP_TO_NEXT(4),
    REWIND_BACK_TO_LAST_STEP(5),
    RESTART(6);

    private final int value;

    private CPBCookingTimeLineUserAction(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
