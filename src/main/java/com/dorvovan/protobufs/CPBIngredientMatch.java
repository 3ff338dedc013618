/*
 * Immutable Wire message pairing a label and a name with a match type, filled in only through its
 * nested Builder. Callers set values with the Builder's chained setters, then build() passes the
 * Builder to the package-private constructor, which copies each value across unchanged. equals and
 * hashCode both use the same three fields, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBIngredientMatch extends Message {

    /**
     * The constructor never applies these DEFAULT_ constants, so a field left unset on the Builder
     * stays null in the message.
     */
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_NAME = "";
    public static final CPBIngredientMatchType DEFAULT_MATCH_TYPE = CPBIngredientMatchType.EXACT;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String label;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final CPBIngredientMatchType match_type;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String name;

    CPBIngredientMatch(CPBIngredientMatch.Builder builder) {
        super(builder);
        this.label = builder.label;
        this.match_type = builder.match_type;
        this.name = builder.name;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBIngredientMatch)) {
            return false;
        }
        CPBIngredientMatch o = (CPBIngredientMatch) other;
        if (!equals(this.label, o.label) || !equals(this.match_type, o.match_type) || !equals(this.name, o.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int nameHash = 0;
        int result = this.hashCode;
        // Zero means the hash is not yet cached. A message whose real hash is 0 is recomputed on
        // every call, and gives the same value each time because the fields are final.
        if (result != 0) {
            return result;
        }
        int matchTypeHash;
        int labelHash = this.label != null ? this.label.hashCode() : 0;
        // java.lang.Enum uses the identity hash, so when match_type is set this value can differ
        // between JVM runs and should not be stored.
        if (this.match_type != null) {
            matchTypeHash = this.match_type.hashCode();
        } else {
            matchTypeHash = 0;
        }
        // Example: label "a" (hash 97) with match_type and name null gives (97*37+0)*37+0 =
        // 132793.
        result = ((labelHash * 37) + matchTypeHash) * 37;
        if (this.name != null) {
            nameHash = this.name.hashCode();
        }
        result += nameHash;
        this.hashCode = result;
        return result;
    }

public static final class Builder extends Message.Builder<CPBIngredientMatch> {
    public String label;
    public CPBIngredientMatchType match_type;
    public String name;

    public Builder() {
    }

    /**
     * Starts from an existing message's values; a null message leaves every field null.
     */
    public Builder(CPBIngredientMatch message) {
        super(message);
        if (message != null) {
            this.label = message.label;
            this.match_type = message.match_type;
            this.name = message.name;
        }
    }

    public final CPBIngredientMatch.Builder label(String label) {
        this.label = label;
        return this;
    }

    public final CPBIngredientMatch.Builder match_type(CPBIngredientMatchType match_type) {
        this.match_type = match_type;
        return this;
    }

    public final CPBIngredientMatch.Builder name(String name) {
        this.name = name;
        return this;
    }

    public final CPBIngredientMatch build() {
        return new CPBIngredientMatch(this);
    }
}
}
