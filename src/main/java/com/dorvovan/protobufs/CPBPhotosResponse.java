/*
 * Carries a repeated list of scanned photos in an immutable Wire response. The Builder's photos
 * setter runs the list through checkForNulls, and the constructor stores the builder list after
 * passing it through immutableCopyOf. equals compares the lists, and the hash is cached after the
 * first call.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Represents a response carrying a list of scanned photos
 */
public final class CPBPhotosResponse extends Message {

    public static final List<CPBScannedPhoto> DEFAULT_PHOTOS = Collections.emptyList();

    /** The scanned photos */
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<CPBScannedPhoto> photos;

    CPBPhotosResponse(CPBPhotosResponse.Builder builder) {
        super(builder);
        this.photos = immutableCopyOf(builder.photos);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPhotosResponse)) {
            return false;
        }
        return equals(this.photos, ((CPBPhotosResponse) other).photos);
    }

    public final int hashCode() {
        // A null list hashes to 1, the same value the List contract gives an empty list, so a
        // missing list and an empty one share a hash and, being nonzero, that hash is cached.
        int result = this.hashCode;
        if (result == 0) {
            if (this.photos != null) {
                result = this.photos.hashCode();
            } else {
                result = 1;
            }
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPhotosResponse> {

    public List<CPBScannedPhoto> photos;

    public Builder(CPBPhotosResponse message) {
        super(message);
        if (message != null) {
            // Seeds the builder from an existing message's photos through copyOf; null leaves
            // photos unset.
            this.photos = CPBPhotosResponse.copyOf(message.photos);
        }
    }

    public final CPBPhotosResponse.Builder photos(List<CPBScannedPhoto> photos) {
        this.photos = checkForNulls(photos);
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBPhotosResponse build() {
        return new CPBPhotosResponse(this);
    }
}
}
