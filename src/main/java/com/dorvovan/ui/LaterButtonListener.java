/*
 * Handles the negative button of the post-checkout dialog. It stores the checkout and receipt ids
 * in app data so a receipt can be captured later, tracks the click, dismisses the dialog and
 * finishes the activity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class LaterButtonListener implements DialogInterface.OnClickListener
  {
  final ShoppingListFragment fragment;
  /**
   * The fragment fills both ids from the checkout event and leaves them at -1 when reading them
   * fails, so setLastCheckout can receive -1.
   */
  final Long checkoutId;
  final Long receiptId;
  final Activity activity;
  LaterButtonListener (final ShoppingListFragment fragment_, final Long checkoutId_, final Long receiptId_, final Activity activity_)
    {
    super ();
    fragment = fragment_;
    checkoutId = checkoutId_;
    receiptId = receiptId_;
    activity = activity_;
    }
  @Override
  public final void onClick (final DialogInterface dialog, final int which)
    {
    Logger.action ("ShoppingListFragment", "Later button pressed");

    // Record the ids so a receipt can be captured later.
    CBApplication.getInstance ().engine.appData.setLastCheckout (checkoutId, receiptId);
    Analytics.trackClick (ScreenName.DLG_CHECKOUT_RECEIPT, UiElement.BTN_NEGATIVE, null, null);

    // Hide dialog
    dialog.dismiss ();

    // Finish this activity.
    activity.finish ();
    }
  }
