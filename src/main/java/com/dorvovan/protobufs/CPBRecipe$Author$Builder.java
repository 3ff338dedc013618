package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for CPBRecipe$Author. Fields start null, and build() performs no validation.
 */
public final class CPBRecipe$Author$Builder extends Message$Builder<CPBRecipe$Author> {

  public CPBResourceId person_id;

  public String full_name;

  public CPBRecipe$Author$Builder() {
  }

  /**
   * Passing null yields a blank builder instead of failing.
   */
  public CPBRecipe$Author$Builder(CPBRecipe$Author message) {
    super(message);
    if (message == null)
      return;
    this.person_id = message.person_id;
    this.full_name = message.full_name;
  }

  public final CPBRecipe$Author$Builder person_id(CPBResourceId person_id) {
    this.person_id = person_id;
    return this;
  }

  public final CPBRecipe$Author$Builder full_name(String full_name) {
    this.full_name = full_name;
    return this;
  }

  @Override
  public final CPBRecipe$Author build() {
    return new CPBRecipe$Author(this);
  }
}
