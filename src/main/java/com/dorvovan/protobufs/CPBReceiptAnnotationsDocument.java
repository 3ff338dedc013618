package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Tag numbers fix the wire layout. receipt_id sits at tag 5, and renumbering any field breaks
 * decoding of stored documents.
 */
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

    CPBReceiptAnnotationsDocument(CPBReceiptAnnotationsDocument$Builder builder) {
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
        // Equal only when all four fields match, with null equal only to null.
        return equals(id, o.id) && equals(created_datetime_utc, o.created_datetime_utc)
                && equals(modified_datetime_utc, o.modified_datetime_utc) && equals(receipt_id, o.receipt_id);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each field folds in as result * 37 + hash, and null counts as 0. With only id set
            // and hashing to 1, the result is 37^3 = 50653. With only receipt_id set and hashing
            // to 2, the result is 2. Overflow wraps silently.
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (created_datetime_utc != null ? created_datetime_utc.hashCode() : 0);
            result = result * 37 + (modified_datetime_utc != null ? modified_datetime_utc.hashCode() : 0);
            result = result * 37 + (receipt_id != null ? receipt_id.hashCode() : 0);
            // Cached in the inherited field. A result of 0, for example with all fields null, is
            // recomputed each call.
            hashCode = result;
        }
        return result;
    }
}
