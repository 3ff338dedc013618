package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBReceiptItemList$Builder extends Message$Builder<CPBReceiptItemList> {

  public List<CPBReceiptItem> receipt_items;

  public CPBReceiptItemList$Builder() {
  }

  /**
   * A null message yields an empty builder. Otherwise the list is copied, not shared.
   */
  public CPBReceiptItemList$Builder(CPBReceiptItemList message) {
    super(message);
    if (message == null) return;
    this.receipt_items = CPBReceiptItemList.copyOf(message.receipt_items);
  }

  public final CPBReceiptItemList$Builder receipt_items(List<CPBReceiptItem> receipt_items) {
    // checkForNulls screens the list for null elements.
    this.receipt_items = checkForNulls(receipt_items);
    return this;
  }

  @Override
  public final CPBReceiptItemList build() {
    return new CPBReceiptItemList(this);
  }
}
