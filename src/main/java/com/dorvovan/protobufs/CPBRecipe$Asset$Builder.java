package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder for CPBRecipe$Asset. Setters store the given value without checks and return
 * this for chaining.
 */
public final class CPBRecipe$Asset$Builder extends Message$Builder<CPBRecipe$Asset> {

  public String url;

  public Integer order;

  public String content_type;

  public CPBRecipe$Asset$Builder() {
  }

  /**
   * A null message yields a blank builder with every field unset.
   */
  public CPBRecipe$Asset$Builder(CPBRecipe$Asset message) {
    super(message);
    if (message == null)
      return;
    this.url = message.url;
    this.order = message.order;
    this.content_type = message.content_type;
  }

  public final CPBRecipe$Asset$Builder url(String url) {
    this.url = url;
    return this;
  }

  public final CPBRecipe$Asset$Builder order(Integer order) {
    this.order = order;
    return this;
  }

  public final CPBRecipe$Asset$Builder content_type(String content_type) {
    this.content_type = content_type;
    return this;
  }

  @Override
  public final CPBRecipe$Asset build() {
    return new CPBRecipe$Asset(this);
  }
}
