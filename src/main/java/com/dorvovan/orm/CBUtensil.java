package com.dorvovan.orm;

/**
 * greenDAO entity for a kitchen utensil, by name (CPBRecipe lists utensils as plain names).
 */
public class CBUtensil {

    private Long id;
    private String name;

    public CBUtensil() {
    }

    public CBUtensil(Long id) {
        this.id = id;
    }

    public CBUtensil(Long id, String name) {
        this.id = id;
        this.name = name;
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

}
