/*
 * Keeps a receipt card's match button and the receipt adapter's saved choices in step with the
 * candidate selection, keyed by receipt item id, so a rebound card can restore its chosen
 * candidate.
 */
package com.dorvovan.adapter;

import com.dorvovan.protobufs.CPBReceiptItem;

final class ReceiptCandidateSelectionSaver implements CandidateSelectionListener {
	final ReceiptVerifyAdapter receiptAdapter;
	final CandidateIngredientAdapter candidateAdapter;
	final ReceiptVerifyViewHolder holder;
	final CPBReceiptItem item;

	ReceiptCandidateSelectionSaver(ReceiptVerifyAdapter receiptAdapter, CandidateIngredientAdapter candidateAdapter, ReceiptVerifyViewHolder holder, CPBReceiptItem item) {
		this.receiptAdapter = receiptAdapter;
		this.candidateAdapter = candidateAdapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onSelectionChanged() {
		// Clearing the choice disables match and drops any index already stored for the item.
		if (candidateAdapter.selectedPosition == -1) {
			holder.matchButton.setEnabled(false);
			receiptAdapter.selectedIngredientIndices.remove(item.id.id);
		} else {
			holder.matchButton.setEnabled(true);
			// Stores the index, not the ingredient, so it holds only while the item's candidate
			// list keeps the same order.
			receiptAdapter.selectedIngredientIndices.put(item.id.id, candidateAdapter.selectedPosition);
		}
	}
}
