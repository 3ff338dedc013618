package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBOrderedMap$Association$Builder extends Message$Builder<CPBOrderedMap$Association> {

    public String key;

    public String value;

    public CPBOrderedMap$Association$Builder() {
    }

    /**
     * A null message gives a builder with key and value both null.
     */
    public CPBOrderedMap$Association$Builder(CPBOrderedMap$Association message) {
        super(message);
        if (message == null) return;
        this.key = message.key;
        this.value = message.value;
    }

    /**
     * Accepts null or any string. Key uniqueness is not checked here.
     */
    public final CPBOrderedMap$Association$Builder key(String key) {
        this.key = key;
        return this;
    }

    public final CPBOrderedMap$Association$Builder value(String value) {
        this.value = value;
        return this;
    }

    @Override
    public final CPBOrderedMap$Association build() {
        return new CPBOrderedMap$Association(this);
    }
}
