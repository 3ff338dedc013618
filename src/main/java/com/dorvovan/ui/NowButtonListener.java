/*
 * Handles the positive button of the post-checkout dialog. It dismisses the dialog, picks a new
 * file for the receipt image, tracks the click, starts receipt capture with that file and both
 * ids, and finishes the shopping list activity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;

import java.io.File;
import java.util.UUID;

final class NowButtonListener implements DialogInterface.OnClickListener
  {
  final ShoppingListFragment fragment;
  final Activity activity;
  final Long receiptId;
  final Long checkoutId;
  NowButtonListener (final ShoppingListFragment fragment_, final Activity activity_, final Long receiptId_, final Long checkoutId_)
    {
    super ();
    fragment = fragment_;
    activity = activity_;
    receiptId = receiptId_;
    checkoutId = checkoutId_;
    }

  @Override
  public final void onClick (final DialogInterface dialog, final int which)
    {
    Logger.action ("ShoppingListFragment", "Now button pressed");

    // Hide dialog
    dialog.dismiss ();

    // File the captured receipt image is written to.
    final File out = FileUtils.receiptCaptureFile (activity, UUID.randomUUID ().toString ());

    // Track this
    Analytics.trackClick (ScreenName.DLG_CHECKOUT_RECEIPT, UiElement.BTN_POSITIVE, null, null);
    
    // The capture file is named from a random UUID, so each press gets a fresh file rather than
    // reusing an earlier one.
    final Intent intent = ReceiptCaptureActivity.createReceiptCaptureIntent (activity, out, receiptId, checkoutId, ScreenName.SCREEN_SHOP_LIST);
    // Capture is started before finish is called, so the shopping list does not reappear behind
    // it.
    activity.startActivity (intent);

    // Now finish this activity so the shopping list doesn't come up again.
    activity.finish ();
    }
  }
