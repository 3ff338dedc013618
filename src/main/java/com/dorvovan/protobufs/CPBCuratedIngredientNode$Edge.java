package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Immutable edge record with the same label, name, edge_type, edge_source and has_image fields as
 * a node. It numbers them with tags 1 to 5 rather than the node's tags.
 */
public final class CPBCuratedIngredientNode$Edge extends Message {

  public static final String DEFAULT_LABEL = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_EDGE_TYPE = "";
  public static final String DEFAULT_EDGE_SOURCE = "";
  /**
   * Unlike the node, an edge with no has_image value reads as false.
   */
  public static final Boolean DEFAULT_HAS_IMAGE = false;

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String label;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Message$Datatype.STRING)
  public final String edge_type;

  @ProtoField(tag = 4, type = Message$Datatype.STRING)
  public final String edge_source;

  @ProtoField(tag = 5, type = Message$Datatype.BOOL)
  public final Boolean has_image;

  CPBCuratedIngredientNode$Edge(CPBCuratedIngredientNode$Edge$Builder builder) {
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
    if (!(other instanceof CPBCuratedIngredientNode$Edge)) return false;
    CPBCuratedIngredientNode$Edge o = (CPBCuratedIngredientNode$Edge) other;
    return equals(label, o.label)
        && equals(name, o.name)
        && equals(edge_type, o.edge_type)
        && equals(edge_source, o.edge_source)
        && equals(has_image, o.has_image);
  }

  /**
   * When every field is null, each step adds 0 and the result is 0. Because 0 is the not-cached
   * marker, such an edge recomputes its hash on every call.
   */
  @Override
  public final int hashCode() {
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
}
