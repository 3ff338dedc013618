package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request carrying a version, a meal plan and the current UTC time. None of these is required by
 * the constructor.
 */
public final class CPBCreateCookingTimeLineRequest extends Message
{
  @ProtoField(tag=1)
  public final CPBVersion version;
  @ProtoField(tag=2)
  public final CPBMealPlan meal_plan;
  @ProtoField(tag=3)
  public final CPBDateTimeUtc current_datetime_utc;
  
  CPBCreateCookingTimeLineRequest(CPBCreateCookingTimeLineRequest$Builder builder)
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
    // Fields are compared null-safely, so two requests with the same unset fields are equal.
    return (equals(version, other.version)) && (equals(meal_plan, other.meal_plan)) && (equals(current_datetime_utc, other.current_datetime_utc));
  }
  
  public final int hashCode()
  {
    int result = hashCode;
    if (result == 0)
    {
      int hash = (version != null ? version.hashCode() : 0) * 37;
      hash = (hash + (meal_plan != null ? meal_plan.hashCode() : 0)) * 37;
      // Folds as (version*37 + meal_plan)*37 + current_datetime_utc, with null fields counting as
      // 0 and int overflow wrapping silently.
      hash = hash + (current_datetime_utc != null ? current_datetime_utc.hashCode() : 0);result = hash;hashCode = hash;
    }
    return result;
  }
}
