/*
 * Holds an immutable Wire protobuf message with eight optional fields: three resource ids, a
 * receipt, a rectangle, a list of ingredient nodes, a household ingredient and a verification
 * state. Callers fill the nested Builder and call build(), whose constructor copies each builder
 * field into a final field. A Builder can also be seeded from an existing message to produce an
 * edited copy. equals and hashCode cover the same eight fields, and the hash is cached after its
 * first computation.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBReceiptItem extends Message {

  /**
   * Default a reader can fall back on when verification_state is unset; the constructor copies the
   * builder value unchanged, so the field itself stays null.
   */
  public static final CPBReceiptItemVerificationState DEFAULT_VERIFICATION_STATE = CPBReceiptItemVerificationState.NOT_REQUESTED;
  public static final List<CPBCuratedIngredientNode> DEFAULT_CANDIDATE_INGREDIENTS = Collections.emptyList();

  /**
   * Tag numbers, not declaration order, identify each field in the encoded form, so they must not
   * be renumbered; tags 3 and 6 are not used by this class.
   */
  @ProtoField(tag = 1)
  public final CPBResourceId id;

  @ProtoField(tag = 2)
  public final CPBShoppingReceipt receipt;

  @ProtoField(tag = 4)
  public final CPBResourceId photo_id;

  @ProtoField(tag = 5)
  public final CPBRect bounding_box;

  @ProtoField(tag = 7)
  public final CPBResourceId shopping_item_id;

  /**
   * A repeated field is kept as a list; the constructor passes it through immutableCopyOf instead
   * of storing the builder's list directly.
   */
  @ProtoField(tag = 8, label = Message.Label.REPEATED)
  public final List<CPBCuratedIngredientNode> candidate_ingredients;

  @ProtoField(tag = 9)
  public final CPBHouseholdIngredient inventory_item;

  /**
   * Encoded as an enum, so the wire carries the number from getValue rather than the constant's
   * name.
   */
  @ProtoField(tag = 10, type = Message.Datatype.ENUM)
  public final CPBReceiptItemVerificationState verification_state;

  /**
   * Package-private, so code outside this package must create instances through Builder.build().
   */
  CPBReceiptItem(CPBReceiptItem.Builder builder) {
    super(builder);
    this.id = builder.id;
    this.receipt = builder.receipt;
    this.photo_id = builder.photo_id;
    this.bounding_box = builder.bounding_box;
    this.shopping_item_id = builder.shopping_item_id;
    this.candidate_ingredients = immutableCopyOf(builder.candidate_ingredients);
    this.inventory_item = builder.inventory_item;
    this.verification_state = builder.verification_state;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBReceiptItem)) return false;
    CPBReceiptItem o = (CPBReceiptItem) other;
    // Two messages are equal only when all eight fields match through the inherited equals helper;
    // these are the same fields that hashCode combines.
    return equals(id, o.id)
        && equals(receipt, o.receipt)
        && equals(photo_id, o.photo_id)
        && equals(bounding_box, o.bounding_box)
        && equals(shopping_item_id, o.shopping_item_id)
        && equals(candidate_ingredients, o.candidate_ingredients)
        && equals(inventory_item, o.inventory_item)
        && equals(verification_state, o.verification_state);
  }

  @Override
  public final int hashCode() {
    // hashCode here is the inherited cache field, and 0 means "not computed yet", so a message
    // whose real hash is 0 is recomputed on every call. A null field adds 0, but the null list
    // adds 1: with every field null, the running value goes 0,0,0,0,0,1,37,1369.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (receipt != null ? receipt.hashCode() : 0);
      result = result * 37 + (photo_id != null ? photo_id.hashCode() : 0);
      result = result * 37 + (bounding_box != null ? bounding_box.hashCode() : 0);
      result = result * 37 + (shopping_item_id != null ? shopping_item_id.hashCode() : 0);
      result = result * 37 + (candidate_ingredients != null ? candidate_ingredients.hashCode() : 1);
      result = result * 37 + (inventory_item != null ? inventory_item.hashCode() : 0);
      result = result * 37 + (verification_state != null ? verification_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

/**
 * Mutable staging object whose public fields can be set directly or through the chaining setters.
 * build() reads them as they stand, with no checks, so any field left unset is null in the
 * message.
 */
public static final class Builder extends Message.Builder<CPBReceiptItem> {

  public CPBResourceId id;
  public CPBShoppingReceipt receipt;
  public CPBResourceId photo_id;
  public CPBRect bounding_box;
  public CPBResourceId shopping_item_id;
  public List<CPBCuratedIngredientNode> candidate_ingredients;
  public CPBHouseholdIngredient inventory_item;
  public CPBReceiptItemVerificationState verification_state;

  public Builder() {
  }

  /**
   * A null message leaves every field null. Otherwise the list goes through copyOf, while the
   * other fields take the message's references.
   */
  public Builder(CPBReceiptItem message) {
    super(message);
    if (message == null) return;
    this.id = message.id;
    this.receipt = message.receipt;
    this.photo_id = message.photo_id;
    this.bounding_box = message.bounding_box;
    this.shopping_item_id = message.shopping_item_id;
    this.candidate_ingredients = CPBReceiptItem.copyOf(message.candidate_ingredients);
    this.inventory_item = message.inventory_item;
    this.verification_state = message.verification_state;
  }

  public final CPBReceiptItem.Builder id(CPBResourceId id) {
    this.id = id;
    return this;
  }

  public final CPBReceiptItem.Builder receipt(CPBShoppingReceipt receipt) {
    this.receipt = receipt;
    return this;
  }

  public final CPBReceiptItem.Builder photo_id(CPBResourceId photo_id) {
    this.photo_id = photo_id;
    return this;
  }

  public final CPBReceiptItem.Builder bounding_box(CPBRect bounding_box) {
    this.bounding_box = bounding_box;
    return this;
  }

  public final CPBReceiptItem.Builder shopping_item_id(CPBResourceId shopping_item_id) {
    this.shopping_item_id = shopping_item_id;
    return this;
  }

  /**
   * Unlike the other setters, this one passes the list through the library's checkForNulls before
   * storing it.
   */
  public final CPBReceiptItem.Builder candidate_ingredients(List<CPBCuratedIngredientNode> candidate_ingredients) {
    this.candidate_ingredients = checkForNulls(candidate_ingredients);
    return this;
  }

  public final CPBReceiptItem.Builder inventory_item(CPBHouseholdIngredient inventory_item) {
    this.inventory_item = inventory_item;
    return this;
  }

  public final CPBReceiptItem.Builder verification_state(CPBReceiptItemVerificationState verification_state) {
    this.verification_state = verification_state;
    return this;
  }

  @Override
  public final CPBReceiptItem build() {
    return new CPBReceiptItem(this);
  }
}
}
