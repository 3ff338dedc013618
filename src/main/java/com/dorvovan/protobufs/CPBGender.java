/*
 * Protobuf enum of gender values whose getValue returns each constant's wire number;
 * NOT_APPLICABLE_GENDER uses 9, not 3.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBGender implements ProtoEnum {

    UNKNOWN_GENDER(0),
    MALE_GENDER(1),
    FEMALE_GENDER(2),

    NOT_APPLICABLE_GENDER(9);

    private final int value;

    CPBGender(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

}
