package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable, unsynchronised builder. Its public fields may be set directly, and nothing checks them
 * until the message is encoded.
 */
public final class CPBCreateTestHouseholdRequest$Builder
  extends Message$Builder<CPBCreateTestHouseholdRequest>
{
  public String email;
  public String password;
  public CPBTestHouseholdMembers members;
  public Boolean create_meal_plan;
  public Integer number_of_receipt_items_requiring_verification;
  public String auth_token;
  public String auth_email;
  public String auth_password;
  
  public CPBCreateTestHouseholdRequest$Builder() {}
  
  /**
   * A null message leaves all eight fields null, exactly like the no-argument constructor.
   */
  public CPBCreateTestHouseholdRequest$Builder(CPBCreateTestHouseholdRequest message)
  {
    super(message);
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
  
  public final CPBCreateTestHouseholdRequest$Builder email(String email)
  {
    this.email = email;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest$Builder password(String password)
  {
    this.password = password;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest$Builder members(CPBTestHouseholdMembers members)
  {
    this.members = members;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest$Builder create_meal_plan(Boolean create_meal_plan)
  {
    this.create_meal_plan = create_meal_plan;
    return this;
  }
  
  /**
   * The value is stored as given. A negative Integer is not rejected here and goes on the wire as
   * a large uint32.
   */
  public final CPBCreateTestHouseholdRequest$Builder number_of_receipt_items_requiring_verification(Integer number_of_receipt_items_requiring_verification)
  {
    this.number_of_receipt_items_requiring_verification = number_of_receipt_items_requiring_verification;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest$Builder auth_token(String auth_token)
  {
    this.auth_token = auth_token;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest$Builder auth_email(String auth_email)
  {
    this.auth_email = auth_email;
    return this;
  }
  
  public final CPBCreateTestHouseholdRequest$Builder auth_password(String auth_password)
  {
    this.auth_password = auth_password;
    return this;
  }
  
  /**
   * No field is checked here. Defaults are not filled in either, so unset fields remain null in
   * the message.
   */
  public final CPBCreateTestHouseholdRequest build()
  {
    return new CPBCreateTestHouseholdRequest(this);
  }
}
