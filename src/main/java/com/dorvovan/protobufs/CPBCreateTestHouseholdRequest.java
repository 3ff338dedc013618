/*
 * Immutable Wire protobuf message with eight fields: an email and password, a member-set enum, a
 * meal-plan flag, a count of receipt items, and a separate auth token, email and password. The
 * Builder collects values through chained setters, and build() passes it to the package-private
 * constructor. The constructor copies each value into a final field. equals and hashCode walk the
 * fields in declaration order, so the field with tag 9 comes fifth. hashCode caches its result in
 * the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCreateTestHouseholdRequest extends Message
{
	/**
	 * The constructor applies none of these DEFAULT_ constants; an unset field stays null in the
	 * message.
	 */
	public static final String DEFAULT_EMAIL = "";
	public static final String DEFAULT_PASSWORD = "";
	public static final CPBTestHouseholdMembers DEFAULT_MEMBERS = CPBTestHouseholdMembers.DOE;
	/**
	 * Unlike the other defaults, create_meal_plan defaults to true rather than an empty or zero
	 * value.
	 */
	public static final Boolean DEFAULT_CREATE_MEAL_PLAN = Boolean.valueOf(true);
	public static final Integer DEFAULT_NUMBER_OF_RECEIPT_ITEMS_REQUIRING_VERIFICATION = 
			Integer.valueOf(0);
	public static final String DEFAULT_AUTH_TOKEN = "";
	public static final String DEFAULT_AUTH_EMAIL = "";
	public static final String DEFAULT_AUTH_PASSWORD = "";

	@ProtoField(tag=1, type=Message.Datatype.STRING)
	public final String email;
	@ProtoField(tag=2, type=Message.Datatype.STRING)
	public final String password;
	@ProtoField(tag=3, type=Message.Datatype.ENUM)
	public final CPBTestHouseholdMembers members;
	@ProtoField(tag=4, type=Message.Datatype.BOOL)
	public final Boolean create_meal_plan;
	/**
	 * Declared fifth but carries tag 9; the tag, not declaration order, identifies the field on
	 * the wire. Under UINT32, a negative Integer stands for a value above 2147483647.
	 */
	@ProtoField(tag=9, type=Message.Datatype.UINT32)
	public final Integer number_of_receipt_items_requiring_verification;
	@ProtoField(tag=5, type=Message.Datatype.STRING)
	public final String auth_token;
	@ProtoField(tag=6, type=Message.Datatype.STRING)
	public final String auth_email;
	@ProtoField(tag=7, type=Message.Datatype.STRING)
	public final String auth_password;
	

	CPBCreateTestHouseholdRequest(CPBCreateTestHouseholdRequest.Builder builder)
	{
		super(builder);
		this.email = builder.email;
		this.password = builder.password;
		this.members = builder.members;
		this.create_meal_plan = builder.create_meal_plan;
		this.number_of_receipt_items_requiring_verification = 
				builder.number_of_receipt_items_requiring_verification;
		this.auth_token = builder.auth_token;
		this.auth_email = builder.auth_email;
		this.auth_password = builder.auth_password;
	}

	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof CPBCreateTestHouseholdRequest))
			return false;
		CPBCreateTestHouseholdRequest other = (CPBCreateTestHouseholdRequest)obj;
		// Compares field by field and stops at the first mismatch.
		return (equals(this.email, other.email)) && (equals(this.password, other.password)) && 
				(equals(this.members, other.members)) && 
				(equals(this.create_meal_plan, other.create_meal_plan)) && 
				(equals(this.number_of_receipt_items_requiring_verification, 
						other.number_of_receipt_items_requiring_verification)) && 
				(equals(this.auth_token, other.auth_token)) && 
				(equals(this.auth_email, other.auth_email)) && 
				(equals(this.auth_password, other.auth_password));
	}

	public final int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			// Each later step adds a field hash and multiplies by 37, so the email hash ends up
			// scaled by 37 to the seventh power, with overflow wrapping in int arithmetic.
			int hash=37 * ((this.email != null ) ? this.email.hashCode() : 0);
			hash = (hash + ((this.password != null ) ? this.password.hashCode() : 0)) * 37;
			hash = (hash + ((this.members != null ) ? this.members.hashCode() : 0)) * 37;
			hash = (hash + ((this.create_meal_plan != null ) ? this.create_meal_plan.hashCode() : 0)) * 37;
			hash = (hash + ((this.number_of_receipt_items_requiring_verification != null ) ?
					this.number_of_receipt_items_requiring_verification.hashCode() : 0)) * 37;
			hash = (hash + ((this.auth_token != null ) ? this.auth_token.hashCode() : 0)) * 37;
			hash = (hash + ((this.auth_email != null ) ? this.auth_email.hashCode() : 0)) * 37;
			// Example: with only auth_password set and hashing to 9, every earlier step yields 0,
			// and the result is 9.
			result = hash + ((this.auth_password != null ) ? 
							this.auth_password.hashCode() : 0);
			// A result of 0, as when every field is null, is stored but still reads as not
			// computed on the next call.
			this.hashCode = result;
		}
		return result;
	}

public static final class Builder
  extends Message.Builder<CPBCreateTestHouseholdRequest>
{
  public String email;
  public String password;
  public CPBTestHouseholdMembers members;
  public Boolean create_meal_plan;
  public Integer number_of_receipt_items_requiring_verification;
  public String auth_token;
  public String auth_email;
  public String auth_password;
  
  public Builder() {}
  
  public Builder(CPBCreateTestHouseholdRequest message)
  {
    super(message);
    // A null message leaves all eight builder fields null.
    if (message == null) {
      return;
    }
    email = message.email;
    password = message.password;
    members = message.members;
    create_meal_plan = message.create_meal_plan;
    number_of_receipt_items_requiring_verification = message.number_of_receipt_items_requiring_verification;
    auth_token = message.auth_token;
    auth_email = message.auth_email;
    auth_password = message.auth_password;
  }
  
  public final CPBCreateTestHouseholdRequest.Builder email(String email)
  {
    this.email = email;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest.Builder password(String password)
  {
    this.password = password;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest.Builder members(CPBTestHouseholdMembers members)
  {
    this.members = members;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest.Builder create_meal_plan(Boolean create_meal_plan)
  {
    this.create_meal_plan = create_meal_plan;
    return this;
  }
  
  /**
   * Accepts any Integer, including negatives and null; this setter makes no range check.
   */
  public final CPBCreateTestHouseholdRequest.Builder number_of_receipt_items_requiring_verification(Integer number_of_receipt_items_requiring_verification)
  {
    this.number_of_receipt_items_requiring_verification = number_of_receipt_items_requiring_verification;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest.Builder auth_token(String auth_token)
  {
    this.auth_token = auth_token;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest.Builder auth_email(String auth_email)
  {
    this.auth_email = auth_email;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest.Builder auth_password(String auth_password)
  {
    this.auth_password = auth_password;
    return this;
  }
  
  /**
   * build() does no validation, so any of the eight fields may be null in the result.
   */
  public final CPBCreateTestHouseholdRequest build()
  {
    return new CPBCreateTestHouseholdRequest(this);
  }
}
}
