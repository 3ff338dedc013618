/*
 * Holds six string fields (image_key, id, image_url, date, original and dir) under tags 1 to 6 as
 * a Wire protobuf message. Values go from Builder setters through build() into the package-private
 * constructor. new Builder(message) brings them back out for editing. equals needs all six strings
 * to match. hashCode combines them in tag order and caches the result in the base class.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBReceiptImageMetadata extends Message {

    /**
     * Empty-string defaults that the constructor doesn't apply; an unset field stays null, and
     * null and "" hash differently only in that "" also hashes to 0.
     */
    public static final String DEFAULT_IMAGE_KEY = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_IMAGE_URL = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_ORIGINAL = "";
    public static final String DEFAULT_DIR = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String image_key;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String id;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String image_url;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String date;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String original;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String dir;

    /**
     * Strings are shared by reference, which needs no copy because String is immutable.
     */
    CPBReceiptImageMetadata(CPBReceiptImageMetadata.Builder builder) {
        super(builder);
        this.image_key = builder.image_key;
        this.id = builder.id;
        this.image_url = builder.image_url;
        this.date = builder.date;
        this.original = builder.original;
        this.dir = builder.dir;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBReceiptImageMetadata))
            return false;
        CPBReceiptImageMetadata o = (CPBReceiptImageMetadata) other;
        // Any single differing string, such as dir alone, makes two instances unequal.
        return equals(image_key, o.image_key) && equals(id, o.id) && equals(image_url, o.image_url)
                && equals(date, o.date) && equals(original, o.original) && equals(dir, o.dir);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Hashes fold in tag order as result*37 plus the field's hash, with null as 0; with
            // only id set to "a" (hash 97) the result is 97 multiplied by 37 four times,
            // 97*1874161 = 181793617.
            result = (image_key != null ? image_key.hashCode() : 0);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (original != null ? original.hashCode() : 0);
            result = result * 37 + (dir != null ? dir.hashCode() : 0);
            // 0 marks "not computed", so an instance whose strings are all null or empty is
            // rehashed on every call.
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBReceiptImageMetadata> {

    public String image_key;

    public String id;

    public String image_url;

    public String date;

    public String original;

    public String dir;

    public Builder() {
    }

    public Builder(CPBReceiptImageMetadata message) {
        super(message);
        // A null message yields a builder with every field null.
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
    public final CPBReceiptImageMetadata.Builder image_key(String image_key) {
        this.image_key = image_key;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#id id}.
     */
    public final CPBReceiptImageMetadata.Builder id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#image_url image_url}.
     */
    public final CPBReceiptImageMetadata.Builder image_url(String image_url) {
        this.image_url = image_url;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#date date}.
     */
    public final CPBReceiptImageMetadata.Builder date(String date) {
        this.date = date;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#original original}.
     */
    public final CPBReceiptImageMetadata.Builder original(String original) {
        this.original = original;
        return this;
    }

    /**
     * Set {@link CPBReceiptImageMetadata#dir dir}.
     */
    public final CPBReceiptImageMetadata.Builder dir(String dir) {
        // Returns this so setters chain before build(); no setter checks its value.
        this.dir = dir;
        return this;
    }

    @Override
    public final CPBReceiptImageMetadata build() {
        return new CPBReceiptImageMetadata(this);
    }
}
}
