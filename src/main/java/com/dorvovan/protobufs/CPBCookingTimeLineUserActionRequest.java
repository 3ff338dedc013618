/*
 * Holds a user action enum, a signed 64-bit step and a UTC timestamp as an immutable Wire protobuf
 * message. The Builder gathers the three values through chained setters. build() passes the
 * Builder to the package-private constructor, which copies each reference into a final field.
 * equals compares all three fields, and the hash is computed once and cached in the inherited
 * hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCookingTimeLineUserActionRequest extends Message
{
	public static final CPBCookingTimeLineUserAction DEFAULT_ACTION = CPBCookingTimeLineUserAction.NEW;
	/**
	 * Default for current_step; the constructor does not apply it, so an unset step stays null in
	 * the built message.
	 */
	public static final Long DEFAULT_CURRENT_STEP = Long.valueOf(0L);

	@ProtoField(tag=1, type=Message.Datatype.ENUM)
	public final CPBCookingTimeLineUserAction action;
	/**
	 * SINT64 uses zigzag encoding, so negative steps encode as compactly as positive ones.
	 */
	@ProtoField(tag=2, type=Message.Datatype.SINT64)
	public final Long current_step;
	@ProtoField(tag=3)
	public final CPBDateTimeUtc client_time_utc;
	

	CPBCookingTimeLineUserActionRequest(CPBCookingTimeLineUserActionRequest.Builder builder)
	{
		super(builder);
		this.action = builder.action;
		this.current_step = builder.current_step;
		this.client_time_utc = builder.client_time_utc;
	}

	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof CPBCookingTimeLineUserActionRequest))
			return false;
		CPBCookingTimeLineUserActionRequest other = (CPBCookingTimeLineUserActionRequest)obj;
		return (equals(this.action, other.action)) && (equals(this.current_step, other.current_step)) && 
				(equals(this.client_time_utc, other.client_time_utc));
	}

	public final int hashCode()
	{
		// The inherited hashCode field caches the result; 0 means not yet computed, so a message
		// whose true hash is 0 is recomputed on each call.
		int result = this.hashCode;
		if (result == 0)
		{
			// Example: action hash 2, current_step 5 and client_time_utc null give 37*2=74, then
			// (74+5)*37=2923, then 2923+0=2923.
			int hash=37 * ((this.action != null) ? this.action.hashCode() : 0);
			hash = (hash + ((this.current_step != null) ? this.current_step.hashCode() : 0)) * 37;
			result = hash + ((this.client_time_utc != null) ? 
					this.client_time_utc.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

public static final class Builder
  extends Message.Builder<CPBCookingTimeLineUserActionRequest>
{
  public CPBCookingTimeLineUserAction action;
  public Long current_step;
  public CPBDateTimeUtc client_time_utc;
  
  public Builder() {}
  
  public Builder(CPBCookingTimeLineUserActionRequest message)
  {
    super(message);
    // A null message leaves every field of this builder unset.
    if (message == null) {
      return;
    }
    this.action = message.action;
    this.current_step = message.current_step;
    this.client_time_utc = message.client_time_utc;
  }
  
  public final CPBCookingTimeLineUserActionRequest.Builder action(CPBCookingTimeLineUserAction action)
  {
    this.action = action;
    return this;
  }
  
  public final CPBCookingTimeLineUserActionRequest.Builder current_step(Long current_step)
  {
    this.current_step = current_step;
    return this;
  }
  
  public final CPBCookingTimeLineUserActionRequest.Builder client_time_utc(CPBDateTimeUtc client_time_utc)
  {
    this.client_time_utc = client_time_utc;
    return this;
  }
  
  public final CPBCookingTimeLineUserActionRequest build()
  {
    return new CPBCookingTimeLineUserActionRequest(this);
  }
}
}
