/*
 * Click handler for a mini recipe card that forwards to the adapter's MealCardTapListener and does
 * nothing when none is set.
 */
package com.dorvovan.adapter;

import android.view.View;

final class MiniRecipeClickListener implements View.OnClickListener {

    final MiniRecipeAdapter adapter;
    final int position;

    MiniRecipeClickListener(final MiniRecipeAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.tapListener) {
            adapter.tapListener.onTap();
        }
    }
}
