package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters return this for chaining. Each build() makes a new message from the current field
 * values, so the builder can be reused.
 */
public final class CPBOcrDataTree$Builder extends Message$Builder<CPBOcrDataTree> {

    public String bucket_name;
    public String path;

    public CPBOcrDataTree$Builder() {

    }

    public CPBOcrDataTree$Builder( CPBOcrDataTree message ) {
        super(message);

        // A null message leaves every field null, the same as the empty constructor.
        if ( message != null ) {
            this.bucket_name =  message.bucket_name;
            this.path =  message.path;
        }
    }

    public final CPBOcrDataTree$Builder bucket_name( final String value ) {
        this.bucket_name = value;
        return this;
    }

    public final CPBOcrDataTree$Builder path( final String value ) {
        this.path = value;
        return this;
    }

    @Override
    public final CPBOcrDataTree build() {
        return new CPBOcrDataTree(this);
    }

}
