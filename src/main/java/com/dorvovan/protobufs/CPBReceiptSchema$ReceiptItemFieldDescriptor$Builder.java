package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBReceiptSchema$ReceiptItemFieldDescriptor$Builder extends Message$Builder<CPBReceiptSchema$ReceiptItemFieldDescriptor> {

  public String field;
  /**
   * The value is boxed so that unset (null) is distinct from false. build() keeps null rather than
   * applying DEFAULT_OPTIONAL.
   */
  public Boolean optional;

  public CPBReceiptSchema$ReceiptItemFieldDescriptor$Builder() {
  }

  public CPBReceiptSchema$ReceiptItemFieldDescriptor$Builder(CPBReceiptSchema$ReceiptItemFieldDescriptor message) {
    super(message);
    if (message == null) return;
    this.field = message.field;
    this.optional = message.optional;
  }

  public final CPBReceiptSchema$ReceiptItemFieldDescriptor$Builder field(String field) {
    this.field = field;
    return this;
  }

  public final CPBReceiptSchema$ReceiptItemFieldDescriptor$Builder optional(Boolean optional) {
    this.optional = optional;
    return this;
  }

  @Override
  public final CPBReceiptSchema$ReceiptItemFieldDescriptor build() {
    return new CPBReceiptSchema$ReceiptItemFieldDescriptor(this);
  }
}
