/*
 * Logs a tap on a receipt card's photo and forwards the item to the receipt adapter's callbacks,
 * doing nothing else when none were given.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.util.Analytics;

final class ReceiptImageClickListener implements View.OnClickListener {
	final ReceiptVerifyAdapter adapter;
	final CPBReceiptItem item;

	ReceiptImageClickListener(ReceiptVerifyAdapter adapter, CPBReceiptItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Analytics.trackClick(adapter, UiElement.LIST_VERIFY_CARD_IMG);
		ReceiptVerifyAdapter adapter = this.adapter;
		CPBReceiptItem item = this.item;
		if (adapter.listener != null) {
			adapter.listener.onImageClicked(item);
		}
	}
}
