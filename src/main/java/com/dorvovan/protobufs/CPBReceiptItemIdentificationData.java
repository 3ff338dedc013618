/*
 * Holds an immutable Wire protobuf message that bundles two repeated lists, shopping list items
 * and household ingredients, with one extracted receipt. It is created through the nested Builder,
 * whose build() hands the builder to the package-private constructor. equals and a cached hashCode
 * both cover all three fields.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBReceiptItemIdentificationData extends Message {

  public static final List<CPBShoppingListItem> DEFAULT_SHOPPING_ITEMS = Collections.emptyList();
  public static final List<CPBHouseholdIngredient> DEFAULT_INVENTORY_ITEMS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<CPBShoppingListItem> shopping_items;

  @ProtoField(tag = 2, label = Message.Label.REPEATED)
  public final List<CPBHouseholdIngredient> inventory_items;

  @ProtoField(tag = 3)
  public final CPBExtractedReceipt receipt;

  /**
   * Each list goes through immutableCopyOf, but the receipt reference is stored as given.
   */
  CPBReceiptItemIdentificationData(CPBReceiptItemIdentificationData.Builder builder) {
    super(builder);
    this.shopping_items = immutableCopyOf(builder.shopping_items);
    this.inventory_items = immutableCopyOf(builder.inventory_items);
    this.receipt = builder.receipt;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBReceiptItemIdentificationData)) return false;
    CPBReceiptItemIdentificationData o = (CPBReceiptItemIdentificationData) other;
    return equals(shopping_items, o.shopping_items)
        && equals(inventory_items, o.inventory_items)
        && equals(receipt, o.receipt);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1 and a null receipt contributes 0. With all three null, the hash
      // becomes 1, then 1*37+1=38, then 38*37=1406.
      result = shopping_items != null ? shopping_items.hashCode() : 1;
      result = result * 37 + (inventory_items != null ? inventory_items.hashCode() : 1);
      result = result * 37 + (receipt != null ? receipt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

public static final class Builder extends Message.Builder<CPBReceiptItemIdentificationData> {

  public List<CPBShoppingListItem> shopping_items;
  public List<CPBHouseholdIngredient> inventory_items;
  public CPBExtractedReceipt receipt;

  public Builder() {
  }

  /**
   * With a null message nothing is copied; otherwise both lists pass through copyOf, and the
   * receipt is shared.
   */
  public Builder(CPBReceiptItemIdentificationData message) {
    super(message);
    if (message == null) return;
    this.shopping_items = CPBReceiptItemIdentificationData.copyOf(message.shopping_items);
    this.inventory_items = CPBReceiptItemIdentificationData.copyOf(message.inventory_items);
    this.receipt = message.receipt;
  }

  /**
   * Both list setters run their argument through checkForNulls, whereas receipt is stored
   * unchanged.
   */
  public final CPBReceiptItemIdentificationData.Builder shopping_items(List<CPBShoppingListItem> shopping_items) {
    this.shopping_items = checkForNulls(shopping_items);
    return this;
  }

  public final CPBReceiptItemIdentificationData.Builder inventory_items(List<CPBHouseholdIngredient> inventory_items) {
    this.inventory_items = checkForNulls(inventory_items);
    return this;
  }

  public final CPBReceiptItemIdentificationData.Builder receipt(CPBExtractedReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  @Override
  public final CPBReceiptItemIdentificationData build() {
    return new CPBReceiptItemIdentificationData(this);
  }
}
}
