/*
 * Handles the shopping list's add-item button by logging and tracking the click, then opening the
 * item search screen for a result that the fragment's onActivityResult handles.
 */
package com.dorvovan.ui;

import android.content.Intent;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class AddItemButtonListener implements View.OnClickListener
  {
  final ShoppingListFragment fragment;
  AddItemButtonListener (final ShoppingListFragment fragment_)
    {
    super ();
    fragment = fragment_;
    }
  @Override
  public final void onClick (View v)
    {
    Logger.action ("ShoppingListFragment", "Add item pressed");
    Analytics.trackClick (fragment, UiElement.BTN_ADD_ITEM);
    final Intent intent = SearchActivity.createIntent (fragment.getActivity (), fragment.getString (R.string.add_item_placeholder), R.drawable.selector_circle);
    // Request code 51 must match the check in ShoppingListFragment.onActivityResult, or the chosen
    // item is ignored.
    fragment.startActivityForResult (intent, 51);
    }
  }
