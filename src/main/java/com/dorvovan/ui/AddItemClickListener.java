/*
 * Opens the ingredient search screen when the add-item button of HomeListFragment is pressed,
 * after logging and recording the click.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class AddItemClickListener implements View.OnClickListener {
    final HomeListFragment homeListFragment;

    AddItemClickListener(HomeListFragment hof) {
        homeListFragment = hof;
    }

    @Override
    public void onClick(View v) {
        Logger.info("HomeListFragment", "Add item pressed");
        Analytics.trackClick(homeListFragment, UiElement.BTN_ADD_ITEM);
        // Request code 51 is the one HomeListFragment.onActivityResult matches before it reads the
        // chosen ingredient's label and name and queues an InventoryUpdateJob.
        homeListFragment.startActivityForResult(
                SearchActivity.createIntent(
                        homeListFragment.getActivity(),
                        homeListFragment.getString(R.string.add_item_placeholder),
                        R.drawable.selector_home),
                51);
    }
}
