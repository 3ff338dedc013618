package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for CPBRecipe$Picture. Setters store values unchecked and return this.
 */
public final class CPBRecipe$Picture$Builder extends Message$Builder<CPBRecipe$Picture> {

  public String url;

  public Integer order;

  public CPBRecipe$Picture$Builder() {
  }

  /**
   * A null message gives a blank builder.
   */
  public CPBRecipe$Picture$Builder(CPBRecipe$Picture message) {
    super(message);
    if (message == null)
      return;
    this.url = message.url;
    this.order = message.order;
  }

  public final CPBRecipe$Picture$Builder url(String url) {
    this.url = url;
    return this;
  }

  public final CPBRecipe$Picture$Builder order(Integer order) {
    this.order = order;
    return this;
  }

  @Override
  public final CPBRecipe$Picture build() {
    return new CPBRecipe$Picture(this);
  }
}
