package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable counterpart of CPBMealRecipe. The fields are public, so setting a list directly skips
 * the checkForNulls call made by its setter.
 */
public final class CPBMealRecipe$Builder extends Message$Builder<CPBMealRecipe>
{
    public CPBRecipe recipe;
    public Float scale_factor;
    public String course;
    public Integer starting_offset_seconds;
    public List<CPBMealInstruction> instructions;
    public Float weight;
    public List<String> matcher_names;
    public List<Float> matcher_weights;

    public CPBMealRecipe$Builder()
    {
    }

    /**
     * super runs before the null check. A null source therefore yields a builder with every field
     * null.
     */
    public CPBMealRecipe$Builder(CPBMealRecipe mealRecipe)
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

    /**
     * Each setter returns this, so calls can be chained before build().
     */
    public final CPBMealRecipe$Builder recipe(CPBRecipe recipe)
    {
        this.recipe = recipe;
        return this;
    }

    public final CPBMealRecipe$Builder scale_factor(Float scale_factor)
    {
        this.scale_factor = scale_factor;
        return this;
    }

    public final CPBMealRecipe$Builder course(String course)
    {
        this.course = course;
        return this;
    }

    public final CPBMealRecipe$Builder starting_offset_seconds(Integer starting_offset_seconds)
    {
        this.starting_offset_seconds = starting_offset_seconds;
        return this;
    }

    public final CPBMealRecipe$Builder instructions(List<CPBMealInstruction> list)
    {
        this.instructions = checkForNulls(list);
        return this;
    }

    public final CPBMealRecipe$Builder weight(Float weight)
    {
        this.weight = weight;
        return this;
    }

    public final CPBMealRecipe$Builder matcher_names(List<String> list)
    {
        this.matcher_names = checkForNulls(list);
        return this;
    }

    public final CPBMealRecipe$Builder matcher_weights(List<Float> list)
    {
        this.matcher_weights = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBMealRecipe build()
    {
        // May be called more than once. Each call makes a new message from the builder's current
        // field values.
        return new CPBMealRecipe(this);
    }
}
