/*
 * Enum of four protobuf constants whose getValue returns the wire number fixed in each constructor
 * call, 0 through 3.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBTestHouseholdMembers implements ProtoEnum {
    DOE(0),
    FLEMING(1),
    FAWKES(2),
    CROCKETT(3);

    private final int value;

    private CPBTestHouseholdMembers(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
