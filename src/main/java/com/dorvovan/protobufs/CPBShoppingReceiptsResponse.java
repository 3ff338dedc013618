/*
 * Wire protobuf message returning a list of shopping receipts as repeated tag 1. Its nested
 * Builder collects the list, checkForNulls rejects null elements at the setter, and the
 * constructor stores the list through immutableCopyOf, so the response's list does not follow
 * later builder edits. equals compares the lists, and hashCode caches the list's hash.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBShoppingReceiptsResponse extends Message {

  /**
   * The value to assume when no receipts were set; an empty response.
   */
  public static final List<CPBShoppingReceipt> DEFAULT_RECEIPTS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<CPBShoppingReceipt> receipts;

  CPBShoppingReceiptsResponse(CPBShoppingReceiptsResponse.Builder builder) {
    super(builder);
    this.receipts = immutableCopyOf(builder.receipts);
  }

  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CPBShoppingReceiptsResponse)) return false;
    CPBShoppingReceiptsResponse other = (CPBShoppingReceiptsResponse) o;
    return equals(receipts, other.receipts);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1. An empty list also hashes to 1 under the List hashCode contract,
      // so both give the same cached value.
      result = receipts != null ? receipts.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }


public static final class Builder
    extends Message.Builder<CPBShoppingReceiptsResponse> {

  public List<CPBShoppingReceipt> receipts;

  public Builder() {
  }

  public Builder(CPBShoppingReceiptsResponse message) {
    super(message);
    if (message == null) return;
    // copyOf gives the builder its own list, so changing it does not touch the source response.
    this.receipts = CPBShoppingReceiptsResponse.copyOf(message.receipts);
  }

  public final CPBShoppingReceiptsResponse.Builder receipts(List<CPBShoppingReceipt> receipts) {
    // checkForNulls throws if any receipt in the list is null; the new list replaces the old one
    // rather than appending.
    this.receipts = checkForNulls(receipts);
    return this;
  }

  @Override
  public final CPBShoppingReceiptsResponse build() {
    return new CPBShoppingReceiptsResponse(this);
  }
}
}
