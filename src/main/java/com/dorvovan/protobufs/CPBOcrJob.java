package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class CPBOcrJob extends Message {

    /**
     * The constructor applies none of these defaults. An unset field reads as null, and callers
     * must substitute the default themselves.
     */
    public static final Integer DEFAULT_DEPRECATED_JOB_ID = 0;
    public static final String DEFAULT_CONFIG_NAME = "";
    public static final String DEFAULT_OPTIONS = "";
    public static final String DEFAULT_JOB_ID = "";

    /**
     * Tag 1 must stay with this field. Giving it to another field would make already encoded jobs
     * decode into the wrong field.
     */
    @ProtoField(deprecated = true, tag = 1, type = Message$Datatype.INT32 )
    @Deprecated
    public final Integer deprecated_job_id;

    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public final String config_name;

    @ProtoField(tag = 3)
    public final CPBOcrDataTree data_tree;

    @ProtoField(tag = 4, type = Message$Datatype.STRING)
    public final String options;

    @ProtoField(tag = 5, type = Message$Datatype.STRING)
    public final String job_id;

    CPBOcrJob( CPBOcrJob$Builder  builder ) {
        super(builder);

        this.deprecated_job_id =  builder.deprecated_job_id;
        this.config_name =  builder.config_name;
        // The nested data tree is shared by reference with the builder.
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

            // Every field counts, including the deprecated one and the whole nested data tree.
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

        // Fields are final, so the cached value never goes stale. Example: with only job_id "a"
        // set, every earlier step stays 0 and the result is 0 * 37 + 97 = 97.
        if ( result == 0 ) {
            result = ( (   0 + ( deprecated_job_id != null ? deprecated_job_id.hashCode() : 0 ) ) * 37 ) + ( config_name != null ? config_name.hashCode() : 0 );
            result = ( result * 37 ) + ( data_tree != null ? data_tree.hashCode() : 0 );
            result = ( result * 37 ) + ( options != null ? options.hashCode() : 0 );
            result = ( result * 37 ) + ( job_id != null ? job_id.hashCode() : 0 );

            hashCode = result;
        }

        return result;
    }

}
