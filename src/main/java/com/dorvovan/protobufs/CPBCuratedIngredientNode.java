package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable ingredient graph node. Every field is final and assigned once from a builder.
 */
public final class CPBCuratedIngredientNode extends Message {

  /**
   * Unset fields stay null in a built node; these constants hold the value a reader should use
   * instead.
   */
  public static final String DEFAULT_LABEL = "";
  public static final String DEFAULT_NAME = "";
  public static final List<String> DEFAULT_PARENTS = Collections.emptyList();
  public static final List<String> DEFAULT_CHILDREN = Collections.emptyList();
  public static final String DEFAULT_LOCATION_IN_HOUSE = "";
  public static final String DEFAULT_LOCATION_IN_STORE = "";
  public static final String DEFAULT_EDGE_TYPE = "";
  public static final String DEFAULT_EDGE_SOURCE = "";
  public static final List<CPBCuratedIngredientNode$Edge> DEFAULT_PARENT_EDGES = Collections.emptyList();
  public static final List<CPBCuratedIngredientNode$Edge> DEFAULT_CHILD_EDGES = Collections.emptyList();
  /**
   * An unset has_image reads as true for a node, while an edge reads the same field as false. The
   * two defaults are not interchangeable when the value is absent.
   */
  public static final Boolean DEFAULT_HAS_IMAGE = true;

  /**
   * Tag numbers identify fields in serialized data. Renumbering or reusing a tag breaks reading
   * data written with the old numbers.
   */
  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String label;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Message$Datatype.STRING, label = Message$Label.REPEATED)
  public final List<String> parents;

  @ProtoField(tag = 4, type = Message$Datatype.STRING, label = Message$Label.REPEATED)
  public final List<String> children;

  @ProtoField(tag = 5, type = Message$Datatype.STRING)
  public final String location_in_house;

  @ProtoField(tag = 6, type = Message$Datatype.STRING)
  public final String location_in_store;

  @ProtoField(tag = 7, type = Message$Datatype.STRING)
  public final String edge_type;

  @ProtoField(tag = 8, type = Message$Datatype.STRING)
  public final String edge_source;

  @ProtoField(tag = 9)
  public final CPBProduceIngredient produce_ingredient;

  @ProtoField(tag = 10)
  public final CPBGladsonProduct gladson_product;

  @ProtoField(tag = 11)
  public final CPBUSDAFood usda_food;

  @ProtoField(tag = 12)
  public final CPBCuratedIngredientAliases aliases;

  /**
   * alias_of holds a node of this same type. A node can only be given an already built node, so
   * the chain cannot loop back, and equals and hashCode recursion always ends.
   */
  @ProtoField(tag = 13)
  public final CPBCuratedIngredientNode alias_of;

  @ProtoField(tag = 14, label = Message$Label.REPEATED)
  public final List<CPBCuratedIngredientNode$Edge> parent_edges;

  @ProtoField(tag = 15, label = Message$Label.REPEATED)
  public final List<CPBCuratedIngredientNode$Edge> child_edges;

  @ProtoField(tag = 16, type = Message$Datatype.BOOL)
  public final Boolean has_image;

  CPBCuratedIngredientNode(CPBCuratedIngredientNode$Builder builder) {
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

  /**
   * Value equality over all sixteen fields, including the nested alias_of node. A null field
   * equals only null.
   */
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

  /**
   * Computed lazily and stored in the inherited hashCode field, where 0 means not yet computed. A
   * null list adds 1 and an empty list also hashes to 1, so both count the same. For an empty
   * node, label and name give 0, parents gives 0*37+1 = 1 and children gives 1*37+1 = 38. Overflow
   * wraps silently, which is harmless for a hash.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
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
      // This write is unsynchronized; two threads racing here only store the same value twice.
      hashCode = result;
    }
    return result;
  }
}
