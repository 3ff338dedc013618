package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder. Its fields are public and can be set directly or through the chained setters,
 * each of which returns this.
 */
public final class CPBHouseholdIngredient$Builder
  extends Message$Builder<CPBHouseholdIngredient>
{
  public CPBResourceId id;
  public String label;
  public String name;
  public String location_in_house;
  public String location_in_store;
  public String measurement_unit;
  public Float amount;
  public CPBDateTimeUtc expiration_datetime_utc;
  public Integer priority;
  public CPBDateTimeUtc removal_datetime_utc;
  public CPBDateTimeUtc bought_datetime_utc;
  public CPBDateTimeUtc updated_datetime_utc;
  public CPBResourceId checkout_id;
  
  /**
   * Starts with every field null.
   */
  public CPBHouseholdIngredient$Builder() {}
  
  /**
   * A null ingredient yields an empty builder, the same as the no-argument constructor. Field
   * values are shared by reference, not deep-copied.
   */
  public CPBHouseholdIngredient$Builder(CPBHouseholdIngredient ingredient)
  {
    super(ingredient);
    if (ingredient == null) {
      return;
    }
    this.id = ingredient.id;
    this.label = ingredient.label;
    this.name = ingredient.name;
    this.location_in_house = ingredient.location_in_house;
    this.location_in_store = ingredient.location_in_store;
    this.measurement_unit = ingredient.measurement_unit;
    this.amount = ingredient.amount;
    this.expiration_datetime_utc = ingredient.expiration_datetime_utc;
    this.priority = ingredient.priority;
    this.removal_datetime_utc = ingredient.removal_datetime_utc;
    this.bought_datetime_utc = ingredient.bought_datetime_utc;
    this.updated_datetime_utc = ingredient.updated_datetime_utc;
    this.checkout_id = ingredient.checkout_id;
  }
  
  /**
   * Passing null clears the field. The same holds for every setter in this builder.
   */
  public final CPBHouseholdIngredient$Builder id(CPBResourceId id)
  {
    this.id = id;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder label(String label)
  {
    this.label = label;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder name(String name)
  {
    this.name = name;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder location_in_house(String location_in_house)
  {
    this.location_in_house = location_in_house;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder location_in_store(String location_in_store)
  {
    this.location_in_store = location_in_store;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder measurement_unit(String measurement_unit)
  {
    this.measurement_unit = measurement_unit;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder amount(Float amount)
  {
    this.amount = amount;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder expiration_datetime_utc(CPBDateTimeUtc expiration_datetime_utc)
  {
    this.expiration_datetime_utc = expiration_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder priority(Integer priority)
  {
    this.priority = priority;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder removal_datetime_utc(CPBDateTimeUtc removal_datetime_utc)
  {
    this.removal_datetime_utc = removal_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder bought_datetime_utc(CPBDateTimeUtc bought_datetime_utc)
  {
    this.bought_datetime_utc = bought_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder updated_datetime_utc(CPBDateTimeUtc updated_datetime_utc)
  {
    this.updated_datetime_utc = updated_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient$Builder checkout_id(CPBResourceId checkout_id)
  {
    this.checkout_id = checkout_id;
    return this;
  }
  
  /**
   * No field is required, so build() never rejects the builder. The message captures the values
   * set at this moment, and the builder is left unchanged for further use.
   */
  public final CPBHouseholdIngredient build()
  {
    return new CPBHouseholdIngredient(this);
  }
}
