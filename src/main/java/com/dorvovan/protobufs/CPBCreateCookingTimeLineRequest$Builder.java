package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder whose public fields can also be assigned directly, bypassing the setters.
 */
public final class CPBCreateCookingTimeLineRequest$Builder
  extends Message$Builder<CPBCreateCookingTimeLineRequest>
{
  public CPBVersion version;
  public CPBMealPlan meal_plan;
  public CPBDateTimeUtc current_datetime_utc;
  
  public CPBCreateCookingTimeLineRequest$Builder() {}
  
  /**
   * A null message leaves version, meal_plan and current_datetime_utc all null.
   */
  public CPBCreateCookingTimeLineRequest$Builder(CPBCreateCookingTimeLineRequest message)
  {
    super(message);
    if (message == null) {
      return;
    }
    this.version = message.version;
    this.meal_plan = message.meal_plan;
    this.current_datetime_utc = message.current_datetime_utc;
  }
  
  public final CPBCreateCookingTimeLineRequest$Builder version(CPBVersion version)
  {
    this.version = version;
    return this;
  }
  
  public final CPBCreateCookingTimeLineRequest$Builder meal_plan(CPBMealPlan meal_plan)
  {
    this.meal_plan = meal_plan;
    return this;
  }
  
  public final CPBCreateCookingTimeLineRequest$Builder current_datetime_utc(CPBDateTimeUtc current_datetime_utc)
  {
    this.current_datetime_utc = current_datetime_utc;
    return this;
  }
  
  /**
   * Performs no validation, so any combination of null fields builds successfully.
   */
  public final CPBCreateCookingTimeLineRequest build()
  {
    return new CPBCreateCookingTimeLineRequest(this);
  }
}
