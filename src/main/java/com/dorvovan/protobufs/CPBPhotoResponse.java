/*
 * Carries one scanned photo in an immutable Wire response, built through the nested Builder;
 * equals and the cached hash look only at that photo.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Represents a response carrying a scanned photo
 */
public final class CPBPhotoResponse extends Message {

    /** The scanned photo */
    @ProtoField(tag = 1)
    public final CPBScannedPhoto photo;

    CPBPhotoResponse(CPBPhotoResponse.Builder builder) {
        super(builder);
        this.photo = builder.photo;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPhotoResponse)) {
            return false;
        }
        return equals(this.photo, ((CPBPhotoResponse) other).photo);
    }

    public final int hashCode() {
        // The first call stores the photo's hash in the inherited hashCode field; a null photo
        // yields 0, which counts as uncomputed and is worked out again on each call.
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

public static final class Builder extends Message.Builder<CPBPhotoResponse> {

    public CPBScannedPhoto photo;

    /**
     * Takes the photo from an existing response; given null, the builder starts empty.
     */
    public Builder(CPBPhotoResponse message) {
        super(message);
        if (message != null) {
            this.photo = message.photo;
        }
    }

    public final CPBPhotoResponse.Builder photo(CPBScannedPhoto photo) {
        this.photo = photo;
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBPhotoResponse build() {
        return new CPBPhotoResponse(this);
    }
}
}
