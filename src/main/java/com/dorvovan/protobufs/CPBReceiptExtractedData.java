package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Unset fields stay null. The DEFAULT_ constants are never applied by the constructor, so readers
 * must handle null themselves.
 */
public final class CPBReceiptExtractedData extends Message {

    public static final String DEFAULT_RETAILER = "";
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final List<CPBReceiptExtractedItem> DEFAULT_ITEMS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String retailer;

    /**
     * Deprecated but still stored, encoded under tag 2, and included in equals and hashCode. Two
     * messages differing only in location are not equal.
     */
    @Deprecated
    @ProtoField(tag = 2, type = Message$Datatype.STRING, deprecated = true)
    public final String location;

    @ProtoField(tag = 3, type = Message$Datatype.STRING)
    public final String date;

    @ProtoField(tag = 4, type = Message$Datatype.STRING)
    public final String phone;

    @ProtoField(tag = 5, type = Message$Datatype.STRING)
    public final String address;

    /**
     * Tag 10 must stay fixed. Renumbering it breaks decoding of data already encoded.
     */
    @ProtoField(tag = 10, label = Message$Label.REPEATED)
    public final List<CPBReceiptExtractedItem> items;

    CPBReceiptExtractedData(CPBReceiptExtractedData$Builder builder) {
        super(builder);
        this.retailer = builder.retailer;
        this.location = builder.location;
        this.date = builder.date;
        this.phone = builder.phone;
        this.address = builder.address;
        // Unmodifiable copy, isolating this message from later edits to the builder's list.
        this.items = immutableCopyOf(builder.items);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBReceiptExtractedData))
            return false;
        CPBReceiptExtractedData o = (CPBReceiptExtractedData) other;
        // Equality covers all six fields, location included. Null equals only null.
        return equals(retailer, o.retailer) && equals(location, o.location) && equals(date, o.date)
                && equals(phone, o.phone) && equals(address, o.address) && equals(items, o.items);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Strings contribute 0 when null and items contributes 1 when null. With every string
            // null and items empty, the result is 0 * 37 + 1 = 1.
            result = (retailer != null) ? retailer.hashCode() : 0;
            result = result * 37 + (location != null ? location.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (items != null ? items.hashCode() : 1);
            // Zero is the "not computed" marker, so a real hash of 0 is recomputed on every call.
            hashCode = result;
        }
        return result;
    }
}
