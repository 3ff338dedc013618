package com.dorvovan.orm;

import com.dorvovan.protobufs.CPBRecipe;

/**
 * greenDAO entity for one ingredient line of a recipe. It points to its CBRecipe row through
 * recipeIngredientIsFor, and CBRecipe stores the lines itself.
 */
public class CBRecipeIngredient {

    private Long id;
    private String name;
    private String label;
    private String unit;
    private Float amount;
    private String description;
    private Long recipeIngredientIsFor;

    public CBRecipeIngredient() {
    }

    public CBRecipeIngredient(Long id) {
        this.id = id;
    }

    public CBRecipeIngredient(Long id, String name, String label, String unit, Float amount, String description, Long recipeIngredientIsFor) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.unit = unit;
        this.amount = amount;
        this.description = description;
        this.recipeIngredientIsFor = recipeIngredientIsFor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getRecipeIngredientIsFor() {
        return recipeIngredientIsFor;
    }

    public void setRecipeIngredientIsFor(Long recipeIngredientIsFor) {
        this.recipeIngredientIsFor = recipeIngredientIsFor;
    }

    /**
     * Makes the line for recipe from the protobuf. It is not stored here; the caller stores it.
     * An unset amount reads as the protobuf default, 1.
     */
    public static CBRecipeIngredient create(DaoSession session, CPBRecipe.Ingredient pbIngredient, CBRecipe recipe) {
        return new CBRecipeIngredient(null, pbIngredient.name, pbIngredient.label, pbIngredient.unit,
                pbIngredient.amount != null ? pbIngredient.amount : CPBRecipe.Ingredient.DEFAULT_AMOUNT,
                pbIngredient.description, recipe == null ? null : recipe.getId());
    }

    /** Creates a copy of this line without its database id or recipe. */
    public CBRecipeIngredient copy() {
        return new CBRecipeIngredient(null, name, label, unit, amount, description, null);
    }

    public CPBRecipe.Ingredient toPB() {
        CPBRecipe.Ingredient.Builder builder = new CPBRecipe.Ingredient.Builder();
        if (name != null) { builder.name(name); }
        if (label != null) { builder.label(label); }
        if (unit != null) { builder.unit(unit); }
        if (amount != null) { builder.amount(amount); }
        if (description != null) { builder.description(description); }
        return builder.build();
    }

    /** Creates an unstored shopping list item for this line's label, name, amount and unit. */
    public CBShoppingListItem toShoppingListItem() {
        CBShoppingListItem item = new CBShoppingListItem();
        item.setLabel(label);
        item.setName(name);
        item.setAmount(amount);
        item.setUnit(unit);
        return item;
    }

    @Override
    public String toString() {
        return "CBRecipeIngredient " + id + "|" + label + "|" + name + "|" + amount + "|" + unit;
    }

}
