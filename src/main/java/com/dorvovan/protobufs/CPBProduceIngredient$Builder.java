package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Has one public field and one setter per message field. Every setter returns this for chaining.
 */
public final class CPBProduceIngredient$Builder extends Message$Builder<CPBProduceIngredient> {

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
     * A null message gives an empty builder. Otherwise the eight scalar fields come across as they
     * are and the label list goes through copyOf.
     */
    public CPBProduceIngredient$Builder(CPBProduceIngredient message) {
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

    public final CPBProduceIngredient$Builder plu_code(String plu_code) {
        this.plu_code = plu_code;
        return this;
    }

    public final CPBProduceIngredient$Builder commodity(String commodity) {
        this.commodity = commodity;
        return this;
    }

    public final CPBProduceIngredient$Builder variety(String variety) {
        this.variety = variety;
        return this;
    }

    public final CPBProduceIngredient$Builder size(String size) {
        this.size = size;
        return this;
    }

    public final CPBProduceIngredient$Builder restrictions(String restrictions) {
        this.restrictions = restrictions;
        return this;
    }

    public final CPBProduceIngredient$Builder botanical(String botanical) {
        this.botanical = botanical;
        return this;
    }

    public final CPBProduceIngredient$Builder rev_date(CPBDateTimeUtc rev_date) {
        this.rev_date = rev_date;
        return this;
    }

    public final CPBProduceIngredient$Builder variety_info(String variety_info) {
        this.variety_info = variety_info;
        return this;
    }

    /**
     * Unlike the other setters, this passes its list through checkForNulls. Assigning the public
     * field directly bypasses that call.
     */
    public final CPBProduceIngredient$Builder ingredients_representing_labels(List<String> ingredients_representing_labels) {
        this.ingredients_representing_labels = checkForNulls(ingredients_representing_labels);
        return this;
    }

    public CPBProduceIngredient$Builder() {
    }

    @Override
    public final CPBProduceIngredient build() {
        // Reads the builder without changing it, so one builder can build several messages.
        return new CPBProduceIngredient(this);
    }
}
