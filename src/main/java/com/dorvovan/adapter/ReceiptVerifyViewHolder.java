/*
 * Looks up each view of one receipt verify card once and sets its starting state: match disabled,
 * the busy overlay hidden with its background set, and the empty-text view tied to the candidate
 * list.
 */
package com.dorvovan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.ui.control.EmptyRecyclerView;
import com.dorvovan.ui.control.ReceiptItemImageView;

public final class ReceiptVerifyViewHolder extends RecyclerView.ViewHolder {
	public ReceiptVerifyViewHolder(View view) {
		super(view);
		infoText = (TextView)view.findViewById(R.id.info_text);
		lastModifiedView = (TextView)view.findViewById(R.id.last_modified);
		receiptImageView = (ReceiptItemImageView)view.findViewById(R.id.receipt_image);
		candidatesList = (EmptyRecyclerView)view.findViewById(R.id.candidate_igs);
		emptyViewText = (TextView)view.findViewById(R.id.empty_view_text);
		// The same text view is given to the list as its empty view; ReceiptVerifyAdapter sets its
		// text when it creates the holder.
		candidatesList.setEmptyView(view.findViewById(R.id.empty_view_text));
		descriptionView = (TextView)view.findViewById(R.id.item_description);
		searchButton = view.findViewById(R.id.search);
		matchButton = view.findViewById(R.id.btn_match);
		// Stays disabled until binding finds a chosen candidate.
		matchButton.setEnabled(false);
		skipButton = view.findViewById(R.id.skip_btn);
		busyOverlay = view.findViewById(R.id.busy);
		busyOverlay.setBackgroundResource(R.color.dish_detail_spinner_bg);
		busyOverlay.setVisibility(View.GONE);
		busyText = (TextView)view.findViewById(R.id.custom_spinner_text);
	}

	@Override
	public final String toString() {
		return super.toString() + " '" + infoText.getText();
	}

	public TextView infoText;
	public TextView lastModifiedView;
	public ReceiptItemImageView receiptImageView;
	public EmptyRecyclerView candidatesList;
	public TextView emptyViewText;
	public TextView descriptionView;
	public View searchButton;
	public View matchButton;
	public View skipButton;
	public View busyOverlay;
	public TextView busyText;
}
