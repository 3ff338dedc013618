package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBShoppingReceiptRequest$Builder
    extends Message$Builder<CPBShoppingReceiptRequest> {

  public CPBShoppingReceipt receipt;

  public CPBShoppingReceiptRequest$Builder() {
  }

  /**
   * A null message leaves receipt unset. The receipt is shared rather than copied, and the message
   * itself is immutable.
   */
  public CPBShoppingReceiptRequest$Builder(CPBShoppingReceiptRequest message) {
    super(message);
    if (message == null) return;
    this.receipt = message.receipt;
  }

  public final CPBShoppingReceiptRequest$Builder receipt(CPBShoppingReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  @Override
  public final CPBShoppingReceiptRequest build() {
    return new CPBShoppingReceiptRequest(this);
  }
}
