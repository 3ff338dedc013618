/*
 * Enumerates the two match types, EXACT and FUZZY, whose getValue returns their wire numbers 0 and
 * 1.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBIngredientMatchType implements ProtoEnum {
    EXACT(0),
    FUZZY(1);

    private final int value;

    private CPBIngredientMatchType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
