package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Setters return this and accept null. Each build() makes a new message from the fields as they
 * stand.
 */
public final class CPBOcrReceiptQueue$Builder extends Message$Builder<CPBOcrReceiptQueue> {

    public Long total_in_state;
    public Long offset;
    public CPBReceiptQueueState state;
    public List<CPBOcrReceiptQueueItem> items;

    public CPBOcrReceiptQueue$Builder() {

    }

    public CPBOcrReceiptQueue$Builder( CPBOcrReceiptQueue message ) {
        super(message);

        // A null message leaves all four fields null.
        if ( message != null ) {
            this.total_in_state =  message.total_in_state;
            this.offset =  message.offset;
            this.state =  message.state;
            this.items =  CPBOcrReceiptQueue.copyOf(message.items);
        }
    }

    /**
     * total_in_state is encoded unsigned, so a negative Long here stands for a value above
     * Long.MAX_VALUE.
     */
    public final CPBOcrReceiptQueue$Builder total_in_state( final Long value ) {
        this.total_in_state = value;
        return this;
    }

    public final CPBOcrReceiptQueue$Builder offset( final Long value ) {
        this.offset = value;
        return this;
    }

    public final CPBOcrReceiptQueue$Builder state( final CPBReceiptQueueState value ) {
        this.state = value;
        return this;
    }

    /**
     * Unlike the other setters, the list passes through checkForNulls before it is stored.
     */
    public final CPBOcrReceiptQueue$Builder items( final List<CPBOcrReceiptQueueItem> value ) {
        this.items = checkForNulls(value);
        return this;
    }

    @Override
    public final CPBOcrReceiptQueue build() {
        return new CPBOcrReceiptQueue(this);
    }

}
