package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPhotoRequest$Builder extends Message$Builder<CPBPhotoRequest> {

    public CPBScannedPhoto photo;

    /**
     * A null message yields an empty builder with photo left null.
     */
    public CPBPhotoRequest$Builder(CPBPhotoRequest message) {
        super(message);
        if (message != null) {
            this.photo = message.photo;
        }
    }

    /**
     * Returns this so setting and building can be chained.
     */
    public final CPBPhotoRequest$Builder photo(CPBScannedPhoto photo) {
        this.photo = photo;
        return this;
    }

    public CPBPhotoRequest$Builder() {
    }

    @Override
    public final CPBPhotoRequest build() {
        return new CPBPhotoRequest(this);
    }
}
