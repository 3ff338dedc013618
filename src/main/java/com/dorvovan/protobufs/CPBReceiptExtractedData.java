/*
 * Holds five string fields under tags 1 to 5 and a repeated list of CPBReceiptExtractedItem under
 * tag 10 as a Wire protobuf message. Builder setters feed build(), which calls the package-private
 * constructor; it keeps the strings by reference and turns the item list into an immutable copy.
 * new Builder(message) reverses that for editing. The deprecated location field still takes part
 * in construction, equality and hashing like any other field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBReceiptExtractedData extends Message {

    /**
     * Empty-string defaults that the constructor never applies, so a field left unset on the
     * builder is null in the message, not "".
     */
    public static final String DEFAULT_RETAILER = "";
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final List<CPBReceiptExtractedItem> DEFAULT_ITEMS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String retailer;

    /**
     * Deprecated both in Java and in the field annotation, yet it is still copied, compared and
     * hashed, so setting it changes equality.
     */
    @Deprecated
    @ProtoField(tag = 2, type = Message.Datatype.STRING, deprecated = true)
    public final String location;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String date;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String phone;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String address;

    @ProtoField(tag = 10, label = Message.Label.REPEATED)
    public final List<CPBReceiptExtractedItem> items;

    CPBReceiptExtractedData(CPBReceiptExtractedData.Builder builder) {
        super(builder);
        this.retailer = builder.retailer;
        this.location = builder.location;
        this.date = builder.date;
        this.phone = builder.phone;
        this.address = builder.address;
        // Only items needs copying; the strings are immutable already.
        this.items = immutableCopyOf(builder.items);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBReceiptExtractedData))
            return false;
        CPBReceiptExtractedData o = (CPBReceiptExtractedData) other;
        // All six fields must match, including the deprecated location.
        return equals(retailer, o.retailer) && equals(location, o.location) && equals(date, o.date)
                && equals(phone, o.phone) && equals(address, o.address) && equals(items, o.items);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (retailer != null) ? retailer.hashCode() : 0;
            result = result * 37 + (location != null ? location.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            // A null items list adds 1 rather than 0, matching an empty list's hash; with every
            // field null each earlier step gives 0, then 0*37+1 = 1.
            result = result * 37 + (items != null ? items.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBReceiptExtractedData> {

    public String retailer;

    public String location;

    public String date;

    public String phone;

    public String address;

    public List<CPBReceiptExtractedItem> items;

    public Builder() {
    }

    public Builder(CPBReceiptExtractedData message) {
        super(message);
        if (message == null)
            return;
        this.retailer = message.retailer;
        this.location = message.location;
        this.date = message.date;
        this.phone = message.phone;
        this.address = message.address;
        // The item list is copied so it can be edited in the builder while the message's list
        // stays unchanged.
        this.items = CPBReceiptExtractedData.copyOf(message.items);
    }

    /**
     * Set {@link CPBReceiptExtractedData#retailer retailer}.
     */
    public final CPBReceiptExtractedData.Builder retailer(String retailer) {
        this.retailer = retailer;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#location location}.
     */
    @Deprecated
    public final CPBReceiptExtractedData.Builder location(String location) {
        // Still stores the value even though it is deprecated, and it returns this like the other
        // setters.
        this.location = location;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#date date}.
     */
    public final CPBReceiptExtractedData.Builder date(String date) {
        this.date = date;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#phone phone}.
     */
    public final CPBReceiptExtractedData.Builder phone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#address address}.
     */
    public final CPBReceiptExtractedData.Builder address(String address) {
        this.address = address;
        return this;
    }

    /**
     * Sets {@link CPBReceiptExtractedData#items items}.
     */
    public final CPBReceiptExtractedData.Builder items(List<CPBReceiptExtractedItem> items) {
        // Unlike the string setters, this passes the list through checkForNulls before storing it.
        this.items = checkForNulls(items);
        return this;
    }

    @Override
    public final CPBReceiptExtractedData build() {
        return new CPBReceiptExtractedData(this);
    }
}
}
