/*
 * Describes a produce item as an immutable Wire message: PLU code, commodity, variety, size,
 * restrictions, botanical term, revision date, variety info and a repeated list of labels of
 * ingredients that represent it. Values are collected on the nested Builder, whose list setter
 * runs its argument through checkForNulls. build() hands the builder to the constructor, which
 * assigns the scalar fields directly and passes the label list through immutableCopyOf. equals
 * walks all nine fields in order, and hashCode folds them into one value cached in the inherited
 * hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A produce ingredient
 */
public final class CPBProduceIngredient extends Message {

    /**
     * The constructor does not apply these empty-string and empty-list defaults, so fields never
     * set on the builder stay null.
     */
    public static final String DEFAULT_PLU_CODE = "";
    public static final String DEFAULT_COMMODITY = "";
    public static final String DEFAULT_VARIETY = "";
    public static final String DEFAULT_SIZE = "";
    public static final String DEFAULT_RESTRICTIONS = "";
    public static final String DEFAULT_BOTANICAL = "";
    public static final String DEFAULT_VARIETY_INFO = "";
    public static final List<String> DEFAULT_INGREDIENTS_REPRESENTING_LABELS = Collections.emptyList();

    /** PLU code of this ingredient */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String plu_code;

    /** the commodity of the produce */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String commodity;

    /** the variety of the item */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String variety;

    /** the size of the item */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String size;

    /** the restrictions to be considered */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String restrictions;

    /** the botanical term for the produce */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String botanical;

    /** the revision date of this produce item */
    @ProtoField(tag = 7)
    public final CPBDateTimeUtc rev_date;

    /** the variety info of this produce item */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String variety_info;

    /** labels of the ingredients that represent this produce */
    @ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> ingredients_representing_labels;

    /**
     * Only the repeated label list goes through immutableCopyOf; every other field, including the
     * rev_date message, is assigned exactly as the builder holds it.
     */
    CPBProduceIngredient(CPBProduceIngredient.Builder builder) {
        super(builder);
        this.plu_code = builder.plu_code;
        this.commodity = builder.commodity;
        this.variety = builder.variety;
        this.size = builder.size;
        this.restrictions = builder.restrictions;
        this.botanical = builder.botanical;
        this.rev_date = builder.rev_date;
        this.variety_info = builder.variety_info;
        this.ingredients_representing_labels = immutableCopyOf(builder.ingredients_representing_labels);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBProduceIngredient)) {
            return false;
        }
        CPBProduceIngredient o = (CPBProduceIngredient) other;
        // Short-circuits in field order, so the label lists are compared only after all eight
        // earlier fields match.
        return equals(this.plu_code, o.plu_code) && equals(this.commodity, o.commodity) && equals(this.variety, o.variety) && equals(this.size, o.size) && equals(this.restrictions, o.restrictions) && equals(this.botanical, o.botanical) && equals(this.rev_date, o.rev_date) && equals(this.variety_info, o.variety_info) && equals(this.ingredients_representing_labels, o.ingredients_representing_labels);
    }

    public final int hashCode() {
        // Zero marks an uncomputed hash; if the fold itself comes out as 0, the work repeats on
        // every call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int i;
            int i2;
            if (this.plu_code != null) {
                hashCode = this.plu_code.hashCode();
            } else {
                hashCode = 0;
            }
            // Each step multiplies the running total by 37 before adding the next field, so field
            // order matters: plu_code ends up multiplied by 37^8 and the label list not at all,
            // and the products wrap around as ordinary int arithmetic.
            i2 = hashCode * 37;
            if (this.commodity != null) {
                hashCode = this.commodity.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 + hashCode) * 37;
            if (this.variety != null) {
                hashCode = this.variety.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 + hashCode) * 37;
            if (this.size != null) {
                hashCode = this.size.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 + hashCode) * 37;
            if (this.restrictions != null) {
                hashCode = this.restrictions.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 + hashCode) * 37;
            if (this.botanical != null) {
                hashCode = this.botanical.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 + hashCode) * 37;
            if (this.rev_date != null) {
                hashCode = this.rev_date.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 + hashCode) * 37;
            if (this.variety_info != null) {
                // The local i takes over for the last two fields; only the variable changes, not
                // the way values are folded.
                i = this.variety_info.hashCode();
            } else {
                i = 0;
            }
            i2 = (i2 + i) * 37;
            if (this.ingredients_representing_labels != null) {
                i = this.ingredients_representing_labels.hashCode();
            } else {
                // A null label list counts as 1, the hash the List contract gives an empty list,
                // so null and empty lists contribute equally. With every field null the total is 0
                // until this step, making the whole hash 1, which is then cached.
                i = 1;
            }
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBProduceIngredient> {

    public String plu_code;
    public String commodity;
    public String variety;
    public String size;
    public String restrictions;
    public String botanical;
    public CPBDateTimeUtc rev_date;
    public String variety_info;
    public List<String> ingredients_representing_labels;

    /**
     * Copies every field from an existing ingredient, passing the label list through copyOf; a
     * null message leaves all fields null.
     */
    public Builder(CPBProduceIngredient message) {
        super(message);
        if (message != null) {
            this.plu_code = message.plu_code;
            this.commodity = message.commodity;
            this.variety = message.variety;
            this.size = message.size;
            this.restrictions = message.restrictions;
            this.botanical = message.botanical;
            this.rev_date = message.rev_date;
            this.variety_info = message.variety_info;
            this.ingredients_representing_labels = CPBProduceIngredient.copyOf(message.ingredients_representing_labels);
        }
    }

    public final CPBProduceIngredient.Builder plu_code(String plu_code) {
        this.plu_code = plu_code;
        return this;
    }

    public final CPBProduceIngredient.Builder commodity(String commodity) {
        this.commodity = commodity;
        return this;
    }

    public final CPBProduceIngredient.Builder variety(String variety) {
        this.variety = variety;
        return this;
    }

    public final CPBProduceIngredient.Builder size(String size) {
        this.size = size;
        return this;
    }

    public final CPBProduceIngredient.Builder restrictions(String restrictions) {
        this.restrictions = restrictions;
        return this;
    }

    public final CPBProduceIngredient.Builder botanical(String botanical) {
        this.botanical = botanical;
        return this;
    }

    public final CPBProduceIngredient.Builder rev_date(CPBDateTimeUtc rev_date) {
        this.rev_date = rev_date;
        return this;
    }

    public final CPBProduceIngredient.Builder variety_info(String variety_info) {
        this.variety_info = variety_info;
        return this;
    }

    /**
     * Runs the list through checkForNulls before storing it, unlike the scalar setters, which
     * store their argument as given.
     */
    public final CPBProduceIngredient.Builder ingredients_representing_labels(List<String> ingredients_representing_labels) {
        this.ingredients_representing_labels = checkForNulls(ingredients_representing_labels);
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBProduceIngredient build() {
        return new CPBProduceIngredient(this);
    }
}
}
