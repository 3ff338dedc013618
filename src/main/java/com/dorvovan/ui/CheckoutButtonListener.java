/*
 * Starts a checkout from the shopping list: it locks the controls, shows a progress dialog, and
 * queues a background job built from the items currently in the cart.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.jobs.CheckoutCreateJob;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

import java.util.List;

final class CheckoutButtonListener implements View.OnClickListener
  {
  final ShoppingListFragment fragment;
  CheckoutButtonListener (final ShoppingListFragment fragment_)
    {
    super ();
    fragment = fragment_;
    }
  @Override
  public final void onClick (View v)
    {
    Logger.action ("ShoppingListFragment", "Pressed checkout button");
    Analytics.trackClick (fragment, UiElement.BTN_CHECKOUT);
    // Controls stay disabled until the fragment's CheckoutEvent or ErrorEvent handler gets an
    // event whose code equals this job's id and turns them back on.
    fragment.setControlsEnabled (false);
    fragment.progressDialog = fragment.showProgress (fragment.getString (R.string.progress_shopping_checkout));
    fragment.progressDialog.show ();

    // Create a checkout from the items that are in the cart.
    final long householdId = AppData.getInstance ().getHouseholdId ();
    List<CBShoppingListItem> cartList = fragment.adapter.getItemsInCart ();
    // Storing the job in currentJob is what lets those handlers match an incoming result to this
    // request.
    fragment.currentJob = new CheckoutCreateJob (CBApplication.getInstance ().engine, householdId, cartList);
    CBApplication.getJobManager ().addJobInBackground (fragment.currentJob);
    }
  }
