/*
 * Immutable Wire message listing alternative ingredient nodes in one repeated field, tag 1. The
 * nested Builder collects the list, passing it through checkForNulls in its setter. build() hands
 * the builder to the package-private constructor, which freezes the list via immutableCopyOf. A
 * Builder seeded from an existing message supports edited copies, and equality and hashing depend
 * only on the list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBCuratedIngredientAliases extends Message {
    
    /**
     * Empty list serving as the default for aliases.
     */
    public static final List<CPBCuratedIngredientNode> DEFAULT_ALIASES = Collections.emptyList();
    
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<CPBCuratedIngredientNode> aliases;
    
    CPBCuratedIngredientAliases(CPBCuratedIngredientAliases.Builder builder) {
        super(builder);
        this.aliases = Message.immutableCopyOf(builder.aliases);
    }
    
    public final boolean equals(Object object) {
        return object == this ? true : !(object instanceof CPBCuratedIngredientAliases) ? false : equals(this.aliases, ((CPBCuratedIngredientAliases)object).aliases);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1, equal to List.hashCode for an empty list.
            hashCode = this.aliases != null ? this.aliases.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

public static final class Builder
extends Message.Builder<CPBCuratedIngredientAliases> {
    public List<CPBCuratedIngredientNode> aliases;

    public Builder() {
    }

    public Builder(CPBCuratedIngredientAliases aliases) {
        super(aliases);
        if (aliases == null) {
            return;
        }
        this.aliases = CPBCuratedIngredientAliases.copyOf(aliases.aliases);
    }

    public final CPBCuratedIngredientAliases.Builder aliases(List<CPBCuratedIngredientNode> list) {
        this.aliases = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBCuratedIngredientAliases build() {
        return new CPBCuratedIngredientAliases(this);
    }
}
}
