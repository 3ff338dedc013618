/*
 * Enumerates the states a cooking timeline or step can report, each tied to the fixed number that
 * getValue supplies for encoding. UNKNOWN is the DEFAULT_STATUS used by both message types.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBCookingTimeLineStatus
        implements ProtoEnum
{
    UNKNOWN(0),
    ON_TIME(1),
    EARLY(2),
    LATE(3),
    AT_RISK_OF_BEING_LATE(4),
    NOT_POSSIBLE_GIVEN_CONSTRAINTS(5),
    DONE_ON_TIME(6),
    DONE_EARLY(7),
    DONE_LATE(8),
    CANCELED(9);

    private final int value;

    private CPBCookingTimeLineStatus(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
