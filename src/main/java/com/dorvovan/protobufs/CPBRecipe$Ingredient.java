package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * One ingredient line of a recipe. name, label, unit and description are free-form strings with
 * empty-string defaults.
 */
public final class CPBRecipe$Ingredient extends Message {

  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_LABEL = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_UNIT = "";
  /**
   * Unlike the other numeric defaults this is 1, not 0: an unset amount reads as one unit.
   */
  public static final Float DEFAULT_AMOUNT = 1F;

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String name;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String label;

  @ProtoField(tag = 3, type = Message$Datatype.STRING)
  public final String unit;

  /**
   * Amount of units.
   */
  @ProtoField(tag = 4, type = Message$Datatype.FLOAT)
  public final Float amount;

  @ProtoField(tag = 5, type = Message$Datatype.STRING)
  public final String description;

  CPBRecipe$Ingredient(CPBRecipe$Ingredient$Builder builder) {
    super(builder);
    this.name = builder.name;
    this.label = builder.label;
    this.unit = builder.unit;
    this.amount = builder.amount;
    this.description = builder.description;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe$Ingredient)) {
      return false;
    }
    CPBRecipe$Ingredient o = (CPBRecipe$Ingredient) other;
    // amount is compared with Float.equals semantics, so 0.0 and -0.0 differ and NaN equals NaN.
    return equals(name, o.name)
        && equals(label, o.label)
        && equals(unit, o.unit)
        && equals(amount, o.amount)
        && equals(description, o.description);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = name != null ? name.hashCode() : 0;
      result = result * 37 + (label != null ? label.hashCode() : 0);
      result = result * 37 + (unit != null ? unit.hashCode() : 0);
      // Float.hashCode follows the same rules as Float.equals, which keeps the hash consistent
      // with equals.
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
