package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBReceiptItemIdentificationData$Builder extends Message$Builder<CPBReceiptItemIdentificationData> {

  public List<CPBShoppingListItem> shopping_items;
  public List<CPBHouseholdIngredient> inventory_items;
  public CPBExtractedReceipt receipt;

  public CPBReceiptItemIdentificationData$Builder() {
  }

  /**
   * A null message leaves all fields null. Otherwise the lists are copied so builder edits do not
   * alter the source message.
   */
  public CPBReceiptItemIdentificationData$Builder(CPBReceiptItemIdentificationData message) {
    super(message);
    if (message == null) return;
    this.shopping_items = CPBReceiptItemIdentificationData.copyOf(message.shopping_items);
    this.inventory_items = CPBReceiptItemIdentificationData.copyOf(message.inventory_items);
    this.receipt = message.receipt;
  }

  public final CPBReceiptItemIdentificationData$Builder shopping_items(List<CPBShoppingListItem> shopping_items) {
    // Each list setter screens for null elements via checkForNulls. Assigning the public field
    // directly skips that screen.
    this.shopping_items = checkForNulls(shopping_items);
    return this;
  }

  public final CPBReceiptItemIdentificationData$Builder inventory_items(List<CPBHouseholdIngredient> inventory_items) {
    this.inventory_items = checkForNulls(inventory_items);
    return this;
  }

  public final CPBReceiptItemIdentificationData$Builder receipt(CPBExtractedReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  @Override
  public final CPBReceiptItemIdentificationData build() {
    return new CPBReceiptItemIdentificationData(this);
  }
}
