/*
 * Logs a tap on a receipt card's search button and passes the card's list position, captured at
 * bind time, to the receipt adapter's callbacks if any; unlike match and skip, the card is not
 * locked.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.util.Analytics;

final class SearchClickListener implements View.OnClickListener {
	final ReceiptVerifyAdapter adapter;
	final int position;
	final CPBReceiptItem item;

	SearchClickListener(ReceiptVerifyAdapter adapter, int position, CPBReceiptItem item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Analytics.trackClick(adapter, UiElement.LIST_VERIFY_CARD_SEARCH);
		ReceiptVerifyAdapter adapter = this.adapter;
		int position = this.position;
		if (adapter.listener != null) {
			adapter.listener.onSearchRequested(position);
		}
	}
}
