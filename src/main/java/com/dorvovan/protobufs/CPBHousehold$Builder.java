package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Setters return this for chaining. id and name are stored as given, while the two list setters go
 * through checkForNulls.
 */
public final class CPBHousehold$Builder extends Message$Builder<CPBHousehold> {

  public Long id;
  public String name;
  public List<CPBUser> members;
  public List<CPBUser> visitors;

    public CPBHousehold$Builder() {}

    /**
     * A null message leaves every field null. Member and visitor lists pass through copyOf, while
     * id and name are shared directly.
     */
    public CPBHousehold$Builder(CPBHousehold message) {
        super(message);
        if (message == null) return;
        this.id = message.id;
        this.name = message.name;
        this.members = CPBHousehold.copyOf(message.members);
        this.visitors = CPBHousehold.copyOf(message.visitors);
    }

    public final CPBHousehold$Builder id(Long id) {
        this.id = id;
        return this;
    }

    public final CPBHousehold$Builder name(String name) {
        this.name = name;
        return this;
    }

    public final CPBHousehold$Builder members(List<CPBUser> members) {
        this.members = checkForNulls(members);
        return this;
    }

    public final CPBHousehold$Builder visitors(List<CPBUser> visitors) {
        this.visitors = checkForNulls(visitors);
        return this;
    }

  @Override public final CPBHousehold build() {
    return new CPBHousehold(this);
  }
}
