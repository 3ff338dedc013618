package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBTestMessage5$EnumType1 implements ProtoEnum {
    ENUM_VALUE_1, 
    ENUM_VALUE_2, 
    ENUM_VALUE_3;

    private final int value;

    private CPBTestMessage5$EnumType1() {
        // The wire value is the ordinal: ENUM_VALUE_1 is 0 and ENUM_VALUE_3 is 2. Reordering the
        // constants changes what they encode to.
        value = ordinal();
    }

    public final int getValue() {
        return value;
    }
}
