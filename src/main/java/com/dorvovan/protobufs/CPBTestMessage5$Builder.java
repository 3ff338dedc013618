package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for CPBTestMessage5. build() fails until enum1 is set to a non-null constant.
 */
public final class CPBTestMessage5$Builder extends Message$Builder<CPBTestMessage5> {

    public CPBTestMessage5$EnumType1 enum1;

    public CPBTestMessage5$Builder() {
    }

    /**
     * A null message copies nothing and leaves enum1 null.
     */
    public CPBTestMessage5$Builder(final CPBTestMessage5 cpbTestMessage5) {
        super(cpbTestMessage5);
        if (cpbTestMessage5 == null) {
            return;
        }
        enum1 = cpbTestMessage5.enum1;
    }

    public final CPBTestMessage5$Builder enum1(final CPBTestMessage5$EnumType1 enum1) {
        this.enum1 = enum1;
        return this;
    }

    public final CPBTestMessage5 build() {
        checkRequiredFields();
        return new CPBTestMessage5(this);
    }
}
