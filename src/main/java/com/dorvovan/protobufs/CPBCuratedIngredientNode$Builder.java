package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder for CPBCuratedIngredientNode. Fields may be set directly or through the chained
 * setters, each of which returns this.
 */
public final class CPBCuratedIngredientNode$Builder extends Message$Builder<CPBCuratedIngredientNode> {

  public String label;
  public String name;
  public List<String> parents;
  public List<String> children;
  public String location_in_house;
  public String location_in_store;
  public String edge_type;
  public String edge_source;
  public CPBProduceIngredient produce_ingredient;
  public CPBGladsonProduct gladson_product;
  public CPBUSDAFood usda_food;
  public CPBCuratedIngredientAliases aliases;
  public CPBCuratedIngredientNode alias_of;
  public List<CPBCuratedIngredientNode$Edge> parent_edges;
  public List<CPBCuratedIngredientNode$Edge> child_edges;
  public Boolean has_image;

  public CPBCuratedIngredientNode$Builder() {
  }

  /**
   * A null message gives an empty builder, the same as the no-argument constructor. Lists pass
   * through copyOf, while nested messages are assigned by reference, which is sound because built
   * nodes have only final fields.
   */
  public CPBCuratedIngredientNode$Builder(CPBCuratedIngredientNode message) {
    super(message);
    if (message == null) return;
    this.label = message.label;
    this.name = message.name;
    this.parents = CPBCuratedIngredientNode.copyOf(message.parents);
    this.children = CPBCuratedIngredientNode.copyOf(message.children);
    this.location_in_house = message.location_in_house;
    this.location_in_store = message.location_in_store;
    this.edge_type = message.edge_type;
    this.edge_source = message.edge_source;
    this.produce_ingredient = message.produce_ingredient;
    this.gladson_product = message.gladson_product;
    this.usda_food = message.usda_food;
    this.aliases = message.aliases;
    this.alias_of = message.alias_of;
    this.parent_edges = CPBCuratedIngredientNode.copyOf(message.parent_edges);
    this.child_edges = CPBCuratedIngredientNode.copyOf(message.child_edges);
    this.has_image = message.has_image;
  }

  public final CPBCuratedIngredientNode$Builder label(String label) {
    this.label = label;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder name(String name) {
    this.name = name;
    return this;
  }

  /**
   * checkForNulls throws NullPointerException if any element is null. A null list itself is
   * accepted and leaves the field unset.
   */
  public final CPBCuratedIngredientNode$Builder parents(List<String> parents) {
    this.parents = checkForNulls(parents);
    return this;
  }

  public final CPBCuratedIngredientNode$Builder children(List<String> children) {
    this.children = checkForNulls(children);
    return this;
  }

  public final CPBCuratedIngredientNode$Builder location_in_house(String location_in_house) {
    this.location_in_house = location_in_house;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder location_in_store(String location_in_store) {
    this.location_in_store = location_in_store;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder edge_type(String edge_type) {
    this.edge_type = edge_type;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder edge_source(String edge_source) {
    this.edge_source = edge_source;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder produce_ingredient(CPBProduceIngredient produce_ingredient) {
    this.produce_ingredient = produce_ingredient;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder gladson_product(CPBGladsonProduct gladson_product) {
    this.gladson_product = gladson_product;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder usda_food(CPBUSDAFood usda_food) {
    this.usda_food = usda_food;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder aliases(CPBCuratedIngredientAliases aliases) {
    this.aliases = aliases;
    return this;
  }

  public final CPBCuratedIngredientNode$Builder alias_of(CPBCuratedIngredientNode alias_of) {
    this.alias_of = alias_of;
    return this;
  }

  /**
   * Edges follow the same element rule: any null entry is rejected here, not at build time.
   */
  public final CPBCuratedIngredientNode$Builder parent_edges(List<CPBCuratedIngredientNode$Edge> parent_edges) {
    this.parent_edges = checkForNulls(parent_edges);
    return this;
  }

  public final CPBCuratedIngredientNode$Builder child_edges(List<CPBCuratedIngredientNode$Edge> child_edges) {
    this.child_edges = checkForNulls(child_edges);
    return this;
  }

  public final CPBCuratedIngredientNode$Builder has_image(Boolean has_image) {
    this.has_image = has_image;
    return this;
  }

  /**
   * Does no checks of its own; every unset field stays null in the result.
   */
  @Override
  public final CPBCuratedIngredientNode build() {
    return new CPBCuratedIngredientNode(this);
  }
}
