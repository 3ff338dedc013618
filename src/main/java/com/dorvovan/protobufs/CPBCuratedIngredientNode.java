/*
 * Immutable Wire protobuf message for one curated ingredient node, plus a nested Edge message,
 * each built through its own nested Builder. Callers fill a Builder through chained setters or by
 * starting from an existing message, then call build(). build() runs the package-private
 * constructor, which copies the builder's fields into final fields and passes repeated lists
 * through immutableCopyOf. Nested messages, including alias_of, which is itself a node, are held
 * by reference, so equals and hashCode recurse into them and into the Edge lists. Both message
 * types cache their hash in the inherited hashCode field, where 0 means not yet computed.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Inherits from Wire's Message the hashCode cache field and the equals, immutableCopyOf and copyOf
 * helpers used below.
 */
public final class CPBCuratedIngredientNode extends Message {

  /**
   * Published defaults only: the constructor never substitutes them, so a string, Boolean or
   * nested field the builder left unset stays null on the message.
   */
  public static final String DEFAULT_LABEL = "";
  public static final String DEFAULT_NAME = "";
  public static final List<String> DEFAULT_PARENTS = Collections.emptyList();
  public static final List<String> DEFAULT_CHILDREN = Collections.emptyList();
  public static final String DEFAULT_LOCATION_IN_HOUSE = "";
  public static final String DEFAULT_LOCATION_IN_STORE = "";
  public static final String DEFAULT_EDGE_TYPE = "";
  public static final String DEFAULT_EDGE_SOURCE = "";
  public static final List<CPBCuratedIngredientNode.Edge> DEFAULT_PARENT_EDGES = Collections.emptyList();
  public static final List<CPBCuratedIngredientNode.Edge> DEFAULT_CHILD_EDGES = Collections.emptyList();
  /**
   * True here, while Edge.DEFAULT_HAS_IMAGE is false, so the two types publish opposite defaults
   * for has_image.
   */
  public static final Boolean DEFAULT_HAS_IMAGE = true;

  /**
   * Each tag number is the field's identity in the encoded bytes, so renumbering or reusing a tag
   * makes previously encoded data land in the wrong field.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String label;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String name;

  /**
   * REPEATED fields map to lists: parents and children hold plain strings, while parent_edges and
   * child_edges hold Edge messages.
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
  public final List<String> parents;

  @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
  public final List<String> children;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String location_in_house;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String location_in_store;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String edge_type;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String edge_source;

  /**
   * Tags 9 to 13 give no explicit type, so the annotation's default applies and they are treated
   * as embedded messages of the declared class.
   */
  @ProtoField(tag = 9)
  public final CPBProduceIngredient produce_ingredient;

  @ProtoField(tag = 10)
  public final CPBGladsonProduct gladson_product;

  @ProtoField(tag = 11)
  public final CPBUSDAFood usda_food;

  @ProtoField(tag = 12)
  public final CPBCuratedIngredientAliases aliases;

  /**
   * A node of this same type, so nodes can nest through alias_of; equals and hashCode descend
   * through the whole chain.
   */
  @ProtoField(tag = 13)
  public final CPBCuratedIngredientNode alias_of;

  @ProtoField(tag = 14, label = Message.Label.REPEATED)
  public final List<CPBCuratedIngredientNode.Edge> parent_edges;

  @ProtoField(tag = 15, label = Message.Label.REPEATED)
  public final List<CPBCuratedIngredientNode.Edge> child_edges;

  @ProtoField(tag = 16, type = Message.Datatype.BOOL)
  public final Boolean has_image;

  /**
   * Package-private, so code outside the package obtains instances through Builder.build().
   */
  CPBCuratedIngredientNode(CPBCuratedIngredientNode.Builder builder) {
    super(builder);
    this.label = builder.label;
    this.name = builder.name;
    this.parents = immutableCopyOf(builder.parents);
    this.children = immutableCopyOf(builder.children);
    this.location_in_house = builder.location_in_house;
    this.location_in_store = builder.location_in_store;
    this.edge_type = builder.edge_type;
    this.edge_source = builder.edge_source;
    this.produce_ingredient = builder.produce_ingredient;
    this.gladson_product = builder.gladson_product;
    this.usda_food = builder.usda_food;
    this.aliases = builder.aliases;
    this.alias_of = builder.alias_of;
    this.parent_edges = immutableCopyOf(builder.parent_edges);
    this.child_edges = immutableCopyOf(builder.child_edges);
    this.has_image = builder.has_image;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBCuratedIngredientNode)) return false;
    CPBCuratedIngredientNode o = (CPBCuratedIngredientNode) other;
    return equals(label, o.label)
        && equals(name, o.name)
        && equals(parents, o.parents)
        && equals(children, o.children)
        && equals(location_in_house, o.location_in_house)
        && equals(location_in_store, o.location_in_store)
        && equals(edge_type, o.edge_type)
        && equals(edge_source, o.edge_source)
        && equals(produce_ingredient, o.produce_ingredient)
        && equals(gladson_product, o.gladson_product)
        && equals(usda_food, o.usda_food)
        && equals(aliases, o.aliases)
        && equals(alias_of, o.alias_of)
        && equals(parent_edges, o.parent_edges)
        && equals(child_edges, o.child_edges)
        && equals(has_image, o.has_image);
  }

  @Override
  public final int hashCode() {
    // Computed lazily and stored in the inherited field. Because 0 marks an empty cache, a node
    // whose fields fold to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash; null strings, the Boolean and
      // messages add 0, but null lists add 1. Example: with only name set to a string hashing to
      // 5, the name step gives 0*37+5 = 5 and the parents step gives 5*37+1 = 186.
      result = label != null ? label.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (parents != null ? parents.hashCode() : 1);
      result = result * 37 + (children != null ? children.hashCode() : 1);
      result = result * 37 + (location_in_house != null ? location_in_house.hashCode() : 0);
      result = result * 37 + (location_in_store != null ? location_in_store.hashCode() : 0);
      result = result * 37 + (edge_type != null ? edge_type.hashCode() : 0);
      result = result * 37 + (edge_source != null ? edge_source.hashCode() : 0);
      result = result * 37 + (produce_ingredient != null ? produce_ingredient.hashCode() : 0);
      result = result * 37 + (gladson_product != null ? gladson_product.hashCode() : 0);
      result = result * 37 + (usda_food != null ? usda_food.hashCode() : 0);
      result = result * 37 + (aliases != null ? aliases.hashCode() : 0);
      result = result * 37 + (alias_of != null ? alias_of.hashCode() : 0);
      result = result * 37 + (parent_edges != null ? parent_edges.hashCode() : 1);
      result = result * 37 + (child_edges != null ? child_edges.hashCode() : 1);
      result = result * 37 + (has_image != null ? has_image.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

/**
 * Mutable, unsynchronized builder whose public fields mirror the message. Setters return this so
 * calls chain.
 */
public static final class Builder extends Message.Builder<CPBCuratedIngredientNode> {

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
  public List<CPBCuratedIngredientNode.Edge> parent_edges;
  public List<CPBCuratedIngredientNode.Edge> child_edges;
  public Boolean has_image;

  public Builder() {
  }

  /**
   * Starts from an existing message so a caller can change a few fields and rebuild; a null
   * message leaves every field null. Lists go through copyOf, while nested messages are shared by
   * reference.
   */
  public Builder(CPBCuratedIngredientNode message) {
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

  public final CPBCuratedIngredientNode.Builder label(String label) {
    this.label = label;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Repeated setters pass the list through checkForNulls; assigning the public field directly
   * bypasses that call.
   */
  public final CPBCuratedIngredientNode.Builder parents(List<String> parents) {
    this.parents = checkForNulls(parents);
    return this;
  }

  public final CPBCuratedIngredientNode.Builder children(List<String> children) {
    this.children = checkForNulls(children);
    return this;
  }

  public final CPBCuratedIngredientNode.Builder location_in_house(String location_in_house) {
    this.location_in_house = location_in_house;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder location_in_store(String location_in_store) {
    this.location_in_store = location_in_store;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder edge_type(String edge_type) {
    this.edge_type = edge_type;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder edge_source(String edge_source) {
    this.edge_source = edge_source;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder produce_ingredient(CPBProduceIngredient produce_ingredient) {
    this.produce_ingredient = produce_ingredient;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder gladson_product(CPBGladsonProduct gladson_product) {
    this.gladson_product = gladson_product;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder usda_food(CPBUSDAFood usda_food) {
    this.usda_food = usda_food;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder aliases(CPBCuratedIngredientAliases aliases) {
    this.aliases = aliases;
    return this;
  }

  /**
   * Takes an already built node, so a chain made through builders cannot loop back on itself and
   * ends at a null alias_of.
   */
  public final CPBCuratedIngredientNode.Builder alias_of(CPBCuratedIngredientNode alias_of) {
    this.alias_of = alias_of;
    return this;
  }

  public final CPBCuratedIngredientNode.Builder parent_edges(List<CPBCuratedIngredientNode.Edge> parent_edges) {
    this.parent_edges = checkForNulls(parent_edges);
    return this;
  }

  public final CPBCuratedIngredientNode.Builder child_edges(List<CPBCuratedIngredientNode.Edge> child_edges) {
    this.child_edges = checkForNulls(child_edges);
    return this;
  }

  public final CPBCuratedIngredientNode.Builder has_image(Boolean has_image) {
    this.has_image = has_image;
    return this;
  }

  @Override
  public final CPBCuratedIngredientNode build() {
    return new CPBCuratedIngredientNode(this);
  }
}

/**
 * Lighter message naming a related node by label and name, with edge_type, edge_source and
 * has_image. Its tags run 1 to 5, unlike the same-named node fields at tags 1, 2, 7, 8 and 16.
 */
public static final class Edge extends Message {

  public static final String DEFAULT_LABEL = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_EDGE_TYPE = "";
  public static final String DEFAULT_EDGE_SOURCE = "";
  public static final Boolean DEFAULT_HAS_IMAGE = false;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String label;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String edge_type;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String edge_source;

  @ProtoField(tag = 5, type = Message.Datatype.BOOL)
  public final Boolean has_image;

  /**
   * No list fields here, so all five values are assigned as is.
   */
  Edge(CPBCuratedIngredientNode.Edge.Builder builder) {
    super(builder);
    this.label = builder.label;
    this.name = builder.name;
    this.edge_type = builder.edge_type;
    this.edge_source = builder.edge_source;
    this.has_image = builder.has_image;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBCuratedIngredientNode.Edge)) return false;
    CPBCuratedIngredientNode.Edge o = (CPBCuratedIngredientNode.Edge) other;
    return equals(label, o.label)
        && equals(name, o.name)
        && equals(edge_type, o.edge_type)
        && equals(edge_source, o.edge_source)
        && equals(has_image, o.has_image);
  }

  @Override
  public final int hashCode() {
    // Same lazy cache as the node. With all five fields null, every step yields 0*37+0 = 0, so
    // nothing is cached and each call recomputes.
    int result = hashCode;
    if (result == 0) {
      result = label != null ? label.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (edge_type != null ? edge_type.hashCode() : 0);
      result = result * 37 + (edge_source != null ? edge_source.hashCode() : 0);
      result = result * 37 + (has_image != null ? has_image.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

/**
 * Nested inside Edge, so it is referred to as CPBCuratedIngredientNode.Edge.Builder. It works like
 * the node builder but has no list fields, so it makes no checkForNulls calls.
 */
public static final class Builder extends Message.Builder<CPBCuratedIngredientNode.Edge> {

  public String label;
  public String name;
  public String edge_type;
  public String edge_source;
  public Boolean has_image;

  public Builder() {
  }

  /**
   * A null message leaves all five fields null.
   */
  public Builder(CPBCuratedIngredientNode.Edge message) {
    super(message);
    if (message == null) return;
    this.label = message.label;
    this.name = message.name;
    this.edge_type = message.edge_type;
    this.edge_source = message.edge_source;
    this.has_image = message.has_image;
  }

  public final CPBCuratedIngredientNode.Edge.Builder label(String label) {
    this.label = label;
    return this;
  }

  public final CPBCuratedIngredientNode.Edge.Builder name(String name) {
    this.name = name;
    return this;
  }

  public final CPBCuratedIngredientNode.Edge.Builder edge_type(String edge_type) {
    this.edge_type = edge_type;
    return this;
  }

  public final CPBCuratedIngredientNode.Edge.Builder edge_source(String edge_source) {
    this.edge_source = edge_source;
    return this;
  }

  public final CPBCuratedIngredientNode.Edge.Builder has_image(Boolean has_image) {
    this.has_image = has_image;
    return this;
  }

  @Override
  public final CPBCuratedIngredientNode.Edge build() {
    return new CPBCuratedIngredientNode.Edge(this);
  }
}
}
}
