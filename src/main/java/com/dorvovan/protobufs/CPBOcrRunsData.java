/*
 * Immutable Wire message holding a repeated list of CPBOcrRunResponse messages. The Builder
 * collects the list, and the built message stores the result of immutableCopyOf rather than the
 * builder's list field itself. Equality and the hash code come from that list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBOcrRunsData extends Message {

    public static final List<CPBOcrRunResponse> DEFAULT_DATA = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<CPBOcrRunResponse> data;

    CPBOcrRunsData(CPBOcrRunsData.Builder builder) {
        super(builder);
        this.data = immutableCopyOf(builder.data);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBOcrRunsData)) return false;
        return equals(data, ((CPBOcrRunsData) other).data);
    }

    /**
     * Null data hashes to 1 rather than 0, so the cache slot is filled. An empty list also hashes
     * to 1 under the List contract, so null and empty give the same hash.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = data != null ? data.hashCode() : 1);
    }

public static final class Builder extends Message.Builder<CPBOcrRunsData> {

    public List<CPBOcrRunResponse> data;

    public Builder() {
    }

    public Builder(CPBOcrRunsData message) {
        super(message);
        if (message == null) return;
        this.data = CPBOcrRunsData.copyOf(message.data);
    }

    /**
     * The list goes through checkForNulls before it is stored in the builder, so any check on its
     * elements happens here when the list is set, not in build.
     */
    public final CPBOcrRunsData.Builder data(List<CPBOcrRunResponse> data) {
        this.data = checkForNulls(data);
        return this;
    }

    @Override
    public final CPBOcrRunsData build() {
        return new CPBOcrRunsData(this);
    }
}
}
