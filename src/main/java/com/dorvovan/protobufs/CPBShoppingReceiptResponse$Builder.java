package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBShoppingReceiptResponse$Builder
    extends Message$Builder<CPBShoppingReceiptResponse> {

  public CPBShoppingReceipt receipt;

  public CPBShoppingReceiptResponse$Builder() {
  }

  /**
   * A null message leaves receipt unset. The receipt is shared rather than copied, and the message
   * itself is immutable.
   */
  public CPBShoppingReceiptResponse$Builder(CPBShoppingReceiptResponse message) {
    super(message);
    if (message == null) return;
    this.receipt = message.receipt;
  }

  public final CPBShoppingReceiptResponse$Builder receipt(CPBShoppingReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  @Override
  public final CPBShoppingReceiptResponse build() {
    return new CPBShoppingReceiptResponse(this);
  }
}
