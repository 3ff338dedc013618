/*
 * Holds an immutable Wire protobuf message with a requested course, a list of already-seen
 * CPBResourceId values, a list of CPBMealRecipe suggestions, an offset and limit for those
 * suggestions, and a debug flag. The Builder is filled through chained setters or copied from an
 * existing message, and build() passes it to the package-private constructor, which copies the two
 * lists through immutableCopyOf and assigns the other fields directly. equals compares all six
 * fields, and hashCode combines them with a multiplier of 37, caching the result in the inherited
 * hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMealSuggestedDish extends Message
{
    public static final String DEFAULT_REQUESTED_COURSE = "";
    public static final List<CPBResourceId> DEFAULT_ALREADY_SEEN_RECIPE_IDS = Collections.emptyList();
    public static final List<CPBMealRecipe> DEFAULT_SUGGESTIONS = Collections.emptyList();
    public static final Integer DEFAULT_SUGGESTIONS_OFFSET = 0;
    /**
     * The limit defaults to 10 and the offset to 0, but build() does not apply these constants, so
     * unset scalar fields stay null.
     */
    public static final Integer DEFAULT_SUGGESTIONS_LIMIT = 10;
    public static final Boolean DEFAULT_DEBUG = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requested_course;
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<CPBResourceId> already_seen_recipe_ids;
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<CPBMealRecipe> suggestions;
    /**
     * The field is UINT32 on the wire but held in a signed Integer, so an encoded value above
     * Integer.MAX_VALUE reads as negative in Java. Tag 6 is declared before tags 4 and 5.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer suggestions_offset;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer suggestions_limit;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean debug;

    /**
     * Package-private, so instances come from Builder.build().
     */
    CPBMealSuggestedDish(CPBMealSuggestedDish.Builder builder)
    {
        super(builder);
        this.requested_course = builder.requested_course;
        this.already_seen_recipe_ids = immutableCopyOf(builder.already_seen_recipe_ids);
        this.suggestions = immutableCopyOf(builder.suggestions);
        this.suggestions_offset = builder.suggestions_offset;
        this.suggestions_limit = builder.suggestions_limit;
        this.debug = builder.debug;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CPBMealSuggestedDish))
            return false;
        CPBMealSuggestedDish that = (CPBMealSuggestedDish)other;
        // Compares all six fields in order with the base class's equals helper and stops at the
        // first field that differs.
        return (equals(this.requested_course, that.requested_course)) && (equals(this.already_seen_recipe_ids, that.already_seen_recipe_ids)) && (equals(this.suggestions, that.suggestions)) && (equals(this.suggestions_offset, that.suggestions_offset)) && (equals(this.suggestions_limit, that.suggestions_limit)) && (equals(this.debug, that.debug));
    }

    @Override
    public final int hashCode()
    {
        // The cache treats 0 as "not yet computed". Example with every field null: 0, then 1 for
        // already_seen_recipe_ids, 38 for suggestions, 1406 for the offset, 52022 for the limit
        // and 1924814 for debug.
        int result = this.hashCode;
        if (result == 0)
        {
            // Repeated fields contribute 1 when null, scalar fields 0
            result = this.requested_course != null ? this.requested_course.hashCode() : 0;
            result = result * 37 + (this.already_seen_recipe_ids != null ? this.already_seen_recipe_ids.hashCode() : 1);
            result = result * 37 + (this.suggestions != null ? this.suggestions.hashCode() : 1);
            result = result * 37 + (this.suggestions_offset != null ? this.suggestions_offset.hashCode() : 0);
            result = result * 37 + (this.suggestions_limit != null ? this.suggestions_limit.hashCode() : 0);
            result = result * 37 + (this.debug != null ? this.debug.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealSuggestedDish>
{
    public String requested_course;
    public List<CPBResourceId> already_seen_recipe_ids;
    public List<CPBMealRecipe> suggestions;
    public Integer suggestions_offset;
    public Integer suggestions_limit;
    public Boolean debug;

    public Builder()
    {
    }

    /**
     * A null dish leaves every field null. Otherwise the lists are taken through the base class's
     * copyOf and the scalars are assigned directly.
     */
    public Builder(CPBMealSuggestedDish dish)
    {
        super(dish);
        if (dish == null)
            return;
        this.requested_course = dish.requested_course;
        this.already_seen_recipe_ids = CPBMealSuggestedDish.copyOf(dish.already_seen_recipe_ids);
        this.suggestions = CPBMealSuggestedDish.copyOf(dish.suggestions);
        this.suggestions_offset = dish.suggestions_offset;
        this.suggestions_limit = dish.suggestions_limit;
        this.debug = dish.debug;
    }

    public final CPBMealSuggestedDish.Builder requested_course(String requested_course)
    {
        this.requested_course = requested_course;
        return this;
    }

    /**
     * Passes the list through the base class's checkForNulls before storing it; suggestions does
     * the same.
     */
    public final CPBMealSuggestedDish.Builder already_seen_recipe_ids(List<CPBResourceId> list)
    {
        this.already_seen_recipe_ids = checkForNulls(list);
        return this;
    }

    public final CPBMealSuggestedDish.Builder suggestions(List<CPBMealRecipe> list)
    {
        this.suggestions = checkForNulls(list);
        return this;
    }

    public final CPBMealSuggestedDish.Builder suggestions_offset(Integer suggestions_offset)
    {
        this.suggestions_offset = suggestions_offset;
        return this;
    }

    /**
     * Has no range check, so any Integer, including null or a negative value, is stored.
     */
    public final CPBMealSuggestedDish.Builder suggestions_limit(Integer suggestions_limit)
    {
        this.suggestions_limit = suggestions_limit;
        return this;
    }

    public final CPBMealSuggestedDish.Builder debug(Boolean debug)
    {
        this.debug = debug;
        return this;
    }

    @Override
    public final CPBMealSuggestedDish build()
    {
        // Builds a new message from the builder's current six values.
        return new CPBMealSuggestedDish(this);
    }
}
}
