package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters return this for chaining and accept null to clear a field. build() can be called
 * repeatedly.
 */
public final class CPBOcrJob$Builder extends Message$Builder<CPBOcrJob> {

    public Integer deprecated_job_id;
    public String config_name;
    public CPBOcrDataTree data_tree;
    public String options;
    public String job_id;

    public CPBOcrJob$Builder() {

    }

    public CPBOcrJob$Builder( CPBOcrJob message ) {
        super(message);

        if ( message != null ) {
            this.deprecated_job_id =  message.deprecated_job_id;
            this.config_name =  message.config_name;
            // Copies the reference, so the source message and the builder share one data tree
            // instance.
            this.data_tree =  message.data_tree;
            this.options =  message.options;
            this.job_id =  message.job_id;
        }
    }

    /**
     * Deprecated in the API only. The value is still stored and still affects equals and hashCode.
     */
    @Deprecated
    public final CPBOcrJob$Builder deprecated_job_id( final Integer value ) {
        this.deprecated_job_id = value;
        return this;
    }

    public final CPBOcrJob$Builder config_name( final String value ) {
        this.config_name = value;
        return this;
    }

    public final CPBOcrJob$Builder data_tree( final CPBOcrDataTree value ) {
        this.data_tree = value;
        return this;
    }

    public final CPBOcrJob$Builder options( final String value ) {
        this.options = value;
        return this;
    }

    public final CPBOcrJob$Builder job_id( final String value ) {
        this.job_id = value;
        return this;
    }

    @Override
    public final CPBOcrJob build() {
        return new CPBOcrJob(this);
    }

}
