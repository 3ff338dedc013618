/*
 * Wire protobuf message carrying one access approval as a reply, built through the nested Builder
 * whose single setter returns the builder for chaining.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBAccessApprovalResponse extends Message {

  @ProtoField(tag = 1)
  public final CPBAccessApproval approval;

  CPBAccessApprovalResponse(Builder builder) {
    super(builder);
    // The approval reference is taken from the builder as is, so the message and the builder point
    // to the same approval object.
    this.approval = builder.approval;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBAccessApprovalResponse)) return false;
    CPBAccessApprovalResponse o = (CPBAccessApprovalResponse) other;
    return equals(approval, o.approval);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Reuses the cached hash unless it is 0; otherwise it takes the approval's hash, or 0 when the
    // approval is null.
    return result != 0 ? result : (hashCode = approval != null ? approval.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<CPBAccessApprovalResponse> {

    public CPBAccessApproval approval;

    public Builder() {
    }

    public Builder(CPBAccessApprovalResponse message) {
      super(message);
      if (message == null) return;
      this.approval = message.approval;
    }

    public final Builder approval(CPBAccessApproval approval) {
      this.approval = approval;
      return this;
    }

    @Override
    public final CPBAccessApprovalResponse build() {
      return new CPBAccessApprovalResponse(this);
    }
  }
}
