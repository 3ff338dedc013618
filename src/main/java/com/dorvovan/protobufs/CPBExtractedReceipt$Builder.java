package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging area for CPBExtractedReceipt.
 */
public final class CPBExtractedReceipt$Builder extends Message$Builder<CPBExtractedReceipt> {

  public CPBReceiptSchema schema;
  public CPBReceiptExtractedData data;

  public CPBExtractedReceipt$Builder() {
  }

  /**
   * This stores the same child instances, and that is sound only because the children are
   * immutable.
   */
  public CPBExtractedReceipt$Builder(CPBExtractedReceipt message) {
    super(message);
    if (message == null) return;
    this.schema = message.schema;
    this.data = message.data;
  }

  public final CPBExtractedReceipt$Builder schema(CPBReceiptSchema schema) {
    this.schema = schema;
    return this;
  }

  public final CPBExtractedReceipt$Builder data(CPBReceiptExtractedData data) {
    this.data = data;
    return this;
  }

  /**
   * Either child may be left null; no presence check happens here.
   */
  @Override
  public final CPBExtractedReceipt build() {
    return new CPBExtractedReceipt(this);
  }

}
