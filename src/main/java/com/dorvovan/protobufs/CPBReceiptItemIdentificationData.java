package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable message bundling shopping items, inventory items and an extracted receipt. Both lists
 * are copies taken at construction.
 */
public final class CPBReceiptItemIdentificationData extends Message {

  public static final List<CPBShoppingListItem> DEFAULT_SHOPPING_ITEMS = Collections.emptyList();
  public static final List<CPBHouseholdIngredient> DEFAULT_INVENTORY_ITEMS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message$Label.REPEATED)
  public final List<CPBShoppingListItem> shopping_items;

  @ProtoField(tag = 2, label = Message$Label.REPEATED)
  public final List<CPBHouseholdIngredient> inventory_items;

  @ProtoField(tag = 3)
  public final CPBExtractedReceipt receipt;

  CPBReceiptItemIdentificationData(CPBReceiptItemIdentificationData$Builder builder) {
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
    // The hash is cached in the inherited hashCode field, where 0 marks it as not yet computed.
    int result = hashCode;
    if (result == 0) {
      // Null lists contribute 1 and a null receipt 0. For example, all three null gives
      // (1*37+1)*37+0 = 1406.
      result = shopping_items != null ? shopping_items.hashCode() : 1;
      result = result * 37 + (inventory_items != null ? inventory_items.hashCode() : 1);
      result = result * 37 + (receipt != null ? receipt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
