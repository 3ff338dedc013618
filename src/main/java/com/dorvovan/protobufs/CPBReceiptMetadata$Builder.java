package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBReceiptMetadata$Builder extends Message$Builder<CPBReceiptMetadata> {

  public List<CPBReceiptImageMetadata> images;

  public CPBReceiptMetadata$Builder() {
  }

  /**
   * A null message leaves images null. Otherwise the list is copied, not shared with the message.
   */
  public CPBReceiptMetadata$Builder(CPBReceiptMetadata message) {
    super(message);
    if (message == null) return;
    this.images = CPBReceiptMetadata.copyOf(message.images);
  }

  public final CPBReceiptMetadata$Builder images(List<CPBReceiptImageMetadata> images) {
    // checkForNulls screens the list for null elements.
    this.images = checkForNulls(images);
    return this;
  }

  @Override
  public final CPBReceiptMetadata build() {
    return new CPBReceiptMetadata(this);
  }
}
