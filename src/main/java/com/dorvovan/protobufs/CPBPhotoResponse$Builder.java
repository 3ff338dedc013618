package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPhotoResponse$Builder extends Message$Builder<CPBPhotoResponse> {

    public CPBScannedPhoto photo;

    /**
     * Passing null gives an empty builder whose photo is null.
     */
    public CPBPhotoResponse$Builder(CPBPhotoResponse message) {
        super(message);
        if (message != null) {
            this.photo = message.photo;
        }
    }

    /**
     * Returns this so the call can be chained with build().
     */
    public final CPBPhotoResponse$Builder photo(CPBScannedPhoto photo) {
        this.photo = photo;
        return this;
    }

    public CPBPhotoResponse$Builder() {
    }

    @Override
    public final CPBPhotoResponse build() {
        return new CPBPhotoResponse(this);
    }
}
