/*
 * Wraps one scanned photo in an immutable Wire request message, which is assembled through the
 * nested Builder and frozen by build(). Equality and the cached hash depend only on the photo.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Represents a request carrying a scanned photo
 */
public final class CPBPhotoRequest extends Message {

    /** The scanned photo */
    @ProtoField(tag = 1)
    public final CPBScannedPhoto photo;

    CPBPhotoRequest(CPBPhotoRequest.Builder builder) {
        super(builder);
        this.photo = builder.photo;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPhotoRequest)) {
            return false;
        }
        return equals(this.photo, ((CPBPhotoRequest) other).photo);
    }

    public final int hashCode() {
        // The photo's hash is stored in the inherited hashCode field after the first call; with a
        // null photo the result is 0 and is recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            if (this.photo != null) {
                result = this.photo.hashCode();
            } else {
                result = 0;
            }
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPhotoRequest> {

    public CPBScannedPhoto photo;

    /**
     * Copies the photo from an existing request, or nothing when given null.
     */
    public Builder(CPBPhotoRequest message) {
        super(message);
        if (message != null) {
            this.photo = message.photo;
        }
    }

    public final CPBPhotoRequest.Builder photo(CPBScannedPhoto photo) {
        this.photo = photo;
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBPhotoRequest build() {
        return new CPBPhotoRequest(this);
    }
}
}
