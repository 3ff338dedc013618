/*
 * Result event pairing a name with a list of matching ingredient objects. Both entity ids stay
 * null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBIngredient;

import java.util.List;

public final class IngredientNameEvent extends EntityEvent {

    public String name;
    public List<CBIngredient> ingredients;

    public IngredientNameEvent(int code, String name, List<CBIngredient> ingredients) {
        super(code);
        this.name = name;
        this.ingredients = ingredients;
    }
}
