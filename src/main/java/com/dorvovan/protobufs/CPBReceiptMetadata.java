/*
 * Holds an immutable Wire protobuf message that wraps one repeated list of image metadata entries.
 * The nested Builder collects the list, build() copies it through immutableCopyOf, and equals and
 * the cached hashCode depend on that list alone.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBReceiptMetadata extends Message {

  public static final List<CPBReceiptImageMetadata> DEFAULT_IMAGES = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<CPBReceiptImageMetadata> images;

  CPBReceiptMetadata(CPBReceiptMetadata.Builder builder) {
    super(builder);
    this.images = immutableCopyOf(builder.images);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBReceiptMetadata)) return false;
    CPBReceiptMetadata o = (CPBReceiptMetadata) other;
    return equals(images, o.images);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list gives 1; the cached value is recomputed whenever it is 0.
      result = images != null ? images.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

public static final class Builder extends Message.Builder<CPBReceiptMetadata> {

  public List<CPBReceiptImageMetadata> images;

  public Builder() {
  }

  /**
   * A null source leaves images null; otherwise the list is copied through copyOf, so edits to the
   * builder list do not touch the source message's list.
   */
  public Builder(CPBReceiptMetadata message) {
    super(message);
    if (message == null) return;
    this.images = CPBReceiptMetadata.copyOf(message.images);
  }

  public final CPBReceiptMetadata.Builder images(List<CPBReceiptImageMetadata> images) {
    this.images = checkForNulls(images);
    return this;
  }

  @Override
  public final CPBReceiptMetadata build() {
    return new CPBReceiptMetadata(this);
  }
}
}
