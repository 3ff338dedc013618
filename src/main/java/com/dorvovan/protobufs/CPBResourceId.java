/*
 * Immutable Wire message wrapping a single 64-bit identifier in field 1, encoded as sint64. It is
 * built through the nested Builder and compared by that one value.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CPBResourceId extends Message {

    /**
     * Value to assume when id is unset; the field itself stays null in that case.
     */
    public static final Long DEFAULT_ID = 0L;

    /**
     * SINT64 uses zigzag encoding, so small negative ids stay short on the wire instead of taking
     * the full varint length.
     */
    @ProtoField(tag = 1, type = Datatype.SINT64)
    public final Long id;

    private CPBResourceId(Builder builder) {
        super(builder);
        this.id = builder.id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBResourceId)) return false;
        return equals(id, ((CPBResourceId) other).id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null id and an id of 0 both hash to 0, which the cache treats as not yet computed.
        return result != 0 ? result : (hashCode = id != null ? id.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<CPBResourceId> {

        public Long id;

        public Builder() {
            super();
        }

        public Builder(CPBResourceId message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        @Override
        public CPBResourceId build() {
            return new CPBResourceId(this);
        }
    }
}
