/*
 * Immutable Wire protobuf message for one entry of CPBOcrReceiptQueue.items. It holds a household
 * id and a receipt id as CPBResourceId at tags 1 and 2, and a CPBReceiptQueueState enum at tag 3.
 * Instances come from the nested Builder, and equals and hashCode cover the three fields in
 * declaration order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrReceiptQueueItem extends Message {

    /**
     * UNPROCESSED is the declared default for state. The constructor stores the builder's value,
     * so an unset state stays null here.
     */
    public static final CPBReceiptQueueState DEFAULT_STATE = CPBReceiptQueueState.UNPROCESSED;

    @ProtoField(tag = 1)
    public final CPBResourceId household_id;

    @ProtoField(tag = 2)
    public final CPBResourceId receipt_id;

    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final CPBReceiptQueueState state;

    CPBOcrReceiptQueueItem( CPBOcrReceiptQueueItem.Builder  builder ) {
        super(builder);

        this.household_id =  builder.household_id;
        this.receipt_id =  builder.receipt_id;
        this.state =  builder.state;

    }

    
    @Override
    public final boolean equals( Object o ) {
        boolean result = false;

        if ( o == this ) {
            result = true;
        } else if ( !( o instanceof CPBOcrReceiptQueueItem ) ) {
            result = false;
        } else {
            CPBOcrReceiptQueueItem other = (CPBOcrReceiptQueueItem) o;

            // Ids are compared through CPBResourceId's own equals, and the state through enum
            // equals, which for enum constants is identity.
            if ( equals( household_id, other.household_id )
                 && equals( receipt_id, other.receipt_id )
                 && equals( state, other.state )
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
            // Example: a null household_id, a receipt_id with hash h and a state with hash s give
            // (0*37 + h)*37 + s = 37h + s. Enum hashes come from Object.hashCode, so this value
            // can differ between JVM runs.
            result = ( (   0 + ( household_id != null ? household_id.hashCode() : 0 ) ) * 37 ) + ( receipt_id != null ? receipt_id.hashCode() : 0 );
            result = ( result * 37 ) + ( state != null ? state.hashCode() : 0 );

            hashCode = result;
        }

        return result;
    }


public static final class Builder extends Message.Builder<CPBOcrReceiptQueueItem> {

    public CPBResourceId household_id;
    public CPBResourceId receipt_id;
    public CPBReceiptQueueState state;

    public Builder() {

    }

    /**
     * A null message leaves the builder empty.
     */
    public Builder( CPBOcrReceiptQueueItem message ) {
        super(message);

        if ( message != null ) {
            this.household_id =  message.household_id;
            this.receipt_id =  message.receipt_id;
            this.state =  message.state;
        }
    }

    public final CPBOcrReceiptQueueItem.Builder household_id( final CPBResourceId value ) {
        this.household_id = value;
        return this;
    }

    public final CPBOcrReceiptQueueItem.Builder receipt_id( final CPBResourceId value ) {
        this.receipt_id = value;
        return this;
    }

    public final CPBOcrReceiptQueueItem.Builder state( final CPBReceiptQueueState value ) {
        this.state = value;
        return this;
    }

    @Override
    public final CPBOcrReceiptQueueItem build() {
        return new CPBOcrReceiptQueueItem(this);
    }

}
}
