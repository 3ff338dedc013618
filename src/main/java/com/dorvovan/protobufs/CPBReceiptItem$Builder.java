package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder with public fields. Assigning candidate_ingredients directly skips the
 * checkForNulls screen done by its setter.
 */
public final class CPBReceiptItem$Builder extends Message$Builder<CPBReceiptItem> {

  public CPBResourceId id;
  public CPBShoppingReceipt receipt;
  public CPBResourceId photo_id;
  public CPBRect bounding_box;
  public CPBResourceId shopping_item_id;
  public List<CPBCuratedIngredientNode> candidate_ingredients;
  public CPBHouseholdIngredient inventory_item;
  public CPBReceiptItemVerificationState verification_state;

  public CPBReceiptItem$Builder() {
  }

  /**
   * A null message leaves every field null, the same as the no-argument constructor.
   */
  public CPBReceiptItem$Builder(CPBReceiptItem message) {
    super(message);
    if (message == null) return;
    this.id = message.id;
    this.receipt = message.receipt;
    this.photo_id = message.photo_id;
    this.bounding_box = message.bounding_box;
    this.shopping_item_id = message.shopping_item_id;
    // The list is copied so edits to the builder's list do not reach the source message's list.
    this.candidate_ingredients = CPBReceiptItem.copyOf(message.candidate_ingredients);
    this.inventory_item = message.inventory_item;
    this.verification_state = message.verification_state;
  }

  public final CPBReceiptItem$Builder id(CPBResourceId id) {
    this.id = id;
    return this;
  }

  public final CPBReceiptItem$Builder receipt(CPBShoppingReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  public final CPBReceiptItem$Builder photo_id(CPBResourceId photo_id) {
    this.photo_id = photo_id;
    return this;
  }

  public final CPBReceiptItem$Builder bounding_box(CPBRect bounding_box) {
    this.bounding_box = bounding_box;
    return this;
  }

  public final CPBReceiptItem$Builder shopping_item_id(CPBResourceId shopping_item_id) {
    this.shopping_item_id = shopping_item_id;
    return this;
  }

  public final CPBReceiptItem$Builder candidate_ingredients(List<CPBCuratedIngredientNode> candidate_ingredients) {
    // checkForNulls screens the list for null elements before it is stored.
    this.candidate_ingredients = checkForNulls(candidate_ingredients);
    return this;
  }

  public final CPBReceiptItem$Builder inventory_item(CPBHouseholdIngredient inventory_item) {
    this.inventory_item = inventory_item;
    return this;
  }

  public final CPBReceiptItem$Builder verification_state(CPBReceiptItemVerificationState verification_state) {
    this.verification_state = verification_state;
    return this;
  }

  @Override
  public final CPBReceiptItem build() {
    return new CPBReceiptItem(this);
  }
}
