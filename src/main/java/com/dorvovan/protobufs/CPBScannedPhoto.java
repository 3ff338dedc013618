/*
 * Immutable Wire message for a scanned photo. It holds its own resource id, the image as raw
 * bytes, an image key and an image URL, optional links to a receipt and a recipe, a position and a
 * crop rectangle. The private constructor copies all nine fields one to one from the Builder. A
 * Builder can start from an existing photo to produce a modified copy, and equals and hashCode
 * walk the fields in declaration order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CPBScannedPhoto extends Message {

    /**
     * These defaults describe the values to assume for unset fields; the builder and message leave
     * unset fields null rather than filling these in.
     */
    public static final String DEFAULT_IMAGE_KEY = "";
    public static final String DEFAULT_IMAGE_URL = "";
    public static final ByteString DEFAULT_IMAGE_DATA = ByteString.EMPTY;
    public static final Boolean DEFAULT_RETRIEVE_IMAGE_DATA = false;
    public static final Integer DEFAULT_POSITION = 0;

    @ProtoField(tag = 1)
    public final CPBResourceId id;

    /**
     * ByteString is an immutable byte sequence, so sharing it between the builder and the message
     * exposes it to no later mutation.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString image_data;

    @ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean retrieve_image_data;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String image_key;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String image_url;

    @ProtoField(tag = 6)
    public final CPBResourceId receipt_id;

    @ProtoField(tag = 7)
    public final CPBResourceId recipe_id;

    /**
     * Declared uint32 on the wire but held in a signed Integer, so values above Integer.MAX_VALUE
     * appear negative in Java.
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer position;

    @ProtoField(tag = 9)
    public final CPBRect crop_area;

    private CPBScannedPhoto(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.image_data = builder.image_data;
        this.retrieve_image_data = builder.retrieve_image_data;
        this.image_key = builder.image_key;
        this.image_url = builder.image_url;
        this.receipt_id = builder.receipt_id;
        this.recipe_id = builder.recipe_id;
        this.position = builder.position;
        this.crop_area = builder.crop_area;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBScannedPhoto)) return false;
        CPBScannedPhoto o = (CPBScannedPhoto) other;
        // All nine fields must match, so a difference in the image bytes alone makes two photos
        // unequal.
        return equals(id, o.id)
                && equals(image_data, o.image_data)
                && equals(retrieve_image_data, o.retrieve_image_data)
                && equals(image_key, o.image_key)
                && equals(image_url, o.image_url)
                && equals(receipt_id, o.receipt_id)
                && equals(recipe_id, o.recipe_id)
                && equals(position, o.position)
                && equals(crop_area, o.crop_area);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order with multiplier 37, in int arithmetic that
            // wraps on overflow. With only id set (hash h) and every other field null, the result
            // is h * 37^8.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (image_data != null ? image_data.hashCode() : 0);
            result = result * 37 + (retrieve_image_data != null ? retrieve_image_data.hashCode() : 0);
            result = result * 37 + (image_key != null ? image_key.hashCode() : 0);
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (receipt_id != null ? receipt_id.hashCode() : 0);
            result = result * 37 + (recipe_id != null ? recipe_id.hashCode() : 0);
            result = result * 37 + (position != null ? position.hashCode() : 0);
            result = result * 37 + (crop_area != null ? crop_area.hashCode() : 0);
            // The result is cached in the inherited field, and a total that lands on 0 is
            // recomputed on the next call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CPBScannedPhoto> {

        public CPBResourceId id;

        public ByteString image_data;

        public Boolean retrieve_image_data;

        public String image_key;

        public String image_url;

        public CPBResourceId receipt_id;

        public CPBResourceId recipe_id;

        public Integer position;

        public CPBRect crop_area;

        public Builder() {
            super();
        }

        public Builder(CPBScannedPhoto message) {
            super(message);
            // A null source leaves every field null, the same as new Builder().
            if (message == null) return;
            this.id = message.id;
            this.image_data = message.image_data;
            this.retrieve_image_data = message.retrieve_image_data;
            this.image_key = message.image_key;
            this.image_url = message.image_url;
            this.receipt_id = message.receipt_id;
            this.recipe_id = message.recipe_id;
            this.position = message.position;
            this.crop_area = message.crop_area;
        }

        /**
         * Each setter stores its argument as is, including null, and returns this builder so that
         * calls can be chained.
         */
        public Builder id(CPBResourceId id) {
            this.id = id;
            return this;
        }

        public Builder image_data(ByteString image_data) {
            this.image_data = image_data;
            return this;
        }

        public Builder retrieve_image_data(Boolean retrieve_image_data) {
            this.retrieve_image_data = retrieve_image_data;
            return this;
        }

        public Builder image_key(String image_key) {
            this.image_key = image_key;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder receipt_id(CPBResourceId receipt_id) {
            this.receipt_id = receipt_id;
            return this;
        }

        public Builder recipe_id(CPBResourceId recipe_id) {
            this.recipe_id = recipe_id;
            return this;
        }

        public Builder position(Integer position) {
            this.position = position;
            return this;
        }

        public Builder crop_area(CPBRect crop_area) {
            this.crop_area = crop_area;
            return this;
        }

        @Override
        public CPBScannedPhoto build() {
            // build() performs no checks, so any field left unset is null in the message.
            return new CPBScannedPhoto(this);
        }
    }
}
