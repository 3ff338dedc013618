package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters return this and accept null. Each build() snapshots the current values into a new
 * message.
 */
public final class CPBOcrJobResponse$Builder extends Message$Builder<CPBOcrJobResponse> {

    public CPBOcrJob job;
    public String text;

    public CPBOcrJobResponse$Builder() {

    }

    public CPBOcrJobResponse$Builder( CPBOcrJobResponse message ) {
        super(message);

        // A null message leaves job and text null.
        if ( message != null ) {
            this.job =  message.job;
            this.text =  message.text;
        }
    }

    public final CPBOcrJobResponse$Builder job( final CPBOcrJob value ) {
        this.job = value;
        return this;
    }

    public final CPBOcrJobResponse$Builder text( final String value ) {
        this.text = value;
        return this;
    }

    @Override
    public final CPBOcrJobResponse build() {
        return new CPBOcrJobResponse(this);
    }

}
