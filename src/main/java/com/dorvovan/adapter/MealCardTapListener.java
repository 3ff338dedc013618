/*
 * Single no-argument tap callback; MiniRecipeClickListener calls it on card clicks.
 */
package com.dorvovan.adapter;

public interface MealCardTapListener {
    void onTap();
}
