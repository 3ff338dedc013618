/*
 * Defines the household ingredient record as an immutable Wire protocol buffer message with
 * thirteen optional fields, several of them nested messages for ids and UTC timestamps. Instances
 * are made only through the nested Builder: callers set fields with the chained setters, then
 * build() passes the builder to the package-private constructor, which copies each field reference
 * unchanged. Any field can be left null, because none is marked required and build() does no
 * checks. equals and hashCode both cover all thirteen fields, and the hash is cached in the
 * hashCode field inherited from Message after the first call.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBHouseholdIngredient extends Message
{
    /**
     * These defaults are never applied by the constructor or the builder shown here, so an unset
     * field stays null on the built message rather than taking one of these values.
     */
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_LOCATION_IN_HOUSE = "";
    public static final String DEFAULT_LOCATION_IN_STORE = "";
    public static final String DEFAULT_MEASUREMENT_UNIT = "";
    public static final Float DEFAULT_AMOUNT = 0.0f;
    public static final Integer DEFAULT_PRIORITY = Integer.valueOf(0);
    /**
     * Each tag number is the field's identity in the encoded bytes, so renumbering a field breaks
     * decoding of data written with the old numbers.
     */
    @ProtoField(tag=1)
    public final CPBResourceId id;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String label;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String name;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String location_in_house;
    @ProtoField(tag=5, type=Message.Datatype.STRING)
    public final String location_in_store;
    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public final String measurement_unit;
    /**
     * FLOAT is a 32-bit value on the wire, so amounts keep the precision of a Java float only.
     */
    @ProtoField(tag=7, type=Message.Datatype.FLOAT)
    public final Float amount;
    @ProtoField(tag=8)
    public final CPBDateTimeUtc expiration_datetime_utc;
    /**
     * SINT32 uses zigzag encoding, so small negative priorities stay as compact on the wire as
     * small positive ones.
     */
    @ProtoField(tag=9, type=Message.Datatype.SINT32)
    public final Integer priority;
    @ProtoField(tag=10)
    public final CPBDateTimeUtc removal_datetime_utc;
    @ProtoField(tag=11)
    public final CPBDateTimeUtc bought_datetime_utc;
    @ProtoField(tag=12)
    public final CPBDateTimeUtc updated_datetime_utc;
    @ProtoField(tag=13)
    public final CPBResourceId checkout_id;

    /**
     * Reached only through Builder.build(); it does no validation, so an ingredient with every
     * field null is a valid result.
     */
    CPBHouseholdIngredient(CPBHouseholdIngredient.Builder builder)
    {
        super(builder);
        this.id = builder.id;
        this.label = builder.label;
        this.name = builder.name;
        this.location_in_house = builder.location_in_house;
        this.location_in_store = builder.location_in_store;
        this.measurement_unit = builder.measurement_unit;
        this.amount = builder.amount;
        this.expiration_datetime_utc = builder.expiration_datetime_utc;
        this.priority = builder.priority;
        this.removal_datetime_utc = builder.removal_datetime_utc;
        this.bought_datetime_utc = builder.bought_datetime_utc;
        this.updated_datetime_utc = builder.updated_datetime_utc;
        this.checkout_id = builder.checkout_id;
    }

    /**
     * Compares all thirteen fields with the null-safe helper from Message, so two null fields
     * count as equal. amount goes through Float.equals, so NaN equals NaN while 0.0f and -0.0f
     * differ.
     */
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CPBHouseholdIngredient)) {
            return false;
        }
        CPBHouseholdIngredient o = (CPBHouseholdIngredient)obj;
        return (equals(this.id, o.id)) && (equals(this.label, o.label)) && (equals(this.name, o.name)) && (equals(this.location_in_house, o.location_in_house)) && (equals(this.location_in_store, o.location_in_store)) && (equals(this.measurement_unit, o.measurement_unit)) && (equals(this.amount, o.amount)) && (equals(this.expiration_datetime_utc, o.expiration_datetime_utc)) && (equals(this.priority, o.priority)) && (equals(this.removal_datetime_utc, o.removal_datetime_utc)) && (equals(this.bought_datetime_utc, o.bought_datetime_utc)) && (equals(this.updated_datetime_utc, o.updated_datetime_utc)) && (equals(this.checkout_id, o.checkout_id));
    }

    /**
     * A stored 0 means the hash has not been computed yet, so a message whose hash really is 0
     * (for example one with every field null) recomputes it on each call; the cache is sound only
     * because every field is final.
     */
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // Each null field contributes 0, and every field's hash is multiplied by 37 once for
            // each later field, so id ends up scaled by 37^12. Products wrap around in int
            // arithmetic instead of failing. For example, with only checkout_id set, the result is
            // just checkout_id.hashCode().
            int i = this.id != null ? this.id.hashCode() : 0;i = ((i * 37 + (this.label != null ? this.label.hashCode() : 0)) * 37 + (this.name != null ? this.name.hashCode() : 0)) * 37 + (this.location_in_house != null ? this.location_in_house.hashCode() : 0);i = ((i * 37 + (this.location_in_store != null ? this.location_in_store.hashCode() : 0)) * 37 + (this.measurement_unit != null ? this.measurement_unit.hashCode() : 0)) * 37 + (this.amount != null ? this.amount.hashCode() : 0);i = ((i * 37 + (this.expiration_datetime_utc != null ? this.expiration_datetime_utc.hashCode() : 0)) * 37 + (this.priority != null ? this.priority.hashCode() : 0)) * 37 + (this.removal_datetime_utc != null ? this.removal_datetime_utc.hashCode() : 0);i = ((i * 37 + (this.bought_datetime_utc != null ? this.bought_datetime_utc.hashCode() : 0)) * 37 + (this.updated_datetime_utc != null ? this.updated_datetime_utc.hashCode() : 0)) * 37 + (this.checkout_id != null ? this.checkout_id.hashCode() : 0);this.hashCode = i;result = i;
        }
        return result;
    }

/**
 * A mutable holder with public fields; reusing one builder for several build() calls gives
 * messages that share the same nested field references.
 */
public static final class Builder
  extends Message.Builder<CPBHouseholdIngredient>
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
  
  public Builder() {}
  
  /**
   * A null source leaves every field null, the same as the no-argument constructor. Otherwise the
   * builder takes the source's field references, so editing the builder never changes the original
   * message.
   */
  public Builder(CPBHouseholdIngredient ingredient)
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
   * Like every setter below, it accepts null and returns this so that calls can be chained before
   * build().
   */
  public final CPBHouseholdIngredient.Builder id(CPBResourceId id)
  {
    this.id = id;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder label(String label)
  {
    this.label = label;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder name(String name)
  {
    this.name = name;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder location_in_house(String location_in_house)
  {
    this.location_in_house = location_in_house;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder location_in_store(String location_in_store)
  {
    this.location_in_store = location_in_store;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder measurement_unit(String measurement_unit)
  {
    this.measurement_unit = measurement_unit;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder amount(Float amount)
  {
    this.amount = amount;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder expiration_datetime_utc(CPBDateTimeUtc expiration_datetime_utc)
  {
    this.expiration_datetime_utc = expiration_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder priority(Integer priority)
  {
    this.priority = priority;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder removal_datetime_utc(CPBDateTimeUtc removal_datetime_utc)
  {
    this.removal_datetime_utc = removal_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder bought_datetime_utc(CPBDateTimeUtc bought_datetime_utc)
  {
    this.bought_datetime_utc = bought_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder updated_datetime_utc(CPBDateTimeUtc updated_datetime_utc)
  {
    this.updated_datetime_utc = updated_datetime_utc;
    return this;
  }
  
  public final CPBHouseholdIngredient.Builder checkout_id(CPBResourceId checkout_id)
  {
    this.checkout_id = checkout_id;
    return this;
  }
  
  public final CPBHouseholdIngredient build()
  {
    return new CPBHouseholdIngredient(this);
  }
}
}
