/*
 * Holds an immutable Wire protobuf message that pairs a CPBRecipe with a scale factor, course,
 * starting offset in seconds, weight, a list of CPBMealInstruction values and lists of matcher
 * names and matcher weights. Callers fill the mutable Builder through chained setters or by
 * copying an existing message, then call build(), which passes the builder to the package-private
 * constructor that copies each field into a final field. equals compares all eight fields, and
 * hashCode folds them together with a multiplier of 37, caching the result in the hashCode field
 * inherited from Message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMealRecipe extends Message
{
    /**
     * Default values for the fields; build() does not apply them, so any scalar field the builder
     * leaves null is still null in the built message.
     */
    public static final String DEFAULT_COURSE = "";
    /**
     * The scale factor defaults to 1.0, while weight defaults to 0.
     */
    public static final Float DEFAULT_SCALE_FACTOR = 1.0F;
    public static final Integer DEFAULT_STARTING_OFFSET_SECONDS = 0;
    public static final List<CPBMealInstruction> DEFAULT_INSTRUCTIONS = Collections.emptyList();
    public static final Float DEFAULT_WEIGHT = 0.0F;
    public static final List<String> DEFAULT_MATCHER_NAMES = Collections.emptyList();
    public static final List<Float> DEFAULT_MATCHER_WEIGHTS = Collections.emptyList();

    /**
     * The tag, not the declaration order, identifies each field in the protobuf encoding; this
     * class uses tags 2 through 9 and has no tag 1.
     */
    @ProtoField(tag = 2)
    public final CPBRecipe recipe;
    @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
    public final Float scale_factor;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String course;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer starting_offset_seconds;
    /**
     * Tag 9 is declared between tags 8 and 5; renumbering any tag would make already-encoded data
     * decode into the wrong fields.
     */
    @ProtoField(tag = 9, label = Message.Label.REPEATED)
    public final List<CPBMealInstruction> instructions;
    @ProtoField(tag = 5, type = Message.Datatype.FLOAT)
    public final Float weight;
    @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> matcher_names;
    @ProtoField(tag = 7, type = Message.Datatype.FLOAT, label = Message.Label.REPEATED)
    public final List<Float> matcher_weights;

    /**
     * Package-private, so instances are made through Builder.build(). The three lists pass through
     * the base class's immutableCopyOf, while scalar and nested-message fields are assigned as
     * they are.
     */
    CPBMealRecipe(CPBMealRecipe.Builder builder)
    {
        super(builder);
        this.recipe = builder.recipe;
        this.scale_factor = builder.scale_factor;
        this.course = builder.course;
        this.starting_offset_seconds = builder.starting_offset_seconds;
        this.instructions = immutableCopyOf(builder.instructions);
        this.weight = builder.weight;
        this.matcher_names = immutableCopyOf(builder.matcher_names);
        this.matcher_weights = immutableCopyOf(builder.matcher_weights);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CPBMealRecipe))
            return false;
        CPBMealRecipe that = (CPBMealRecipe)other;
        // Compares field by field through the base class's two-argument equals helper and stops at
        // the first field that differs.
        return (equals(this.recipe, that.recipe)) && (equals(this.scale_factor, that.scale_factor)) && (equals(this.course, that.course)) && (equals(this.starting_offset_seconds, that.starting_offset_seconds)) && (equals(this.instructions, that.instructions)) && (equals(this.weight, that.weight)) && (equals(this.matcher_names, that.matcher_names)) && (equals(this.matcher_weights, that.matcher_weights));
    }

    @Override
    public final int hashCode()
    {
        // The inherited hashCode field caches the result, and 0 means "not yet computed", so a
        // message whose hash really is 0 recomputes it on every call.
        int result = this.hashCode;
        if (result == 0)
        {
            // Repeated fields contribute 1 when null, scalar fields 0
            result = this.recipe != null ? this.recipe.hashCode() : 0;
            result = result * 37 + (this.scale_factor != null ? this.scale_factor.hashCode() : 0);
            result = result * 37 + (this.course != null ? this.course.hashCode() : 0);
            result = result * 37 + (this.starting_offset_seconds != null ? this.starting_offset_seconds.hashCode() : 0);
            // Example: with every field null the running value stays 0 until instructions adds 1,
            // weight then gives 37, matcher_names 37 * 37 + 1 = 1370, and matcher_weights 1370 *
            // 37 + 1 = 50691.
            result = result * 37 + (this.instructions != null ? this.instructions.hashCode() : 1);
            result = result * 37 + (this.weight != null ? this.weight.hashCode() : 0);
            result = result * 37 + (this.matcher_names != null ? this.matcher_names.hashCode() : 1);
            result = result * 37 + (this.matcher_weights != null ? this.matcher_weights.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

/**
 * A mutable builder; its public fields can be assigned directly or through the chained setters,
 * and each setter returns this.
 */
public static final class Builder extends Message.Builder<CPBMealRecipe>
{
    public CPBRecipe recipe;
    public Float scale_factor;
    public String course;
    public Integer starting_offset_seconds;
    public List<CPBMealInstruction> instructions;
    public Float weight;
    public List<String> matcher_names;
    public List<Float> matcher_weights;

    public Builder()
    {
    }

    /**
     * Seeds the builder from an existing message after the base constructor runs. A null argument
     * leaves every field null, and lists are taken through the base class's copyOf.
     */
    public Builder(CPBMealRecipe mealRecipe)
    {
        super(mealRecipe);
        if (mealRecipe == null)
            return;
        this.recipe = mealRecipe.recipe;
        this.scale_factor = mealRecipe.scale_factor;
        this.course = mealRecipe.course;
        this.starting_offset_seconds = mealRecipe.starting_offset_seconds;
        this.instructions = CPBMealRecipe.copyOf(mealRecipe.instructions);
        this.weight = mealRecipe.weight;
        this.matcher_names = CPBMealRecipe.copyOf(mealRecipe.matcher_names);
        this.matcher_weights = CPBMealRecipe.copyOf(mealRecipe.matcher_weights);
    }

    public final CPBMealRecipe.Builder recipe(CPBRecipe recipe)
    {
        this.recipe = recipe;
        return this;
    }

    public final CPBMealRecipe.Builder scale_factor(Float scale_factor)
    {
        this.scale_factor = scale_factor;
        return this;
    }

    public final CPBMealRecipe.Builder course(String course)
    {
        this.course = course;
        return this;
    }

    public final CPBMealRecipe.Builder starting_offset_seconds(Integer starting_offset_seconds)
    {
        this.starting_offset_seconds = starting_offset_seconds;
        return this;
    }

    /**
     * Stores the list only after passing it through the base class's checkForNulls; matcher_names
     * and matcher_weights do the same.
     */
    public final CPBMealRecipe.Builder instructions(List<CPBMealInstruction> list)
    {
        this.instructions = checkForNulls(list);
        return this;
    }

    public final CPBMealRecipe.Builder weight(Float weight)
    {
        this.weight = weight;
        return this;
    }

    public final CPBMealRecipe.Builder matcher_names(List<String> list)
    {
        this.matcher_names = checkForNulls(list);
        return this;
    }

    public final CPBMealRecipe.Builder matcher_weights(List<Float> list)
    {
        this.matcher_weights = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBMealRecipe build()
    {
        // Each call constructs a new message from the builder's current field values.
        return new CPBMealRecipe(this);
    }
}
}
