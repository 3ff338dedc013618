package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBVersion$Builder extends Message$Builder<CPBVersion> {
    public Integer version;

    public CPBVersion$Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise the version is copied so it can be changed
     * before build().
     */
    public CPBVersion$Builder(CPBVersion message) {
        super(message);
        if (message != null) {
            this.version = message.version;
        }
    }

    public final CPBVersion$Builder version(Integer value) {
        this.version = value;
        return this;
    }

    @Override
    public final CPBVersion build() {
        return new CPBVersion(this);
    }
}
