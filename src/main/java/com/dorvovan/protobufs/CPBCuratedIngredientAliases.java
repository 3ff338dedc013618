package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Holds alias nodes as a repeated field under tag 1.
 */
public final class CPBCuratedIngredientAliases extends Message {
    
    public static final List<CPBCuratedIngredientNode> DEFAULT_ALIASES = Collections.emptyList();
    
    @ProtoField(label=Message$Label.REPEATED, tag=1)
    public final List<CPBCuratedIngredientNode> aliases;
    
    CPBCuratedIngredientAliases(CPBCuratedIngredientAliases$Builder builder) {
        super(builder);
        this.aliases = Message.immutableCopyOf(builder.aliases);
    }
    
    public final boolean equals(Object object) {
        // Equality depends only on the aliases list.
        return object == this ? true : !(object instanceof CPBCuratedIngredientAliases) ? false : equals(this.aliases, ((CPBCuratedIngredientAliases)object).aliases);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // The hash is cached after first use. Null aliases give 1, as an empty list would.
            hashCode = this.aliases != null ? this.aliases.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
