/*
 * Carries two repeated lists in one inventory message: household ingredients and shopping list
 * items. Lists set on the Builder are checked for null elements, and the constructor stores them
 * as immutable copies, so later changes to the caller's list do not reach the message. Going the
 * other way, the copying Builder constructor takes mutable copies of a message's lists so that
 * they can be edited and rebuilt. equals and a cached hashCode cover both lists.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBHouseholdInventoryRequest
  extends Message
{
  /**
   * Both defaults are empty lists that the code shown here does not read.
   */
  public static final List<CPBHouseholdIngredient> DEFAULT_INGREDIENTS = Collections.emptyList();
  public static final List<CPBShoppingListItem> DEFAULT_ITEMS = Collections.emptyList();
  @ProtoField(tag=1, label=Message.Label.REPEATED)
  public final List<CPBHouseholdIngredient> ingredients;
  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<CPBShoppingListItem> items;
  
  CPBHouseholdInventoryRequest(CPBHouseholdInventoryRequest.Builder builder)
  {
    super(builder);
    // An immutable copy is stored, so a list the caller keeps editing after build() does not
    // change this message.
    this.ingredients = immutableCopyOf(builder.ingredients);
    this.items = immutableCopyOf(builder.items);
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CPBHouseholdInventoryRequest)) {
      return false;
    }
    CPBHouseholdInventoryRequest o = (CPBHouseholdInventoryRequest)obj;
    return (equals(this.ingredients, o.ingredients)) && (equals(this.items, o.items));
  }
  
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // A null list counts as 1, which equals the hash of an empty java.util.List, so null and
      // empty give the same value. With both of them, the result is 1 * 37 + 1 = 38.
      i = (this.ingredients != null ? this.ingredients.hashCode() : 1) * 37 + (this.items != null ? this.items.hashCode() : 1);
      this.hashCode = i;
    }
    return i;
  }

public static final class Builder
  extends Message.Builder<CPBHouseholdInventoryRequest>
{
  public List<CPBHouseholdIngredient> ingredients;
  public List<CPBShoppingListItem> items;
  
  public Builder() {}
  
  /**
   * copyOf produces new lists, so adding to or removing from the builder's lists leaves the source
   * message unchanged.
   */
  public Builder(CPBHouseholdInventoryRequest request)
  {
    super(request);
    if (request == null) {
      return;
    }
    this.ingredients = CPBHouseholdInventoryRequest.copyOf(request.ingredients);
    this.items = CPBHouseholdInventoryRequest.copyOf(request.items);
  }
  
  public final CPBHouseholdInventoryRequest.Builder ingredients(List<CPBHouseholdIngredient> list)
  {
    // Rejects a list that contains a null element. The list itself is stored without copying until
    // build() runs.
    this.ingredients = checkForNulls(list);
    return this;
  }
  
  public final CPBHouseholdInventoryRequest.Builder items(List<CPBShoppingListItem> list)
  {
    this.items = checkForNulls(list);
    return this;
  }
  
  public final CPBHouseholdInventoryRequest build()
  {
    return new CPBHouseholdInventoryRequest(this);
  }
}
}
