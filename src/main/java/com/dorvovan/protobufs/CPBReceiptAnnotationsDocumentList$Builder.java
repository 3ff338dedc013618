package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBReceiptAnnotationsDocumentList$Builder extends
        Message$Builder<CPBReceiptAnnotationsDocumentList> {

    public List<CPBReceiptAnnotationsDocument> annotations_documents;

    public CPBReceiptAnnotationsDocumentList$Builder() {
    }

    public CPBReceiptAnnotationsDocumentList$Builder(CPBReceiptAnnotationsDocumentList message) {
        super(message);
        if (message == null)
            return;
        // A mutable copy, so changes made through this builder do not reach the source message's
        // list.
        this.annotations_documents = CPBReceiptAnnotationsDocumentList.copyOf(message.annotations_documents);
    }

    /**
     * Sets {@link CPBReceiptAnnotationsDocumentList#annotations_documents annotations_documents}.
     */
    public final CPBReceiptAnnotationsDocumentList$Builder annotations_documents(
            List<CPBReceiptAnnotationsDocument> annotations_documents) {
        // checkForNulls refuses a list with null elements. Writing the public field directly
        // bypasses that check.
        this.annotations_documents = checkForNulls(annotations_documents);
        return this;
    }

    @Override
    public final CPBReceiptAnnotationsDocumentList build() {
        return new CPBReceiptAnnotationsDocumentList(this);
    }
}
