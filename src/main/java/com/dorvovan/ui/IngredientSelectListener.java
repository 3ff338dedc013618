/*
 * Callback that receives the ingredient a user picked.
 */
package com.dorvovan.ui;

import com.dorvovan.orm.CBIngredient;

public interface IngredientSelectListener {
  void onIngredientSelected(CBIngredient selected);
}
