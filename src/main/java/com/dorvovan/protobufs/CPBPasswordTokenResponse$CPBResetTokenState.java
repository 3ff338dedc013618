package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBPasswordTokenResponse$CPBResetTokenState implements ProtoEnum {
    /**
     * These numbers, not the ordinals, identify states on the wire, so keep each value fixed.
     */
    VALID(1),
    INVALID(2),
    EXPIRED(3);

    private final int value;

    CPBPasswordTokenResponse$CPBResetTokenState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
