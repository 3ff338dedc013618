package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBShoppingReceiptsResponse$Builder
    extends Message$Builder<CPBShoppingReceiptsResponse> {

  public List<CPBShoppingReceipt> receipts;

  public CPBShoppingReceiptsResponse$Builder() {
  }

  /**
   * A null message leaves receipts unset.
   */
  public CPBShoppingReceiptsResponse$Builder(CPBShoppingReceiptsResponse message) {
    super(message);
    if (message == null) return;
    this.receipts = CPBShoppingReceiptsResponse.copyOf(message.receipts);
  }

  /**
   * checkForNulls rejects a list holding a null receipt, since a repeated field may not contain
   * null elements.
   */
  public final CPBShoppingReceiptsResponse$Builder receipts(List<CPBShoppingReceipt> receipts) {
    this.receipts = checkForNulls(receipts);
    return this;
  }

  @Override
  public final CPBShoppingReceiptsResponse build() {
    return new CPBShoppingReceiptsResponse(this);
  }
}
