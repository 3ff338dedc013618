/*
 * Handles the shopping list's back button. When the list adapter exists, it queues a background
 * job that sends all adapter items for the current household, and in every case it then leaves the
 * screen.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.jobs.ShoppingListUpdateJob;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class BackButtonListener implements View.OnClickListener
  {
  final ShoppingListFragment fragment;
  BackButtonListener (final ShoppingListFragment fragment_)
    {
    super ();
    fragment = fragment_;
    }
  @Override
  public final void onClick (View v)
    {
    // Send the adapter's current items to the server, then leave the screen.
    Analytics.trackClick (fragment, UiElement.BTN_LEFT_CANCEL);
    // The fragment creates the adapter near the end of its view setup, so a null here means the
    // list is not ready and there is nothing to send.
    if (fragment.adapter == null)
      {
      // Click on back button before fragment has finished initialization. Do nothing.
      Logger.action ("ShoppingListFragment", "Back button pressed - adapter not ready so don't update shopping list");
      }
    else
      {
      Logger.action ("ShoppingListFragment", "Back button pressed - update shopping list");
      final long householdId = AppData.getInstance ().getHouseholdId ();
      final ShoppingListUpdateJob job = new ShoppingListUpdateJob (CBApplication.getInstance ().engine, householdId, fragment.adapter.getAllItems ());
      CBApplication.getJobManager ().addJobInBackground (job);
      }
    // This runs after both branches, so back always exits even when no update was queued.
    fragment.popBackOrFinish ();
    }
  }
