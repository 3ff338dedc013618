package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBOcrRunsData$Builder extends Message$Builder<CPBOcrRunsData> {

    public List<CPBOcrRunResponse> data;

    public CPBOcrRunsData$Builder() {
    }

    public CPBOcrRunsData$Builder(CPBOcrRunsData message) {
        super(message);
        if (message == null) return;
        this.data = CPBOcrRunsData.copyOf(message.data);
    }

    public final CPBOcrRunsData$Builder data(List<CPBOcrRunResponse> data) {
        // The list goes through checkForNulls before it is stored. Assigning the public field
        // directly skips that call.
        this.data = checkForNulls(data);
        return this;
    }

    @Override
    public final CPBOcrRunsData build() {
        return new CPBOcrRunsData(this);
    }
}
