package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Fields are public and unsynchronized. A builder shared across threads needs outside locking.
 */
public final class CPBOcrReceiptImage$Builder extends Message$Builder<CPBOcrReceiptImage> {

    public CPBResourceId household_id;
    public CPBResourceId receipt_id;
    public CPBResourceId photo_id;
    public String image_url;
    public CPBDateTimeUtc upload_date;

    public CPBOcrReceiptImage$Builder() {

    }

    public CPBOcrReceiptImage$Builder( CPBOcrReceiptImage message ) {
        super(message);

        if ( message != null ) {
            // Shallow copy: the resource ids and the upload date are shared with the source
            // message.
            this.household_id =  message.household_id;
            this.receipt_id =  message.receipt_id;
            this.photo_id =  message.photo_id;
            this.image_url =  message.image_url;
            this.upload_date =  message.upload_date;
        }
    }

    /**
     * Passing null clears the field, and the built message then holds null.
     */
    public final CPBOcrReceiptImage$Builder household_id( final CPBResourceId value ) {
        this.household_id = value;
        return this;
    }

    public final CPBOcrReceiptImage$Builder receipt_id( final CPBResourceId value ) {
        this.receipt_id = value;
        return this;
    }

    public final CPBOcrReceiptImage$Builder photo_id( final CPBResourceId value ) {
        this.photo_id = value;
        return this;
    }

    public final CPBOcrReceiptImage$Builder image_url( final String value ) {
        // The URL is stored as given. No format check happens here.
        this.image_url = value;
        return this;
    }

    public final CPBOcrReceiptImage$Builder upload_date( final CPBDateTimeUtc value ) {
        this.upload_date = value;
        return this;
    }

    @Override
    public final CPBOcrReceiptImage build() {
        return new CPBOcrReceiptImage(this);
    }

}
