/*
 * Wire protobuf message holding a repeated list of access approvals. The constructor turns the
 * builder's list into an immutable copy, so later edits to that list do not show in the message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class CPBAccessApprovalsResponse extends Message {

  public static final List<CPBAccessApproval> DEFAULT_APPROVALS = Collections.emptyList();

  @ProtoField(label = REPEATED, tag = 1)
  public final List<CPBAccessApproval> approvals;

  CPBAccessApprovalsResponse(Builder builder) {
    super(builder);
    this.approvals = immutableCopyOf(builder.approvals);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBAccessApprovalsResponse)) return false;
    CPBAccessApprovalsResponse o = (CPBAccessApprovalsResponse) other;
    return equals(approvals, o.approvals);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // A null list hashes to 1 rather than 0, unlike the single-field messages, so the cached value
    // is kept from the first call on.
    return result != 0 ? result : (hashCode = approvals != null ? approvals.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<CPBAccessApprovalsResponse> {

    public List<CPBAccessApproval> approvals;

    public Builder() {
    }

    public Builder(CPBAccessApprovalsResponse message) {
      super(message);
      if (message == null) return;
      // copyOf gives the builder its own list, so editing it leaves the source message unchanged.
      this.approvals = copyOf(message.approvals);
    }

    public final Builder approvals(List<CPBAccessApproval> approvals) {
      // checkForNulls vets the list before it is stored; the same list object is kept until
      // build() copies it.
      this.approvals = checkForNulls(approvals);
      return this;
    }

    @Override
    public final CPBAccessApprovalsResponse build() {
      return new CPBAccessApprovalsResponse(this);
    }
  }
}
