/*
 * Immutable Wire message that pairs a receipt schema with the data extracted for it, both held as
 * nested messages set through the nested Builder. build() and the copying Builder constructor
 * assign the references, so a message and its builder share the same nested objects. equals and
 * hashCode defer to the nested messages' own equals and hashCode.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBExtractedReceipt extends Message {

  /**
   * With no type given, Wire's annotation treats the field as an embedded message; tag 1 holds the
   * schema and tag 2 the data.
   */
  @ProtoField(tag = 1)
  public final CPBReceiptSchema schema;

  @ProtoField(tag = 2)
  public final CPBReceiptExtractedData data;

  CPBExtractedReceipt(CPBExtractedReceipt.Builder builder) {
    super(builder);
    this.schema = builder.schema;
    this.data = builder.data;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBExtractedReceipt)) return false;
    CPBExtractedReceipt o = (CPBExtractedReceipt) other;
    return equals(schema, o.schema)
        && equals(data, o.data);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = schema != null ? schema.hashCode() : 0;
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }


public static final class Builder extends Message.Builder<CPBExtractedReceipt> {

  public CPBReceiptSchema schema;
  public CPBReceiptExtractedData data;

  public Builder() {
  }

  public Builder(CPBExtractedReceipt message) {
    super(message);
    if (message == null) return;
    this.schema = message.schema;
    this.data = message.data;
  }

  public final CPBExtractedReceipt.Builder schema(CPBReceiptSchema schema) {
    this.schema = schema;
    return this;
  }

  public final CPBExtractedReceipt.Builder data(CPBReceiptExtractedData data) {
    this.data = data;
    return this;
  }

  @Override
  public final CPBExtractedReceipt build() {
    return new CPBExtractedReceipt(this);
  }

}
}
