package com.dorvovan.ui;

import android.content.Intent;
import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Opens ingredient search limited to generic ingredients. The result comes back with request code
 * 51.
 */
final class AddIngredientClickListener implements View.OnClickListener {
    final UseItemFragment fragment;

    AddIngredientClickListener(UseItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.log(UseItemFragment.class, "Add ingredient pressed");

        // track event
        Analytics.trackClick(this.fragment, UiElement.BTN_ADD_ITEM);

        Intent intent = SearchActivity.createIntent(
            fragment.getActivity(),
            fragment.getString(R.string.add_item_placeholder),
            R.drawable.selector_use);

        // set boolean flag to specify that user must select from generic ingredients only
        intent.putExtra("search_for_generics_only", true);

        // start activity in containing fragment rather than this one
        if (fragment.getParentFragment() != null) {
            fragment.getParentFragment().startActivityForResult(intent, 51);
        } else {
            fragment.startActivityForResult(intent, 51);
        }
    }
}
