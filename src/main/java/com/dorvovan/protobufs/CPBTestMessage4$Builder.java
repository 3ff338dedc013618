package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for CPBTestMessage4. build() fails while numbers is null.
 */
public final class CPBTestMessage4$Builder extends Message$Builder<CPBTestMessage4> {

    public CPBTestMessage1 numbers;
    public CPBTestMessage2 strings;
    public CPBTestMessage3 sub_type;

    public CPBTestMessage4$Builder() {
    }

    /**
     * A null message leaves all three fields null. Otherwise the nested messages are shared with
     * the source message, not copied.
     */
    public CPBTestMessage4$Builder(final CPBTestMessage4 cpbTestMessage4) {
        super(cpbTestMessage4);
        if (cpbTestMessage4 == null) {
            return;
        }
        numbers = cpbTestMessage4.numbers;
        strings = cpbTestMessage4.strings;
        sub_type = cpbTestMessage4.sub_type;
    }

    public final CPBTestMessage4$Builder numbers(final CPBTestMessage1 numbers) {
        this.numbers = numbers;
        return this;
    }

    public final CPBTestMessage4$Builder strings(final CPBTestMessage2 strings) {
        this.strings = strings;
        return this;
    }

    public final CPBTestMessage4$Builder sub_type(final CPBTestMessage3 sub_type) {
        this.sub_type = sub_type;
        return this;
    }

    public final CPBTestMessage4 build() {
        checkRequiredFields();
        return new CPBTestMessage4(this);
    }
}
