package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBReceiptSchema$Builder extends Message$Builder<CPBReceiptSchema> {

  public String template_name;
  public String version;
  public List<CPBReceiptSchema$ReceiptItemFieldDescriptor> receipt_item_fields;

  public CPBReceiptSchema$Builder() {
  }

  /**
   * A null message leaves all fields null. Otherwise the field list is copied so builder edits do
   * not reach the source message.
   */
  public CPBReceiptSchema$Builder(CPBReceiptSchema message) {
    super(message);
    if (message == null) return;
    this.template_name = message.template_name;
    this.version = message.version;
    this.receipt_item_fields = CPBReceiptSchema.copyOf(message.receipt_item_fields);
  }

  public final CPBReceiptSchema$Builder template_name(String template_name) {
    this.template_name = template_name;
    return this;
  }

  public final CPBReceiptSchema$Builder version(String version) {
    this.version = version;
    return this;
  }

  public final CPBReceiptSchema$Builder receipt_item_fields(List<CPBReceiptSchema$ReceiptItemFieldDescriptor> receipt_item_fields) {
    // checkForNulls screens the list for null elements. Assigning the public field directly skips
    // that check.
    this.receipt_item_fields = checkForNulls(receipt_item_fields);
    return this;
  }

  @Override
  public final CPBReceiptSchema build() {
    return new CPBReceiptSchema(this);
  }
}
