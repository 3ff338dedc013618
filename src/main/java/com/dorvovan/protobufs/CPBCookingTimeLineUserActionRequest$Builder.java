package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable, unsynchronised builder. Each build() call makes a new message from the fields as they
 * are at that moment.
 */
public final class CPBCookingTimeLineUserActionRequest$Builder
  extends Message$Builder<CPBCookingTimeLineUserActionRequest>
{
  public CPBCookingTimeLineUserAction action;
  public Long current_step;
  public CPBDateTimeUtc client_time_utc;
  
  public CPBCookingTimeLineUserActionRequest$Builder() {}
  
  /**
   * A null message leaves every field null, the same as the no-argument constructor.
   */
  public CPBCookingTimeLineUserActionRequest$Builder(CPBCookingTimeLineUserActionRequest message)
  {
    super(message);
    if (message == null) {
      return;
    }
    this.action = message.action;
    this.current_step = message.current_step;
    this.client_time_utc = message.client_time_utc;
  }
  
  public final CPBCookingTimeLineUserActionRequest$Builder action(CPBCookingTimeLineUserAction action)
  {
    this.action = action;
    return this;
  }
  
  public final CPBCookingTimeLineUserActionRequest$Builder current_step(Long current_step)
  {
    this.current_step = current_step;
    return this;
  }
  
  public final CPBCookingTimeLineUserActionRequest$Builder client_time_utc(CPBDateTimeUtc client_time_utc)
  {
    this.client_time_utc = client_time_utc;
    return this;
  }
  
  /**
   * No field is validated here, so unset fields stay null in the built message.
   */
  public final CPBCookingTimeLineUserActionRequest build()
  {
    return new CPBCookingTimeLineUserActionRequest(this);
  }
}
