/*
 * Immutable Wire protobuf message that pairs a CPBOcrJob at tag 1 with a text string at tag 2 and
 * is built through the nested Builder. equals needs both to match, with the job compared through
 * CPBOcrJob.equals, and hashCode folds both in that order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrJobResponse extends Message {

    public static final String DEFAULT_TEXT = "";

    @ProtoField(tag = 1)
    public final CPBOcrJob job;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String text;

    /**
     * text is stored as given, so an unset text is null here rather than DEFAULT_TEXT.
     */
    CPBOcrJobResponse( CPBOcrJobResponse.Builder  builder ) {
        super(builder);

        this.job =  builder.job;
        this.text =  builder.text;

    }

    
    @Override
    public final boolean equals( Object o ) {
        boolean result = false;

        if ( o == this ) {
            result = true;
        } else if ( !( o instanceof CPBOcrJobResponse ) ) {
            result = false;
        } else {
            CPBOcrJobResponse other = (CPBOcrJobResponse) o;

            if ( equals( job, other.job )
                 && equals( text, other.text )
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
            // Example: a null job and text "a" give 0*37 + 97 = 97. That value is cached in the
            // inherited hashCode field, so later calls skip the computation.
            result = ( (   0 + ( job != null ? job.hashCode() : 0 ) ) * 37 ) + ( text != null ? text.hashCode() : 0 );

            hashCode = result;
        }

        return result;
    }


public static final class Builder extends Message.Builder<CPBOcrJobResponse> {

    public CPBOcrJob job;
    public String text;

    public Builder() {

    }

    /**
     * Lets a response be derived from an existing one, for instance by keeping the job and
     * replacing text. A null message gives an empty builder.
     */
    public Builder( CPBOcrJobResponse message ) {
        super(message);

        if ( message != null ) {
            this.job =  message.job;
            this.text =  message.text;
        }
    }

    public final CPBOcrJobResponse.Builder job( final CPBOcrJob value ) {
        this.job = value;
        return this;
    }

    public final CPBOcrJobResponse.Builder text( final String value ) {
        this.text = value;
        return this;
    }

    @Override
    public final CPBOcrJobResponse build() {
        return new CPBOcrJobResponse(this);
    }

}
}
