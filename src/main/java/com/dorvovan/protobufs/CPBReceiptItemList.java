/*
 * Holds an immutable Wire protobuf message that wraps one repeated list of receipt items. It is
 * built through the nested Builder, and equality and the cached hash depend only on that list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBReceiptItemList extends Message {

  public static final List<CPBReceiptItem> DEFAULT_RECEIPT_ITEMS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<CPBReceiptItem> receipt_items;

  CPBReceiptItemList(CPBReceiptItemList.Builder builder) {
    super(builder);
    this.receipt_items = immutableCopyOf(builder.receipt_items);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBReceiptItemList)) return false;
    CPBReceiptItemList o = (CPBReceiptItemList) other;
    return equals(receipt_items, o.receipt_items);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, not 0; the cache treats 0 as unset, so an empty list, whose
      // List.hashCode is 1, is also cached as 1.
      result = receipt_items != null ? receipt_items.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

public static final class Builder extends Message.Builder<CPBReceiptItemList> {

  public List<CPBReceiptItem> receipt_items;

  public Builder() {
  }

  public Builder(CPBReceiptItemList message) {
    super(message);
    if (message == null) return;
    this.receipt_items = CPBReceiptItemList.copyOf(message.receipt_items);
  }

  /**
   * The list passes through checkForNulls before build() copies it into the message.
   */
  public final CPBReceiptItemList.Builder receipt_items(List<CPBReceiptItem> receipt_items) {
    this.receipt_items = checkForNulls(receipt_items);
    return this;
  }

  @Override
  public final CPBReceiptItemList build() {
    return new CPBReceiptItemList(this);
  }
}
}
