/*
 * Immutable Wire protobuf message that describes one OCR job. It holds a legacy integer id at tag
 * 1 marked deprecated, a config name, a nested CPBOcrDataTree, an options string and a string
 * job_id at tag 5. It is built through the nested Builder and is itself nested in CPBOcrJobRequest
 * and CPBOcrJobResponse. equals and hashCode walk all five fields in declaration order and use
 * data_tree's own equals and hashCode, so two jobs match only when their trees match too.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrJob extends Message {

    public static final Integer DEFAULT_DEPRECATED_JOB_ID = 0;
    public static final String DEFAULT_CONFIG_NAME = "";
    public static final String DEFAULT_OPTIONS = "";
    public static final String DEFAULT_JOB_ID = "";

    @ProtoField(deprecated = true, tag = 1, type = Message.Datatype.INT32 )
    @Deprecated
    public final Integer deprecated_job_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String config_name;

    @ProtoField(tag = 3)
    public final CPBOcrDataTree data_tree;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String options;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String job_id;

    /**
     * Fields are taken from the builder by reference, so data_tree is the same CPBOcrDataTree
     * object the builder held; its fields are final, so neither side can change it.
     */
    CPBOcrJob( CPBOcrJob.Builder  builder ) {
        super(builder);

        this.deprecated_job_id =  builder.deprecated_job_id;
        this.config_name =  builder.config_name;
        this.data_tree =  builder.data_tree;
        this.options =  builder.options;
        this.job_id =  builder.job_id;

    }

    
    @Override
    public final boolean equals( Object o ) {
        boolean result = false;

        if ( o == this ) {
            result = true;
        } else if ( !( o instanceof CPBOcrJob ) ) {
            result = false;
        } else {
            CPBOcrJob other = (CPBOcrJob) o;

            // Fields are compared in order and the && chain stops at the first mismatch.
            // deprecated_job_id still counts, so two jobs that differ only in the legacy id are
            // unequal.
            if ( equals( deprecated_job_id, other.deprecated_job_id )
                 && equals( config_name, other.config_name )
                 && equals( data_tree, other.data_tree )
                 && equals( options, other.options )
                 && equals( job_id, other.job_id )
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
            // Folds the five fields with multiplier 37, and null fields add 0. With only
            // config_name "a" set (hash 97), the steps give 97, then 3589, 132793 and 4913341.
            result = ( (   0 + ( deprecated_job_id != null ? deprecated_job_id.hashCode() : 0 ) ) * 37 ) + ( config_name != null ? config_name.hashCode() : 0 );
            result = ( result * 37 ) + ( data_tree != null ? data_tree.hashCode() : 0 );
            result = ( result * 37 ) + ( options != null ? options.hashCode() : 0 );
            result = ( result * 37 ) + ( job_id != null ? job_id.hashCode() : 0 );

            hashCode = result;
        }

        return result;
    }


public static final class Builder extends Message.Builder<CPBOcrJob> {

    public Integer deprecated_job_id;
    public String config_name;
    public CPBOcrDataTree data_tree;
    public String options;
    public String job_id;

    public Builder() {

    }

    /**
     * Starts from an existing job so a caller can change one field and build a new job. A null
     * message leaves every field null.
     */
    public Builder( CPBOcrJob message ) {
        super(message);

        if ( message != null ) {
            this.deprecated_job_id =  message.deprecated_job_id;
            this.config_name =  message.config_name;
            this.data_tree =  message.data_tree;
            this.options =  message.options;
            this.job_id =  message.job_id;
        }
    }

    @Deprecated
    public final CPBOcrJob.Builder deprecated_job_id( final Integer value ) {
        this.deprecated_job_id = value;
        return this;
    }

    public final CPBOcrJob.Builder config_name( final String value ) {
        this.config_name = value;
        return this;
    }

    public final CPBOcrJob.Builder data_tree( final CPBOcrDataTree value ) {
        this.data_tree = value;
        return this;
    }

    public final CPBOcrJob.Builder options( final String value ) {
        this.options = value;
        return this;
    }

    public final CPBOcrJob.Builder job_id( final String value ) {
        this.job_id = value;
        return this;
    }

    @Override
    public final CPBOcrJob build() {
        return new CPBOcrJob(this);
    }

}
}
