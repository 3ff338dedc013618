/*
 * Builds a fixed catalog of 68 household ingredients in memory, with no database read or server
 * fetch. The constructor appends entries in call order through addIngredient, so getItem indices
 * follow the listing, and the last 24 staples start selected. The constructor does not call
 * refresh; if a caller does, the inherited flow reaches ListModel's no-op fetchFromServer and then
 * sortItems, which reorders only when a comparator is set.
 */
package com.dorvovan.datamodel;

import com.dorvovan.orm.CBHouseholdIngredient;

/**
 * No constructor sets app or currentJob, so both stay null; the inherited ErrorEvent handler
 * returns at its first check.
 */
public final class HouseholdIngredientListModel extends ListModel<CBHouseholdIngredient> {


    /** Constructor, fills the model with a fixed list of ingredients */
    public HouseholdIngredientListModel() {

        // Proteins; every entry through Sour Cream is added with selected false. Chicken lands at
        // index 0 and Shrimp at 8.
        addIngredient("ig_chicken", "Chicken", false);
        addIngredient("ig_boneless_skinless_chicken_breasts", "Boneless Skinless Chicken Breasts", false);
        addIngredient("ig_fish", "Fish", false);
        addIngredient("ig_salmon", "Salmon", false);
        addIngredient("ig_pork_chops", "Pork Chops", false);
        addIngredient("ig_beef", "Beef", false);
        addIngredient("ig_ground_beef", "Ground Beef", false);
        addIngredient("ig_hot_dogs", "Hot Dogs", false);
        addIngredient("ig_shrimp", "Shrimp", false);

        // Produce entries, indices 9 to 28.
        addIngredient("ig_asparagus", "Asparagus", false);
        addIngredient("ig_beets", "Beets", false);
        addIngredient("ig_pepper_bell", "Bell Pepper", false);
        addIngredient("ig_broccoli", "Broccoli", false);
        addIngredient("ig_brussels_sprouts", "Brussels Sprouts", false);
        addIngredient("ig_carrots", "Carrots", false);
        addIngredient("ig_cauliflower", "Cauliflower", false);
        addIngredient("ig_celery", "Celery", false);
        addIngredient("ig_corn", "Corn", false);
        addIngredient("ig_ginger", "Ginger", false);
        addIngredient("ig_green_beans", "Green Beans", false);
        addIngredient("ig_kale", "Kale", false);
        addIngredient("ig_lime", "Lime", false);
        addIngredient("ig_mushrooms", "Mushrooms", false);
        addIngredient("ig_onion", "Onion", false);
        addIngredient("ig_potatoes", "Potatoes", false);
        addIngredient("ig_spinach", "Spinach", false);
        addIngredient("ig_sweet_potatoes", "Sweet Potatoes", false);
        addIngredient("ig_tomatoes", "Tomatoes", false);
        addIngredient("ig_zucchini", "Zucchini", false);

        // Dairy and bakery entries, indices 29 to 32.
        addIngredient("ig_cheese_parmesan", "Parmesan Cheese", false);
        addIngredient("ig_bread", "Bread", false);
        addIngredient("ig_hot_dog_buns", "Hot Dog Buns", false);
        addIngredient("ig_pizza_dough", "Pizza Dough", false);

        // Herbs and spices, indices 33 to 39.
        addIngredient("ig_paprika", "Paprika", false);
        addIngredient("ig_ground_cumin", "Ground Cumin", false);
        addIngredient("ig_basil_fresh", "Fresh Basil", false);
        addIngredient("ig_fresh_cilantro", "fresh cilantro", false);
        addIngredient("ig_parsley_fresh", "Fresh Parsley", false);
        addIngredient("ig_fresh_rosemary", "Fresh Rosemary", false);
        addIngredient("ig_thyme_fresh", "Fresh Thyme", false);

        // Stocks, sauces and condiments, indices 40 to 43.
        addIngredient("ig_chicken_stock", "Chicken Stock", false);
        addIngredient("ig_tomato_sauce", "Tomato Sauce", false);
        addIngredient("ig_ketchup", "Ketchup", false);
        addIngredient("ig_cream_sour", "Sour Cream", false);



        // Staples added with selected true: Garlic at index 44 is the first selected entry and
        // Vanilla Extract at 67 the last, giving 68 items in all.
        addIngredient("ig_garlic", "Garlic", true);
        addIngredient("ig_lemon", "Lemon", true);
        addIngredient("ig_butter", "Butter", true);
        addIngredient("ig_milk", "Milk", true);
        addIngredient("ig_cheese", "Cheese", true);
        addIngredient("ig_eggs", "Eggs", true);
        addIngredient("ig_pasta", "Pasta", true);
        addIngredient("ig_rice_white", "White Rice", true);
        addIngredient("ig_salt", "Salt", true);
        addIngredient("ig_ground_black_pepper", "Ground Black Pepper", true);
        addIngredient("ig_red_chili_flakes", "Flakes Red Chili", true);
        addIngredient("ig_cayenne", "Cayenne", true);
        addIngredient("ig_oil_olive", "Olive Oil", true);
        addIngredient("ig_oil_canola", "Canola Oil", true);
        addIngredient("ig_vegetable_oil", "Vegetable Oil", true);
        addIngredient("ig_cooking_spray", "Cooking Spray", true);
        addIngredient("ig_balsamic_vinegar", "Balsamic Vinegar", true);
        addIngredient("ig_soy_sauce", "Soy Sauce", true);
        addIngredient("ig_mustard_dijon", "Dijon Mustard", true);
        addIngredient("ig_mayonnaise", "Mayonnaise", true);
        addIngredient("ig_all_purpose_flour", "All-Purpose Flour", true);
        addIngredient("ig_sugar", "Sugar", true);
        addIngredient("ig_honey", "Honey", true);
        addIngredient("ig_vanilla_extract", "Vanilla Extract", true);

    }

    /**
     * Pinned to false because this model has no fetch to wait on; fetchFromServer is not
     * overridden, so nothing here would ever set the inherited flag.
     */
    @Override
    public final boolean isFetchPending() {
        return false;
    }


    /**
     * Creates a new CBHouseholdIngredient per call and appends it, so the order of calls fixes
     * list order; labels are not checked for duplicates, so a repeated label adds a second entry.
     */
    private void addIngredient(String label, String name, boolean selected) {
        CBHouseholdIngredient ingredient = new CBHouseholdIngredient();
        ingredient.setLabel(label);
        ingredient.setName(name);
        ingredient.setSelected(selected);
        // items already holds the empty LinkedList from ListModel's field initializer, which runs
        // before this constructor body, so add needs no null check.
        items.add(ingredient);
    }
}
