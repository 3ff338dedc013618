package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable staging area for CPBFoodRestrictions.
 */
public final class CPBFoodRestrictions$Builder extends Message$Builder<CPBFoodRestrictions> {

  public List<String> banned_ingredients;

  public CPBFoodRestrictions$Builder() {
  }

  /**
   * The list is taken through copyOf, not by assigning the message's own list.
   */
  public CPBFoodRestrictions$Builder(CPBFoodRestrictions message) {
    super(message);
    if (message == null) return;
    this.banned_ingredients = CPBFoodRestrictions.copyOf(message.banned_ingredients);
  }

  /**
   * The list passes through checkForNulls before it is stored, so null elements are caught here
   * rather than at send time.
   */
  public final CPBFoodRestrictions$Builder banned_ingredients(List<String> banned_ingredients) {
    this.banned_ingredients = checkForNulls(banned_ingredients);
    return this;
  }

  @Override
  public final CPBFoodRestrictions build() {
    return new CPBFoodRestrictions(this);
  }

}
