/*
 * Runs when the search adapter's delayed post fires and hands the picked ingredient to the
 * adapter's listener. The listener is read at run time, so it must be non-null by then.
 */
package com.dorvovan.adapter;

import com.dorvovan.orm.CBIngredient;

final class IngredientSelectRunnable implements Runnable {
    final IngredientSearchListAdapter adapter;
    final CBIngredient ingredient;

    IngredientSelectRunnable(IngredientSearchListAdapter a, CBIngredient i) {
        this.adapter = a;
        this.ingredient = i;
    }

    @Override
    public final void run() {
        adapter.listener.onIngredientSelected(ingredient);
    }
}
