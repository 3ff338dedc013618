package com.dorvovan.orm;

/**
 * greenDAO entity for one picture of a recipe (a CPBRecipe.Picture): its url and its place in
 * the recipe's picture order. It points to its CBRecipe row through recipeImageIsFor.
 */
public class CBImage {

    private Long id;
    private String url;
    private Integer sortOrder;
    private Long recipeImageIsFor;

    public CBImage() {
    }

    public CBImage(Long id) {
        this.id = id;
    }

    public CBImage(Long id, String url, Integer sortOrder, Long recipeImageIsFor) {
        this.id = id;
        this.url = url;
        this.sortOrder = sortOrder;
        this.recipeImageIsFor = recipeImageIsFor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Long getRecipeImageIsFor() {
        return recipeImageIsFor;
    }

    public void setRecipeImageIsFor(Long recipeImageIsFor) {
        this.recipeImageIsFor = recipeImageIsFor;
    }

}
