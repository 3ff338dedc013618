package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable counterpart of CPBReceiptExtractedData. Public fields may be set directly, and nothing
 * is checked until a list setter runs.
 */
public final class CPBReceiptExtractedData$Builder extends Message$Builder<CPBReceiptExtractedData> {

    public String retailer;

    public String location;

    public String date;

    public String phone;

    public String address;

    public List<CPBReceiptExtractedItem> items;

    public CPBReceiptExtractedData$Builder() {
    }

    /**
     * Null gives an empty builder. Otherwise strings are shared, and items becomes a mutable copy
     * so builder edits leave the source message unchanged.
     */
    public CPBReceiptExtractedData$Builder(CPBReceiptExtractedData message) {
        super(message);
        if (message == null)
            return;
        this.retailer = message.retailer;
        this.location = message.location;
        this.date = message.date;
        this.phone = message.phone;
        this.address = message.address;
        this.items = CPBReceiptExtractedData.copyOf(message.items);
    }

    /**
     * Set {@link CPBReceiptExtractedData#retailer retailer}.
     */
    public final CPBReceiptExtractedData$Builder retailer(String retailer) {
        this.retailer = retailer;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#location location}.
     */
    @Deprecated
    public final CPBReceiptExtractedData$Builder location(String location) {
        // Still sets the field that build passes into the message. Marking it deprecated does not
        // stop it from being encoded or compared.
        this.location = location;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#date date}.
     */
    public final CPBReceiptExtractedData$Builder date(String date) {
        this.date = date;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#phone phone}.
     */
    public final CPBReceiptExtractedData$Builder phone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Set {@link CPBReceiptExtractedData#address address}.
     */
    public final CPBReceiptExtractedData$Builder address(String address) {
        this.address = address;
        return this;
    }

    /**
     * Sets {@link CPBReceiptExtractedData#items items}.
     */
    public final CPBReceiptExtractedData$Builder items(List<CPBReceiptExtractedItem> items) {
        // checkForNulls rejects null elements. Assigning the public items field directly skips the
        // check.
        this.items = checkForNulls(items);
        return this;
    }

    @Override
    public final CPBReceiptExtractedData build() {
        // Each call builds a new message. The items list is copied again, so one builder can
        // safely produce several messages.
        return new CPBReceiptExtractedData(this);
    }
}
