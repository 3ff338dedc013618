package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for CPBRecipe$Ingredient. Fields start null. An ingredient built without an amount
 * carries null, and only readers using DEFAULT_AMOUNT see 1.
 */
public final class CPBRecipe$Ingredient$Builder extends Message$Builder<CPBRecipe$Ingredient> {

  public String name;

  public String label;

  public String unit;

  public Float amount;

  public String description;

  public CPBRecipe$Ingredient$Builder() {
  }

  /**
   * A null message yields a blank builder.
   */
  public CPBRecipe$Ingredient$Builder(CPBRecipe$Ingredient message) {
    super(message);
    if (message == null)
      return;
    this.name = message.name;
    this.label = message.label;
    this.unit = message.unit;
    this.amount = message.amount;
    this.description = message.description;
  }

  public final CPBRecipe$Ingredient$Builder name(String name) {
    this.name = name;
    return this;
  }

  public final CPBRecipe$Ingredient$Builder label(String label) {
    this.label = label;
    return this;
  }

  public final CPBRecipe$Ingredient$Builder unit(String unit) {
    this.unit = unit;
    return this;
  }

  /**
   * Amount of units.
   */
  public final CPBRecipe$Ingredient$Builder amount(Float amount) {
    this.amount = amount;
    return this;
  }

  public final CPBRecipe$Ingredient$Builder description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public final CPBRecipe$Ingredient build() {
    return new CPBRecipe$Ingredient(this);
  }
}
