package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for a single edge. The fields are all scalars, so no setter needs the element check used
 * for node lists.
 */
public final class CPBCuratedIngredientNode$Edge$Builder extends Message$Builder<CPBCuratedIngredientNode$Edge> {

  public String label;
  public String name;
  public String edge_type;
  public String edge_source;
  public Boolean has_image;

  public CPBCuratedIngredientNode$Edge$Builder() {
  }

  /**
   * Passing null leaves every field unset, matching the no-argument constructor.
   */
  public CPBCuratedIngredientNode$Edge$Builder(CPBCuratedIngredientNode$Edge message) {
    super(message);
    if (message == null) return;
    this.label = message.label;
    this.name = message.name;
    this.edge_type = message.edge_type;
    this.edge_source = message.edge_source;
    this.has_image = message.has_image;
  }

  public final CPBCuratedIngredientNode$Edge$Builder label(String label) {
    this.label = label;
    return this;
  }

  public final CPBCuratedIngredientNode$Edge$Builder name(String name) {
    this.name = name;
    return this;
  }

  public final CPBCuratedIngredientNode$Edge$Builder edge_type(String edge_type) {
    this.edge_type = edge_type;
    return this;
  }

  public final CPBCuratedIngredientNode$Edge$Builder edge_source(String edge_source) {
    this.edge_source = edge_source;
    return this;
  }

  public final CPBCuratedIngredientNode$Edge$Builder has_image(Boolean has_image) {
    this.has_image = has_image;
    return this;
  }

  @Override
  public final CPBCuratedIngredientNode$Edge build() {
    return new CPBCuratedIngredientNode$Edge(this);
  }
}
