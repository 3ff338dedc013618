package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wraps one job. Equality and hash depend only on that job, so requests with equal jobs are
 * interchangeable as map keys.
 */
public final class CPBOcrJobRequest extends Message {


    @ProtoField(tag = 1)
    public final CPBOcrJob job;

    CPBOcrJobRequest( CPBOcrJobRequest$Builder  builder ) {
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
            // With a single field there is no multiplier: the hash is job.hashCode(), or 0 when
            // job is null.
            result = ( (   0 + ( job != null ? job.hashCode() : 0 ) ) );

            hashCode = result;
        }

        return result;
    }

}
