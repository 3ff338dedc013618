package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Fields are public and can be assigned directly or through the chained setters. No value is
 * validated before build.
 */
public final class CPBReceiptImageMetadata$Builder extends Message$Builder<CPBReceiptImageMetadata> {

    public String image_key;

    public String id;

    public String image_url;

    public String date;

    public String original;

    public String dir;

    public CPBReceiptImageMetadata$Builder() {
    }

    /**
     * Null produces an empty builder. Otherwise all six string references are taken from the
     * source message unchanged.
     */
    public CPBReceiptImageMetadata$Builder(CPBReceiptImageMetadata message) {
        super(message);
        if (message == null)
            return;
        this.image_key = message.image_key;
        this.id = message.id;
        this.image_url = message.image_url;
        this.date = message.date;
        this.original = message.original;
        this.dir = message.dir;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#image_key image_key}.
     */
    public final CPBReceiptImageMetadata$Builder image_key(String image_key) {
        // Returns this so setters can be chained.
        this.image_key = image_key;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#id id}.
     */
    public final CPBReceiptImageMetadata$Builder id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#image_url image_url}.
     */
    public final CPBReceiptImageMetadata$Builder image_url(String image_url) {
        this.image_url = image_url;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#date date}.
     */
    public final CPBReceiptImageMetadata$Builder date(String date) {
        this.date = date;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#original original}.
     */
    public final CPBReceiptImageMetadata$Builder original(String original) {
        this.original = original;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#dir dir}.
     */
    public final CPBReceiptImageMetadata$Builder dir(String dir) {
        this.dir = dir;
        return this;
    }

    @Override
    public final CPBReceiptImageMetadata build() {
        // Fields left unset are null in the result. Each call builds a new message from the
        // builder's current values.
        return new CPBReceiptImageMetadata(this);
    }
}
