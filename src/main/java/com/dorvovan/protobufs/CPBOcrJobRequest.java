/*
 * Immutable Wire protobuf message that wraps a single CPBOcrJob at tag 1 and is built through its
 * nested Builder; equality and hash depend only on that job.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrJobRequest extends Message {


    @ProtoField(tag = 1)
    public final CPBOcrJob job;

    CPBOcrJobRequest( CPBOcrJobRequest.Builder  builder ) {
        super(builder);

        this.job =  builder.job;

    }

    
    @Override
    public final boolean equals( Object o ) {
        boolean result = false;

        if ( o == this ) {
            result = true;
        } else if ( !( o instanceof CPBOcrJobRequest ) ) {
            result = false;
        } else {
            CPBOcrJobRequest other = (CPBOcrJobRequest) o;

            if ( equals( job, other.job )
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
            // With one field no multiplier is applied, so the hash is the job's own hash. When job
            // is null the hash is 0, the cache never fills and the value is recomputed on each
            // call.
            result = ( (   0 + ( job != null ? job.hashCode() : 0 ) ) );

            hashCode = result;
        }

        return result;
    }


public static final class Builder extends Message.Builder<CPBOcrJobRequest> {

    public CPBOcrJob job;

    public Builder() {

    }

    /**
     * Copying from a null message leaves job null. build() does not check it, so a request without
     * a job can still be built.
     */
    public Builder( CPBOcrJobRequest message ) {
        super(message);

        if ( message != null ) {
            this.job =  message.job;
        }
    }

    public final CPBOcrJobRequest.Builder job( final CPBOcrJob value ) {
        this.job = value;
        return this;
    }

    @Override
    public final CPBOcrJobRequest build() {
        return new CPBOcrJobRequest(this);
    }

}
}
