package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Fields are public and may be assigned directly or through the chained setters. Nothing is
 * validated before build.
 */
public final class CPBReceiptAnnotationsDocument$Builder extends Message$Builder<CPBReceiptAnnotationsDocument> {

    public CPBResourceId id;

    public CPBDateTimeUtc created_datetime_utc;

    public CPBDateTimeUtc modified_datetime_utc;

    /**
     * The id of the receipt.
     */
    public CPBResourceId receipt_id;

    public CPBReceiptAnnotationsDocument$Builder() {
    }

    /**
     * Null gives an empty builder. Otherwise the four references are copied as is, so builder and
     * source message point at the same id and timestamp objects.
     */
    public CPBReceiptAnnotationsDocument$Builder(CPBReceiptAnnotationsDocument message) {
        super(message);
        if (message == null)
            return;
        this.id = message.id;
        this.created_datetime_utc = message.created_datetime_utc;
        this.modified_datetime_utc = message.modified_datetime_utc;
        this.receipt_id = message.receipt_id;
    }

    /**
     * Set {@link CPBReceiptAnnotationsDocument#id id}.
     */
    public final CPBReceiptAnnotationsDocument$Builder id(CPBResourceId id) {
        // Returns this so setters can be chained.
        this.id = id;
        return this;
    }

    /**
     * Set {@link CPBReceiptAnnotationsDocument#created_datetime_utc created_datetime_utc}.
     */
    public final CPBReceiptAnnotationsDocument$Builder created_datetime_utc(CPBDateTimeUtc created_datetime_utc) {
        this.created_datetime_utc = created_datetime_utc;
        return this;
    }

    /**
     * Set {@link CPBReceiptAnnotationsDocument#modified_datetime_utc modified_datetime_utc}.
     */
    public final CPBReceiptAnnotationsDocument$Builder modified_datetime_utc(CPBDateTimeUtc modified_datetime_utc) {
        this.modified_datetime_utc = modified_datetime_utc;
        return this;
    }

    /**
     * Set {@link CPBReceiptAnnotationsDocument#receipt_id receipt_id}.
     */
    public final CPBReceiptAnnotationsDocument$Builder receipt_id(CPBResourceId receipt_id) {
        this.receipt_id = receipt_id;
        return this;
    }

    @Override
    public final CPBReceiptAnnotationsDocument build() {
        // Unset fields stay null in the built message. Each call builds a new message from the
        // current field values.
        return new CPBReceiptAnnotationsDocument(this);
    }
}
