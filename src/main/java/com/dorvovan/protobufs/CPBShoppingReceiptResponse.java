/*
 * Wire protobuf message returning one shopping receipt in tag 1, with the same shape as the
 * request message. The nested Builder collects the receipt, and build() passes it to the
 * constructor, which stores the reference unchanged. equals and hashCode depend only on that
 * receipt, and the hash is cached after the first nonzero result.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBShoppingReceiptResponse extends Message {

  @ProtoField(tag = 1)
  public final CPBShoppingReceipt receipt;

  CPBShoppingReceiptResponse(CPBShoppingReceiptResponse.Builder builder) {
    super(builder);
    this.receipt = builder.receipt;
  }

  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CPBShoppingReceiptResponse)) return false;
    CPBShoppingReceiptResponse other = (CPBShoppingReceiptResponse) o;
    return equals(receipt, other.receipt);
  }

  /**
   * A missing receipt gives 0, which the cache treats as not computed, so that case is recomputed
   * on every call.
   */
  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = receipt != null ? receipt.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }


public static final class Builder
    extends Message.Builder<CPBShoppingReceiptResponse> {

  public CPBShoppingReceipt receipt;

  public Builder() {
  }

  /**
   * Copies the receipt reference from an existing response so an edited response can be built; a
   * null message gives an empty builder.
   */
  public Builder(CPBShoppingReceiptResponse message) {
    super(message);
    if (message == null) return;
    this.receipt = message.receipt;
  }

  public final CPBShoppingReceiptResponse.Builder receipt(CPBShoppingReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  @Override
  public final CPBShoppingReceiptResponse build() {
    return new CPBShoppingReceiptResponse(this);
  }
}
}
