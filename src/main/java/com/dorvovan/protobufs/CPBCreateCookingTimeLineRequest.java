/*
 * Immutable Wire protobuf message bundling a version, a meal plan and the current UTC time.
 * Builder setters return the builder for chaining. build() hands the Builder to the
 * package-private constructor, which reads each value once into a final field. equals compares all
 * three fields with the null-tolerant Message.equals helper. hashCode folds the fields with
 * multiplier 37 and caches the result.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCreateCookingTimeLineRequest extends Message
{
  @ProtoField(tag=1)
  public final CPBVersion version;
  @ProtoField(tag=2)
  public final CPBMealPlan meal_plan;
  @ProtoField(tag=3)
  public final CPBDateTimeUtc current_datetime_utc;
  
  CPBCreateCookingTimeLineRequest(CPBCreateCookingTimeLineRequest.Builder builder)
  {
    super(builder);
    version = builder.version;
    meal_plan = builder.meal_plan;
    current_datetime_utc = builder.current_datetime_utc;
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CPBCreateCookingTimeLineRequest)) {
      return false;
    }
    CPBCreateCookingTimeLineRequest other = (CPBCreateCookingTimeLineRequest)obj;
    return (equals(version, other.version)) && (equals(meal_plan, other.meal_plan)) && (equals(current_datetime_utc, other.current_datetime_utc));
  }
  
  public final int hashCode()
  {
    int result = hashCode;
    if (result == 0)
    {
      // Example: version hash 3, meal_plan hash 4 and current time null give 3*37=111, then
      // (111+4)*37=4255, then 4255+0=4255.
      int hash = (version != null ? version.hashCode() : 0) * 37;
      hash = (hash + (meal_plan != null ? meal_plan.hashCode() : 0)) * 37;
      // Assigns the sum to both the local result and the cached field; if the sum is 0, the cache
      // stays at its not-computed value.
      hash = hash + (current_datetime_utc != null ? current_datetime_utc.hashCode() : 0);result = hash;hashCode = hash;
    }
    return result;
  }

public static final class Builder
  extends Message.Builder<CPBCreateCookingTimeLineRequest>
{
  public CPBVersion version;
  public CPBMealPlan meal_plan;
  public CPBDateTimeUtc current_datetime_utc;
  
  public Builder() {}
  
  public Builder(CPBCreateCookingTimeLineRequest message)
  {
    super(message);
    // A null message leaves all three fields null.
    if (message == null) {
      return;
    }
    this.version = message.version;
    this.meal_plan = message.meal_plan;
    this.current_datetime_utc = message.current_datetime_utc;
  }
  
  public final CPBCreateCookingTimeLineRequest.Builder version(CPBVersion version)
  {
    this.version = version;
    return this;
  }
  
  public final CPBCreateCookingTimeLineRequest.Builder meal_plan(CPBMealPlan meal_plan)
  {
    this.meal_plan = meal_plan;
    return this;
  }
  
  public final CPBCreateCookingTimeLineRequest.Builder current_datetime_utc(CPBDateTimeUtc current_datetime_utc)
  {
    this.current_datetime_utc = current_datetime_utc;
    return this;
  }
  
  /**
   * No field is checked here, so any of the three may be null in the built message.
   */
  public final CPBCreateCookingTimeLineRequest build()
  {
    return new CPBCreateCookingTimeLineRequest(this);
  }
}
}
