/*
 * Immutable protobuf message in the Wire style that holds one optional unsigned 32-bit version at
 * tag 1. Values are set on the nested Builder, which starts either fresh or as a copy of an
 * existing message. build() passes that builder to the package-private constructor, which copies
 * the field into a final field. Equality compares only that field, and hashCode caches its result
 * in the hashCode field inherited from Message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBVersion extends Message {
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer version;

    CPBVersion(CPBVersion.Builder builder) {
        super(builder);
        this.version = builder.version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBVersion)) {
            return false;
        }
        return equals(this.version, ((CPBVersion) other).version);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A null version hashes to 0, and since 0 means not yet cached, that hash is recomputed on
        // every call.
        result = this.version != null ? this.version.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

public static final class Builder extends Message.Builder<CPBVersion> {
    public Integer version;

    public Builder() {
    }

    public Builder(CPBVersion message) {
        super(message);
        // A null message leaves version unset on the new builder.
        if (message != null) {
            this.version = message.version;
        }
    }

    public final CPBVersion.Builder version(Integer value) {
        this.version = value;
        return this;
    }

    @Override
    public final CPBVersion build() {
        return new CPBVersion(this);
    }
}
}
