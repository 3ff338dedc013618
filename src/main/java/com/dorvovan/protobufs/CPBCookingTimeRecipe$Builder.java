package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCookingTimeRecipe$Builder
  extends Message$Builder<CPBCookingTimeRecipe>
{
  public CPBResourceId recipe_id;
  
  public CPBCookingTimeRecipe$Builder() {}
  
  /**
   * A null message gives an empty builder. Otherwise recipe_id refers to the same object as the
   * source's.
   */
  public CPBCookingTimeRecipe$Builder(CPBCookingTimeRecipe message)
  {
    super(message);
    if (message == null) {
      return;
    }
    recipe_id = message.recipe_id;
  }
  
  public final CPBCookingTimeRecipe$Builder recipe_id(CPBResourceId recipe_id)
  {
    this.recipe_id = recipe_id;
    return this;
  }
  
  /**
   * Nothing checks that recipe_id was set, so a null value is carried into the message.
   */
  public final CPBCookingTimeRecipe build()
  {
    return new CPBCookingTimeRecipe(this);
  }
}
