/*
 * Handles the skip button on a receipt card: it logs the click, asks the receipt adapter's
 * callbacks to skip the item, then shows the skip busy text and locks the card until it is bound
 * again.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.util.Analytics;

final class SkipClickListener implements View.OnClickListener {
	final ReceiptVerifyAdapter receiptAdapter;
	final CPBReceiptItem item;
	final ReceiptVerifyViewHolder holder;

	SkipClickListener(ReceiptVerifyAdapter receiptAdapter, CPBReceiptItem item, ReceiptVerifyViewHolder holder) {
		this.receiptAdapter = receiptAdapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		Analytics.trackClick(receiptAdapter, UiElement.LIST_VERIFY_CARD_SKIP);
		ReceiptVerifyAdapter receiptAdapter = this.receiptAdapter;
		CPBReceiptItem item = this.item;
		if (receiptAdapter.listener != null) {
			receiptAdapter.listener.onSkipRequested(item);
		}
		// Runs even without a callbacks object, so the card locks either way.
		holder.busyText.setText(R.string.receipt_verify_card_busy_skip);
		ReceiptVerifyAdapter.setButtonsEnabled(holder, false);
	}
}
