/*
 * Handles a tap on one candidate ingredient card: it builds a click event for the receipt verify
 * screen, shows the tapped name in the adapter's selected-name view, stores the tapped position as
 * the selection, tells the selection listener and redraws the list.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.util.EventBuilder;

final class CandidateClickListener implements View.OnClickListener {
	final CandidateIngredientAdapter adapter;
	final int position;
	final CBIngredient ingredient;
	final String name;

	CandidateClickListener(CandidateIngredientAdapter adapter, int position, CBIngredient ingredient, String name) {
		this.adapter = adapter;
		this.position = position;
		this.ingredient = ingredient;
		this.name = name;
	}

	@Override
	public final void onClick(View view) {
		int position = this.position;
		CBIngredient ingredient = this.ingredient;
		EventBuilder builder = new EventBuilder();
		builder.setAction(EventName.EVENT_ACTION_CLICK);
		builder.put(EventParam.SCREEN_NAME, ScreenName.SCREEN_RECEIPT_VERIFY.screenLabel);
		builder.setTarget(UiElement.LIST_VERIFY_CARD_CANDIDATE);
		builder.setOrdinalPosition(position);
		builder.setLabel(ingredient.getLabel());
		if (adapter.selectedNameView != null) {
			adapter.selectedNameView.setText(name);
		}
		// Stored before the listener runs, because ReceiptCandidateSelectionSaver reads
		// selectedPosition to decide whether match is enabled and what to save.
		adapter.selectedPosition = position;
		if (adapter.selectionListener != null) {
			adapter.selectionListener.onSelectionChanged();
		}
		// Rebinding every card lets onBindViewHolder move the selected marker from the old card to
		// this one.
		adapter.notifyDataSetChanged();
	}
}
