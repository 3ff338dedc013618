/*
 * Handles the match button on a receipt card: it logs the click, takes the candidate at the
 * candidate adapter's selected position, passes the item and that ingredient to the receipt
 * adapter's callbacks, then shows the match busy text and locks the card until it is bound again.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.util.Analytics;

final class MatchClickListener implements View.OnClickListener {
	final ReceiptVerifyAdapter receiptAdapter;
	final CandidateIngredientAdapter candidateAdapter;
	final CPBReceiptItem item;
	final ReceiptVerifyViewHolder holder;

	MatchClickListener(ReceiptVerifyAdapter receiptAdapter, CandidateIngredientAdapter candidateAdapter, CPBReceiptItem item, ReceiptVerifyViewHolder holder) {
		this.receiptAdapter = receiptAdapter;
		this.candidateAdapter = candidateAdapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		Analytics.trackClick(receiptAdapter, UiElement.LIST_VERIFY_CARD_MATCH);
		// Requires a real selection; the button is enabled only when selectedPosition is not -1,
		// which get would reject.
		CBIngredient ingredient = candidateAdapter.ingredients.get(candidateAdapter.selectedPosition);
		ReceiptVerifyAdapter receiptAdapter = this.receiptAdapter;
		CPBReceiptItem item = this.item;
		if (receiptAdapter.listener != null) {
			receiptAdapter.listener.onMatchRequested(item, ingredient);
		}
		holder.busyText.setText(R.string.receipt_verify_card_busy_match);
		ReceiptVerifyAdapter.setButtonsEnabled(holder, false);
	}
}
