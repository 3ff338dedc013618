/*
 * Wire protobuf message carrying one shopping receipt in tag 1. It is built through its nested
 * Builder: set receipt, call build(), and the constructor stores the same receipt reference.
 * equals and hashCode look only at that receipt, and the hash is cached in the inherited hashCode
 * field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBShoppingReceiptRequest extends Message {

  @ProtoField(tag = 1)
  public final CPBShoppingReceipt receipt;

  CPBShoppingReceiptRequest(CPBShoppingReceiptRequest.Builder builder) {
    super(builder);
    this.receipt = builder.receipt;
  }

  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CPBShoppingReceiptRequest)) return false;
    CPBShoppingReceiptRequest other = (CPBShoppingReceiptRequest) o;
    return equals(receipt, other.receipt);
  }

  /**
   * A missing receipt hashes to 0, which also means not yet cached, so in that case the hash is
   * recomputed on every call.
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
    extends Message.Builder<CPBShoppingReceiptRequest> {

  public CPBShoppingReceipt receipt;

  public Builder() {
  }

  /**
   * A null message leaves receipt unset. Otherwise the builder shares the message's receipt, which
   * is itself immutable.
   */
  public Builder(CPBShoppingReceiptRequest message) {
    super(message);
    if (message == null) return;
    this.receipt = message.receipt;
  }

  public final CPBShoppingReceiptRequest.Builder receipt(CPBShoppingReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  @Override
  public final CPBShoppingReceiptRequest build() {
    return new CPBShoppingReceiptRequest(this);
  }
}
}
