package com.dorvovan.orm;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CBRecipe.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CBRecipeDao$Properties {
    /**
     * The first argument must equal the column's position in createTable, and the last must be its
     * column name. True marks Id as the primary key. QueryBuilder conditions such as RecipeId.eq
     * use these names.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RecipeId = new Property(1, Long.class, "recipeId", false, "RECIPE_ID");
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property Summary = new Property(3, String.class, "summary", false, "SUMMARY");
    public final static Property Moods = new Property(4, String.class, "moods", false, "MOODS");
    public final static Property PreparationTime = new Property(5, Integer.class, "preparationTime", false, "PREPARATION_TIME");
    public final static Property CookingTime = new Property(6, Integer.class, "cookingTime", false, "COOKING_TIME");
    public final static Property AuthorNames = new Property(7, String.class, "authorNames", false, "AUTHOR_NAMES");
    public final static Property Book = new Property(8, String.class, "book", false, "BOOK");
    public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
}
