/*
 * Holds an immutable Wire protobuf message with a template name, a version string and a repeated
 * list of field descriptors. The nested ReceiptItemFieldDescriptor message pairs a field string
 * with an optional flag. Each message type has its own Builder; build() passes the builder to a
 * package-private constructor. equals and a cached hashCode cover every field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBReceiptSchema extends Message {

  /**
   * Empty-string defaults for readers to fall back on; the constructor does not apply them, so
   * unset strings stay null.
   */
  public static final String DEFAULT_TEMPLATE_NAME = "";
  public static final String DEFAULT_VERSION = "";
  public static final List<CPBReceiptSchema.ReceiptItemFieldDescriptor> DEFAULT_RECEIPT_ITEM_FIELDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String template_name;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String version;

  /**
   * Elements are ReceiptItemFieldDescriptor messages declared below, encoded under tag 3 in list
   * order.
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED)
  public final List<CPBReceiptSchema.ReceiptItemFieldDescriptor> receipt_item_fields;

  /**
   * Strings are stored as given, while the descriptor list goes through immutableCopyOf.
   */
  CPBReceiptSchema(CPBReceiptSchema.Builder builder) {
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
    return equals(template_name, o.template_name)
        && equals(version, o.version)
        && equals(receipt_item_fields, o.receipt_item_fields);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = template_name != null ? template_name.hashCode() : 0;
      result = result * 37 + (version != null ? version.hashCode() : 0);
      // Null strings add 0 and a null list adds 1, so a schema with everything unset hashes to 0,
      // 0, then 0*37+1=1.
      result = result * 37 + (receipt_item_fields != null ? receipt_item_fields.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

public static final class Builder extends Message.Builder<CPBReceiptSchema> {

  public String template_name;
  public String version;
  public List<CPBReceiptSchema.ReceiptItemFieldDescriptor> receipt_item_fields;

  public Builder() {
  }

  /**
   * A null message leaves all three fields null; only the list is passed through copyOf.
   */
  public Builder(CPBReceiptSchema message) {
    super(message);
    if (message == null) return;
    this.template_name = message.template_name;
    this.version = message.version;
    this.receipt_item_fields = CPBReceiptSchema.copyOf(message.receipt_item_fields);
  }

  public final CPBReceiptSchema.Builder template_name(String template_name) {
    this.template_name = template_name;
    return this;
  }

  public final CPBReceiptSchema.Builder version(String version) {
    this.version = version;
    return this;
  }

  /**
   * The list passes through checkForNulls; the two string setters store their arguments unchanged.
   */
  public final CPBReceiptSchema.Builder receipt_item_fields(List<CPBReceiptSchema.ReceiptItemFieldDescriptor> receipt_item_fields) {
    this.receipt_item_fields = checkForNulls(receipt_item_fields);
    return this;
  }

  @Override
  public final CPBReceiptSchema build() {
    return new CPBReceiptSchema(this);
  }
}

/**
 * A nested message built through its own Builder; its equals and hashCode follow the same rules as
 * the outer class.
 */
public static final class ReceiptItemFieldDescriptor extends Message {

    public static final String DEFAULT_FIELD = "";
    /**
     * The default is false, but an unset optional field stays null in the message because the
     * constructor copies the builder value directly.
     */
    public static final Boolean DEFAULT_OPTIONAL = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String field;

    /**
     * Uses the boxed Boolean, so it has three states: true, false and null (unset).
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean optional;

    ReceiptItemFieldDescriptor(CPBReceiptSchema.ReceiptItemFieldDescriptor.Builder builder) {
        super(builder);
        this.field = builder.field;
        this.optional = builder.optional;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBReceiptSchema.ReceiptItemFieldDescriptor)) return false;
        CPBReceiptSchema.ReceiptItemFieldDescriptor o = (CPBReceiptSchema.ReceiptItemFieldDescriptor) other;
        return equals(field, o.field)
                && equals(optional, o.optional);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = field != null ? field.hashCode() : 0;
            // Boolean.FALSE hashes to 1237 and TRUE to 1231. With field null and optional false,
            // the result is 0*37+1237=1237.
            result = result * 37 + (optional != null ? optional.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBReceiptSchema.ReceiptItemFieldDescriptor> {

  public String field;
  public Boolean optional;

  public Builder() {
  }

  /**
   * A null message leaves both fields null; otherwise both references are copied directly.
   */
  public Builder(CPBReceiptSchema.ReceiptItemFieldDescriptor message) {
    super(message);
    if (message == null) return;
    this.field = message.field;
    this.optional = message.optional;
  }

  public final CPBReceiptSchema.ReceiptItemFieldDescriptor.Builder field(String field) {
    this.field = field;
    return this;
  }

  /**
   * Accepts null, which build() keeps as an unset optional flag.
   */
  public final CPBReceiptSchema.ReceiptItemFieldDescriptor.Builder optional(Boolean optional) {
    this.optional = optional;
    return this;
  }

  @Override
  public final CPBReceiptSchema.ReceiptItemFieldDescriptor build() {
    return new CPBReceiptSchema.ReceiptItemFieldDescriptor(this);
  }
}
}
}
