/*
 * Immutable Wire protobuf message that describes one receipt image at tags 1 to 5. It holds three
 * CPBResourceId references (household, receipt and photo), the image URL as a string and an upload
 * time as CPBDateTimeUtc. It is assembled with the nested Builder, whose chained setters fill
 * public fields that build() hands to the package-private constructor. equals and hashCode cover
 * all five fields in the same order and use the nested types' own equals and hashCode for the ids
 * and the date.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrReceiptImage extends Message {

    public static final String DEFAULT_IMAGE_URL = "";

    @ProtoField(tag = 1)
    public final CPBResourceId household_id;

    @ProtoField(tag = 2)
    public final CPBResourceId receipt_id;

    @ProtoField(tag = 3)
    public final CPBResourceId photo_id;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String image_url;

    @ProtoField(tag = 5)
    public final CPBDateTimeUtc upload_date;

    /**
     * Each field is taken from the builder unchanged, and nothing checks that an id is present, so
     * a message with every field null can be built.
     */
    CPBOcrReceiptImage( CPBOcrReceiptImage.Builder  builder ) {
        super(builder);

        this.household_id =  builder.household_id;
        this.receipt_id =  builder.receipt_id;
        this.photo_id =  builder.photo_id;
        this.image_url =  builder.image_url;
        this.upload_date =  builder.upload_date;

    }

    
    @Override
    public final boolean equals( Object o ) {
        boolean result = false;

        // A null o fails the instanceof test below, so equals(null) returns false without
        // comparing any field.
        if ( o == this ) {
            result = true;
        } else if ( !( o instanceof CPBOcrReceiptImage ) ) {
            result = false;
        } else {
            CPBOcrReceiptImage other = (CPBOcrReceiptImage) o;

            if ( equals( household_id, other.household_id )
                 && equals( receipt_id, other.receipt_id )
                 && equals( photo_id, other.photo_id )
                 && equals( image_url, other.image_url )
                 && equals( upload_date, other.upload_date )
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
            // Folds the five field hashes with multiplier 37 in declaration order. With only
            // image_url "a" (hash 97) set, the steps give 0, 0, 97, then 97*37 = 3589.
            result = ( (   0 + ( household_id != null ? household_id.hashCode() : 0 ) ) * 37 ) + ( receipt_id != null ? receipt_id.hashCode() : 0 );
            result = ( result * 37 ) + ( photo_id != null ? photo_id.hashCode() : 0 );
            result = ( result * 37 ) + ( image_url != null ? image_url.hashCode() : 0 );
            result = ( result * 37 ) + ( upload_date != null ? upload_date.hashCode() : 0 );

            hashCode = result;
        }

        return result;
    }


public static final class Builder extends Message.Builder<CPBOcrReceiptImage> {

    public CPBResourceId household_id;
    public CPBResourceId receipt_id;
    public CPBResourceId photo_id;
    public String image_url;
    public CPBDateTimeUtc upload_date;

    public Builder() {

    }

    /**
     * Copies all five fields from message so one of them can be changed before building again. A
     * null message leaves the builder empty.
     */
    public Builder( CPBOcrReceiptImage message ) {
        super(message);

        if ( message != null ) {
            this.household_id =  message.household_id;
            this.receipt_id =  message.receipt_id;
            this.photo_id =  message.photo_id;
            this.image_url =  message.image_url;
            this.upload_date =  message.upload_date;
        }
    }

    public final CPBOcrReceiptImage.Builder household_id( final CPBResourceId value ) {
        this.household_id = value;
        return this;
    }

    public final CPBOcrReceiptImage.Builder receipt_id( final CPBResourceId value ) {
        this.receipt_id = value;
        return this;
    }

    public final CPBOcrReceiptImage.Builder photo_id( final CPBResourceId value ) {
        this.photo_id = value;
        return this;
    }

    public final CPBOcrReceiptImage.Builder image_url( final String value ) {
        this.image_url = value;
        return this;
    }

    public final CPBOcrReceiptImage.Builder upload_date( final CPBDateTimeUtc value ) {
        this.upload_date = value;
        return this;
    }

    @Override
    public final CPBOcrReceiptImage build() {
        return new CPBOcrReceiptImage(this);
    }

}
}
