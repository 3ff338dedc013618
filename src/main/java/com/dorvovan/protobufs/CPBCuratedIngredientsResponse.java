/*
 * Wire message holding a repeated list of CPBCuratedIngredientNode values, built through its
 * nested Builder. The constructor passes the builder's list through immutableCopyOf. Equals and
 * hashCode rest on that list alone, so they recurse into every node it holds.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBCuratedIngredientsResponse extends Message {

  public static final List<CPBCuratedIngredientNode> DEFAULT_NODES = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<CPBCuratedIngredientNode> nodes;

  CPBCuratedIngredientsResponse(CPBCuratedIngredientsResponse.Builder builder) {
    super(builder);
    this.nodes = immutableCopyOf(builder.nodes);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBCuratedIngredientsResponse)) return false;
    CPBCuratedIngredientsResponse o = (CPBCuratedIngredientsResponse) other;
    return equals(nodes, o.nodes);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // A null list contributes 1 rather than 0, matching how the node message hashes its null
    // repeated fields.
    return result != 0 ? result : (hashCode = nodes != null ? nodes.hashCode() : 1);
  }

public static final class Builder extends Message.Builder<CPBCuratedIngredientsResponse> {

  public List<CPBCuratedIngredientNode> nodes;

  public Builder() {
  }

  public Builder(CPBCuratedIngredientsResponse message) {
    super(message);
    if (message == null) return;
    this.nodes = CPBCuratedIngredientsResponse.copyOf(message.nodes);
  }

  public final CPBCuratedIngredientsResponse.Builder nodes(List<CPBCuratedIngredientNode> nodes) {
    // The list passes through checkForNulls here; setting the public nodes field directly skips
    // that call.
    this.nodes = checkForNulls(nodes);
    return this;
  }

  @Override
  public final CPBCuratedIngredientsResponse build() {
    return new CPBCuratedIngredientsResponse(this);
  }
}
}
