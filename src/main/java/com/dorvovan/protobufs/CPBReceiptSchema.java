package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable message naming a receipt template, its version and the item fields it describes.
 */
public final class CPBReceiptSchema extends Message {

  public static final String DEFAULT_TEMPLATE_NAME = "";
  public static final String DEFAULT_VERSION = "";
  public static final List<CPBReceiptSchema$ReceiptItemFieldDescriptor> DEFAULT_RECEIPT_ITEM_FIELDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String template_name;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String version;

  @ProtoField(tag = 3, label = Message$Label.REPEATED)
  public final List<CPBReceiptSchema$ReceiptItemFieldDescriptor> receipt_item_fields;

  CPBReceiptSchema(CPBReceiptSchema$Builder builder) {
    super(builder);
    this.template_name = builder.template_name;
    this.version = builder.version;
    this.receipt_item_fields = immutableCopyOf(builder.receipt_item_fields);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBReceiptSchema)) return false;
    CPBReceiptSchema o = (CPBReceiptSchema) other;
    // This compares the same three fields that hashCode hashes, so change both together.
    return equals(template_name, o.template_name)
        && equals(version, o.version)
        && equals(receipt_item_fields, o.receipt_item_fields);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Null strings add 0 and a null list adds 1. For example, all three null gives (0*37+0)*37+1
      // = 1.
      result = template_name != null ? template_name.hashCode() : 0;
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (receipt_item_fields != null ? receipt_item_fields.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
