/*
 * Result event carrying a single ingredient with its status code, while both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBIngredient;

public final class IngredientEvent extends EntityEvent {

    public CBIngredient ingredient;

    public IngredientEvent(int code, CBIngredient ingredient) {
        super(code);
        this.ingredient = ingredient;
    }
}
