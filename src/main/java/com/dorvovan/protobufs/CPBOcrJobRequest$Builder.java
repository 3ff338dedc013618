package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * The job is held by reference. A null message in the copy constructor leaves job null.
 */
public final class CPBOcrJobRequest$Builder extends Message$Builder<CPBOcrJobRequest> {

    public CPBOcrJob job;

    public CPBOcrJobRequest$Builder() {

    }

    public CPBOcrJobRequest$Builder( CPBOcrJobRequest message ) {
        super(message);

        if ( message != null ) {
            this.job =  message.job;
        }
    }

    public final CPBOcrJobRequest$Builder job( final CPBOcrJob value ) {
        this.job = value;
        return this;
    }

    @Override
    public final CPBOcrJobRequest build() {
        return new CPBOcrJobRequest(this);
    }

}
