package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBPhotosResponse$Builder extends Message$Builder<CPBPhotosResponse> {

    public List<CPBScannedPhoto> photos;

    public CPBPhotosResponse$Builder(CPBPhotosResponse message) {
        super(message);
        if (message != null) {
            this.photos = CPBPhotosResponse.copyOf(message.photos);
        }
    }

    public final CPBPhotosResponse$Builder photos(List<CPBScannedPhoto> photos) {
        // Only this setter passes the list through checkForNulls. Assigning the public field
        // directly skips that call.
        this.photos = checkForNulls(photos);
        return this;
    }

    public CPBPhotosResponse$Builder() {
    }

    @Override
    public final CPBPhotosResponse build() {
        return new CPBPhotosResponse(this);
    }
}
