package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters return this and accept null to clear a field. The builder stays usable after build().
 */
public final class CPBOcrReceiptQueueItem$Builder extends Message$Builder<CPBOcrReceiptQueueItem> {

    public CPBResourceId household_id;
    public CPBResourceId receipt_id;
    public CPBReceiptQueueState state;

    public CPBOcrReceiptQueueItem$Builder() {

    }

    public CPBOcrReceiptQueueItem$Builder( CPBOcrReceiptQueueItem message ) {
        super(message);

        if ( message != null ) {
            // Shallow copy: both resource ids are shared with the source message.
            this.household_id =  message.household_id;
            this.receipt_id =  message.receipt_id;
            this.state =  message.state;
        }
    }

    public final CPBOcrReceiptQueueItem$Builder household_id( final CPBResourceId value ) {
        this.household_id = value;
        return this;
    }

    public final CPBOcrReceiptQueueItem$Builder receipt_id( final CPBResourceId value ) {
        this.receipt_id = value;
        return this;
    }

    public final CPBOcrReceiptQueueItem$Builder state( final CPBReceiptQueueState value ) {
        this.state = value;
        return this;
    }

    @Override
    public final CPBOcrReceiptQueueItem build() {
        return new CPBOcrReceiptQueueItem(this);
    }

}
