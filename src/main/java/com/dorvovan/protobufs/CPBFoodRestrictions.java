/*
 * Immutable Wire message holding a repeated list of banned ingredient strings, filled through the
 * nested Builder. build() stores Wire's immutable copy of the builder's list, so later edits to
 * that list do not reach the message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBFoodRestrictions extends Message {

  public static final List<String> DEFAULT_BANNED_INGREDIENTS = Collections.emptyList();

  /**
   * REPEATED means each list element is encoded as its own tag-1 string entry.
   */
  @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.STRING)
  public final List<String> banned_ingredients;

  CPBFoodRestrictions(CPBFoodRestrictions.Builder builder) {
    super(builder);
    this.banned_ingredients = immutableCopyOf(builder.banned_ingredients);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBFoodRestrictions)) return false;
    CPBFoodRestrictions o = (CPBFoodRestrictions) other;
    return equals(banned_ingredients, o.banned_ingredients);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the same value List.hashCode gives an empty list.
      result = banned_ingredients != null ? banned_ingredients.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }


public static final class Builder extends Message.Builder<CPBFoodRestrictions> {

  public List<String> banned_ingredients;

  public Builder() {
  }

  public Builder(CPBFoodRestrictions message) {
    super(message);
    if (message == null) return;
    // Goes through copyOf rather than assigning the message's list directly.
    this.banned_ingredients = CPBFoodRestrictions.copyOf(message.banned_ingredients);
  }

  public final CPBFoodRestrictions.Builder banned_ingredients(List<String> banned_ingredients) {
    this.banned_ingredients = checkForNulls(banned_ingredients);
    return this;
  }

  @Override
  public final CPBFoodRestrictions build() {
    return new CPBFoodRestrictions(this);
  }

}
}
