/*
 * Wraps a repeated list of CPBReceiptAnnotationsDocument messages under tag 1. A Builder takes the
 * list, and build() stores an immutable copy of it. new Builder(message) gives back an editable
 * copy. Equality and the cached hash follow the list's contents element by element.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBReceiptAnnotationsDocumentList extends Message {

    /**
     * An empty-list constant that the constructor doesn't read; the field's value comes only from
     * the builder.
     */
    public static final List<CPBReceiptAnnotationsDocument> DEFAULT_ANNOTATIONS_DOCUMENTS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<CPBReceiptAnnotationsDocument> annotations_documents;

    CPBReceiptAnnotationsDocumentList(CPBReceiptAnnotationsDocumentList.Builder builder) {
        super(builder);
        // Because the message holds an immutable copy, later edits to the builder's list don't
        // change it.
        this.annotations_documents = immutableCopyOf(builder.annotations_documents);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBReceiptAnnotationsDocumentList))
            return false;
        return equals(this.annotations_documents, ((CPBReceiptAnnotationsDocumentList) other).annotations_documents);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // 1 matches the hash the List contract gives an empty list, so a null list and an
            // empty list hash the same.
            result = (annotations_documents != null) ? annotations_documents.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends
        Message.Builder<CPBReceiptAnnotationsDocumentList> {

    public List<CPBReceiptAnnotationsDocument> annotations_documents;

    public Builder() {
    }

    public Builder(CPBReceiptAnnotationsDocumentList message) {
        super(message);
        if (message == null)
            return;
        // The builder takes a copy of the message's immutable list so that its own list can be
        // changed.
        this.annotations_documents = CPBReceiptAnnotationsDocumentList.copyOf(message.annotations_documents);
    }

    /**
     * Sets {@link CPBReceiptAnnotationsDocumentList#annotations_documents annotations_documents}.
     */
    public final CPBReceiptAnnotationsDocumentList.Builder annotations_documents(
            List<CPBReceiptAnnotationsDocument> annotations_documents) {
        // checkForNulls is applied to the incoming list before it is kept.
        this.annotations_documents = checkForNulls(annotations_documents);
        return this;
    }

    @Override
    public final CPBReceiptAnnotationsDocumentList build() {
        return new CPBReceiptAnnotationsDocumentList(this);
    }
}
}
