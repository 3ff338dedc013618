package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Author entry. person_id has no DEFAULT_ constant, so an unset person_id stays null for readers.
 * Tags 1 and 4 identify the fields in encoded data.
 */
public final class CPBRecipe$Author extends Message {

  public static final String DEFAULT_FULL_NAME = "";

  @ProtoField(tag = 1)
  public final CPBResourceId person_id;

  @ProtoField(tag = 4, type = Message$Datatype.STRING)
  public final String full_name;

  CPBRecipe$Author(CPBRecipe$Author$Builder builder) {
    super(builder);
    this.person_id = builder.person_id;
    this.full_name = builder.full_name;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe$Author)) {
      return false;
    }
    CPBRecipe$Author o = (CPBRecipe$Author) other;
    return equals(person_id, o.person_id)
        && equals(full_name, o.full_name);
  }

  /**
   * Same scheme as the longer messages, written as one expression: person_id's hash times 37 plus
   * full_name's hash, cached unless it comes out 0.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = (person_id != null ? person_id.hashCode() : 0) * 37
        + (full_name != null ? full_name.hashCode() : 0));
  }
}
