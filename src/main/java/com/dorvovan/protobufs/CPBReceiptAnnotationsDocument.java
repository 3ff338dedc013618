/*
 * Holds two CPBResourceId values and two CPBDateTimeUtc values as a Wire protobuf message with
 * tags 1, 2, 3 and 5; no field uses tag 4. Setters on the Builder store references, and build()
 * hands them to the package-private constructor. new Builder(message) copies them back for
 * editing. Equality needs all four fields to match, and the hash folds them in declaration order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBReceiptAnnotationsDocument extends Message {

    @ProtoField(tag = 1)
    public final CPBResourceId id;

    @ProtoField(tag = 2)
    public final CPBDateTimeUtc created_datetime_utc;

    @ProtoField(tag = 3)
    public final CPBDateTimeUtc modified_datetime_utc;

    /**
     * The id of the receipt.
     */
    @ProtoField(tag = 5)
    public final CPBResourceId receipt_id;

    /**
     * Fields are taken by reference with no checks, so any of them may be null in the built
     * message.
     */
    CPBReceiptAnnotationsDocument(CPBReceiptAnnotationsDocument.Builder builder) {
        super(builder);
        this.id = builder.id;
        this.created_datetime_utc = builder.created_datetime_utc;
        this.modified_datetime_utc = builder.modified_datetime_utc;
        this.receipt_id = builder.receipt_id;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBReceiptAnnotationsDocument))
            return false;
        CPBReceiptAnnotationsDocument o = (CPBReceiptAnnotationsDocument) other;
        // All four must match; two documents that differ only in modified_datetime_utc are
        // unequal.
        return equals(id, o.id) && equals(created_datetime_utc, o.created_datetime_utc)
                && equals(modified_datetime_utc, o.modified_datetime_utc) && equals(receipt_id, o.receipt_id);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (id != null ? id.hashCode() : 0);
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for field hashes 2, 3, 0 and 5 this gives ((2*37+3)*37+0)*37+5 = 105418.
            result = result * 37 + (created_datetime_utc != null ? created_datetime_utc.hashCode() : 0);
            result = result * 37 + (modified_datetime_utc != null ? modified_datetime_utc.hashCode() : 0);
            result = result * 37 + (receipt_id != null ? receipt_id.hashCode() : 0);
            // Cached in the base class field; when every field is null the result is 0, which
            // looks uncached, so it is recomputed each call.
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBReceiptAnnotationsDocument> {

    public CPBResourceId id;

    public CPBDateTimeUtc created_datetime_utc;

    public CPBDateTimeUtc modified_datetime_utc;

    /**
     * The id of the receipt.
     */
    public CPBResourceId receipt_id;

    public Builder() {
    }

    public Builder(CPBReceiptAnnotationsDocument message) {
        super(message);
        // A null message leaves all four builder fields null.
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
    public final CPBReceiptAnnotationsDocument.Builder id(CPBResourceId id) {
        this.id = id;
        return this;
    }

    /**
     * Set {@link CPBReceiptAnnotationsDocument#created_datetime_utc created_datetime_utc}.
     */
    public final CPBReceiptAnnotationsDocument.Builder created_datetime_utc(CPBDateTimeUtc created_datetime_utc) {
        this.created_datetime_utc = created_datetime_utc;
        return this;
    }

    /**
     * Set {@link CPBReceiptAnnotationsDocument#modified_datetime_utc modified_datetime_utc}.
     */
    public final CPBReceiptAnnotationsDocument.Builder modified_datetime_utc(CPBDateTimeUtc modified_datetime_utc) {
        this.modified_datetime_utc = modified_datetime_utc;
        return this;
    }

    /**
     * Set {@link CPBReceiptAnnotationsDocument#receipt_id receipt_id}.
     */
    public final CPBReceiptAnnotationsDocument.Builder receipt_id(CPBResourceId receipt_id) {
        // Like the other setters, this stores the reference unchecked and returns this for
        // chaining.
        this.receipt_id = receipt_id;
        return this;
    }

    @Override
    public final CPBReceiptAnnotationsDocument build() {
        return new CPBReceiptAnnotationsDocument(this);
    }
}
}
