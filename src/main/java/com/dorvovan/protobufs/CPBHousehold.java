/*
 * Groups a numeric id, a name and two repeated CPBUser lists, members and visitors, into one
 * immutable Wire message. Callers fill the nested Builder and call build, and the constructor
 * freezes the fields, passing the two lists through immutableCopyOf. equals and hashCode cover all
 * four fields in ascending tag order, and hashCode caches its result in the inherited field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBHousehold extends Message {

  public static final String DEFAULT_NAME = "";
  public static final Long DEFAULT_ID = 0L;

  public static final List<CPBUser> DEFAULT_MEMBERS = Collections.emptyList();
  public static final List<CPBUser> DEFAULT_VISITORS = Collections.emptyList();

  /**
   * SINT64 uses zigzag encoding, so small negative ids stay short on the wire instead of taking
   * ten bytes as a plain int64 would.
   */
  @ProtoField(tag = 1, type = Message.Datatype.SINT64)
  public final Long id;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, label = Message.Label.REPEATED)
  public final List<CPBUser> members;

  @ProtoField(tag = 4, label = Message.Label.REPEATED)
  public final List<CPBUser> visitors;

  CPBHousehold(CPBHousehold.Builder builder) {
    super(builder);
    this.id = builder.id;
    this.name = builder.name;
    this.members = immutableCopyOf(builder.members);
    this.visitors = immutableCopyOf(builder.visitors);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBHousehold)) return false;
    CPBHousehold o = (CPBHousehold)other;
    return equals(id, o.id)
        && equals(name, o.name)
        && equals(members, o.members)
        && equals(visitors, o.visitors);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Worked example: id 1L (Long hash 1), name null (0), and both lists empty (List hash 1) give
    // ((1 * 37 + 0) * 37 + 1) * 37 + 1 = 50691.
    return result != 0 ? result : (hashCode = ((((id != null ? id.hashCode() : 0) * 37
        + (name != null ? name.hashCode() : 0)) * 37
        + (members != null ? members.hashCode() : 1)) * 37
        + (visitors != null ? visitors.hashCode() : 1)));
  }

public static final class Builder extends Message.Builder<CPBHousehold> {

  public Long id;
  public String name;
  public List<CPBUser> members;
  public List<CPBUser> visitors;

    public Builder() {}

    /**
     * Copies id and name by reference and passes both lists through copyOf; a null message leaves
     * every field null.
     */
    public Builder(CPBHousehold message) {
        super(message);
        if (message == null) return;
        this.id = message.id;
        this.name = message.name;
        this.members = CPBHousehold.copyOf(message.members);
        this.visitors = CPBHousehold.copyOf(message.visitors);
    }

    public final CPBHousehold.Builder id(Long id) {
        this.id = id;
        return this;
    }

    public final CPBHousehold.Builder name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Both list setters run checkForNulls before storing, whereas id and name are stored as given,
     * null included.
     */
    public final CPBHousehold.Builder members(List<CPBUser> members) {
        this.members = checkForNulls(members);
        return this;
    }

    public final CPBHousehold.Builder visitors(List<CPBUser> visitors) {
        this.visitors = checkForNulls(visitors);
        return this;
    }

  @Override public final CPBHousehold build() {
    return new CPBHousehold(this);
  }
}
}
