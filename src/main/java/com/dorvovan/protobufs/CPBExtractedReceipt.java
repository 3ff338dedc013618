package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Holds two nested messages. Equality and hashing recurse into both of them.
 */
public final class CPBExtractedReceipt extends Message {

  /**
   * A tag without a type denotes an embedded message field.
   */
  @ProtoField(tag = 1)
  public final CPBReceiptSchema schema;

  @ProtoField(tag = 2)
  public final CPBReceiptExtractedData data;

  CPBExtractedReceipt(CPBExtractedReceipt$Builder builder) {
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

  /**
   * The hash combines the children's cached hashes, so a large tree costs work only once per
   * child.
   */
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

}
