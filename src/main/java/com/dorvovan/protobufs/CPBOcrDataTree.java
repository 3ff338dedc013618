/*
 * Immutable protobuf message, built on the Wire library, that carries two strings: bucket_name at
 * tag 1 and path at tag 2; CPBOcrJob holds one as its data_tree. Instances come only from the
 * nested Builder. Callers set fields through its chained setters, then build() passes the builder
 * to the package-private constructor, which copies each field. equals and hashCode both cover
 * exactly these two fields, so two trees with the same pair act as the same map key.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrDataTree extends Message {

    public static final String DEFAULT_BUCKET_NAME = "";
    public static final String DEFAULT_PATH = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String bucket_name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String path;

    /**
     * Unset builder fields stay null here, because this constructor does not apply the DEFAULT_
     * constants.
     */
    CPBOcrDataTree( CPBOcrDataTree.Builder  builder ) {
        super(builder);

        this.bucket_name =  builder.bucket_name;
        this.path =  builder.path;

    }

    
    @Override
    public final boolean equals( Object o ) {
        boolean result = false;

        if ( o == this ) {
            result = true;
        } else if ( !( o instanceof CPBOcrDataTree ) ) {
            result = false;
        } else {
            CPBOcrDataTree other = (CPBOcrDataTree) o;

            if ( equals( bucket_name, other.bucket_name )
                 && equals( path, other.path )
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
        // The inherited hashCode field caches the result, and 0 means not yet computed. Example:
        // bucket_name "a" (hash 97) with a null path gives 97*37 + 0 = 3589, which is stored for
        // later calls. Two null fields give 0, which is recomputed on every call.
        int result = hashCode;

        if ( result == 0 ) {
            result = ( (   0 + ( bucket_name != null ? bucket_name.hashCode() : 0 ) ) * 37 ) + ( path != null ? path.hashCode() : 0 );

            hashCode = result;
        }

        return result;
    }


public static final class Builder extends Message.Builder<CPBOcrDataTree> {

    public String bucket_name;
    public String path;

    public Builder() {

    }

    public Builder( CPBOcrDataTree message ) {
        super(message);

        if ( message != null ) {
            this.bucket_name =  message.bucket_name;
            this.path =  message.path;
        }
    }

    public final CPBOcrDataTree.Builder bucket_name( final String value ) {
        this.bucket_name = value;
        return this;
    }

    public final CPBOcrDataTree.Builder path( final String value ) {
        this.path = value;
        return this;
    }

    @Override
    public final CPBOcrDataTree build() {
        return new CPBOcrDataTree(this);
    }

}
}
