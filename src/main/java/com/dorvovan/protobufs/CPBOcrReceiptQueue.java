/*
 * Immutable Wire protobuf message with four fields: a count total_in_state encoded as uint64, an
 * offset encoded as sint64, a CPBReceiptQueueState, and a repeated list of CPBOcrReceiptQueueItem.
 * The list is the only field handled differently. The constructor stores it through
 * immutableCopyOf and the Builder's copy constructor through copyOf, while the scalar fields are
 * assigned directly. equals and hashCode cover all four fields, with the list compared and hashed
 * as a whole.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBOcrReceiptQueue extends Message {

    public static final Long DEFAULT_TOTAL_IN_STATE = 0L;
    public static final Long DEFAULT_OFFSET = 0L;
    public static final CPBReceiptQueueState DEFAULT_STATE = CPBReceiptQueueState.UNPROCESSED;
    /**
     * Collections.emptyList() is immutable, so callers cannot modify this shared default.
     */
    public static final List<CPBOcrReceiptQueueItem> DEFAULT_ITEMS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long total_in_state;

    /**
     * SINT64 uses zigzag encoding, so small negative offsets stay short on the wire, unlike
     * total_in_state's UINT64.
     */
    @ProtoField(tag = 2, type = Message.Datatype.SINT64)
    public final Long offset;

    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final CPBReceiptQueueState state;

    @ProtoField(label = Message.Label.REPEATED, tag = 4)
    public final List<CPBOcrReceiptQueueItem> items;

    CPBOcrReceiptQueue( CPBOcrReceiptQueue.Builder  builder ) {
        super(builder);

        this.total_in_state =  builder.total_in_state;
        this.offset =  builder.offset;
        this.state =  builder.state;
        this.items =  immutableCopyOf(builder.items);

    }

    
    @Override
    public final boolean equals( Object o ) {
        boolean result = false;

        if ( o == this ) {
            result = true;
        } else if ( !( o instanceof CPBOcrReceiptQueue ) ) {
            result = false;
        } else {
            CPBOcrReceiptQueue other = (CPBOcrReceiptQueue) o;

            if ( equals( total_in_state, other.total_in_state )
                 && equals( offset, other.offset )
                 && equals( state, other.state )
                 && equals( items, other.items )
                 ) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;

        if ( result == 0 ) {
            // Unlike the other fields, a null items adds 1 rather than 0. Example: with all four
            // fields null, the steps give 0, 0, then 0*37 + 1 = 1.
            result = ( (   0 + ( total_in_state != null ? total_in_state.hashCode() : 0 ) ) * 37 ) + ( offset != null ? offset.hashCode() : 0 );
            result = ( result * 37 ) + ( state != null ? state.hashCode() : 0 );
            result = ( result * 37 ) + ( items != null ? items.hashCode() : 1 );

            hashCode = result;
        }

        return result;
    }


public static final class Builder extends Message.Builder<CPBOcrReceiptQueue> {

    public Long total_in_state;
    public Long offset;
    public CPBReceiptQueueState state;
    public List<CPBOcrReceiptQueueItem> items;

    public Builder() {

    }

    /**
     * A null message leaves items null, and the constructor then passes that null to
     * immutableCopyOf.
     */
    public Builder( CPBOcrReceiptQueue message ) {
        super(message);

        if ( message != null ) {
            this.total_in_state =  message.total_in_state;
            this.offset =  message.offset;
            this.state =  message.state;
            this.items =  CPBOcrReceiptQueue.copyOf(message.items);
        }
    }

    public final CPBOcrReceiptQueue.Builder total_in_state( final Long value ) {
        this.total_in_state = value;
        return this;
    }

    public final CPBOcrReceiptQueue.Builder offset( final Long value ) {
        this.offset = value;
        return this;
    }

    public final CPBOcrReceiptQueue.Builder state( final CPBReceiptQueueState value ) {
        this.state = value;
        return this;
    }

    /**
     * This is the only setter that inspects its argument, through checkForNulls; the other setters
     * store whatever they are given, including null.
     */
    public final CPBOcrReceiptQueue.Builder items( final List<CPBOcrReceiptQueueItem> value ) {
        this.items = checkForNulls(value);
        return this;
    }

    @Override
    public final CPBOcrReceiptQueue build() {
        return new CPBOcrReceiptQueue(this);
    }

}
}
