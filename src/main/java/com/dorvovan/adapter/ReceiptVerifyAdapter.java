/*
 * Shows one verify card per scanned receipt item, with a title and date, the receipt photo, a
 * horizontal list of candidate ingredients and match, skip and search buttons. Each holder gets
 * one CandidateIngredientAdapter, made once and refilled on every bind. The chosen candidate index
 * per item id lives in selectedIngredientIndices, so it survives card recycling. Button taps go
 * through small listener objects that report to ReceiptVerifyCallbacks; match and skip also lock
 * the card behind a busy overlay until it is bound again.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.protobufs.CPBRect;
import com.dorvovan.protobufs.CPBScannedPhoto;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReceiptVerifyAdapter extends RecyclerView.Adapter implements ScreenProvider {
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_item_verify_card, parent, false);
		ReceiptVerifyViewHolder holder = new ReceiptVerifyViewHolder(view);

		holder.candidatesList.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
		// Given the card's description view, the candidate adapter writes each tapped name there.
		CandidateIngredientAdapter adapter = new CandidateIngredientAdapter(context, holder.descriptionView);
		holder.candidatesList.setAdapter(adapter);
		holder.emptyViewText.setText(R.string.receipt_verify_card_candidate_empty);
		holder.busyText.setTextColor(parent.getResources().getColor(R.color.spoon));

		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ReceiptVerifyViewHolder holder = (ReceiptVerifyViewHolder)viewHolder;

		// A recycled holder may still show the busy overlay from a match or skip on another item,
		// so binding unlocks it first.
		setButtonsEnabled(holder, true);

		final CPBReceiptItem item = receiptItems.get(position);
		Resources res = context.getResources();
		String title;
		String date = formatReceiptDate(item);
		// With no store name the title is generic and the receipt's own date is ignored; with one,
		// that date text replaces the relative created time when present.
		if (item.receipt.store == null || StringUtils.isEmpty(item.receipt.store.contents)) {
			title = res.getString(R.string.receipt_verify_card_title_no_info);
		} else {
			title = res.getString(R.string.receipt_verify_card_title, item.receipt.store.contents);
			if (item.receipt.date != null && !StringUtils.isEmpty(item.receipt.date.contents)) {
				date = item.receipt.date.contents;
			}
		}
		holder.infoText.setText(title);

		if (date != null) {
			holder.lastModifiedView.setText(date);
			holder.lastModifiedView.setVisibility(View.VISIBLE);
		} else {
			holder.lastModifiedView.setVisibility(View.INVISIBLE);
		}

		// set up the candidates list
		final CandidateIngredientAdapter adapter = (CandidateIngredientAdapter)holder.candidatesList.getAdapter();
		// Set before the saved index is applied, because setSelectedPosition does nothing while
		// the list is null.
		adapter.setIngredients(item.candidate_ingredients);
		if (selectedIngredientIndices.containsKey(item.id.id)) {
			adapter.setSelectedPosition(selectedIngredientIndices.get(item.id.id));
		} else {
			adapter.setSelectedPosition(-1);
		}
		// Replaced on every bind so changes are saved under this item's id, not a previously bound
		// item's.
		adapter.selectionListener = new ReceiptCandidateSelectionSaver(this, adapter, holder, item);

		//description
		String desc;
		if (item.candidate_ingredients.isEmpty()) {
			holder.descriptionView.setText(R.string.receipt_verify_card_description_unknown);
			holder.descriptionView.setTextColor(context.getResources().getColor(R.color.stove));
			holder.matchButton.setEnabled(false);
		} else {
			desc = adapter.selectedPosition == -1 ? null : CandidateIngredientAdapter.displayName(adapter.ingredients.get(adapter.selectedPosition));
			if (adapter.selectedPosition == -1) {
				holder.descriptionView.setText(R.string.receipt_verify_card_description_no_sel);
				holder.descriptionView.setTextColor(context.getResources().getColor(R.color.kettle));
				holder.matchButton.setEnabled(false);
			} else {
				holder.descriptionView.setText(desc);
				holder.descriptionView.setTextColor(context.getResources().getColor(R.color.stove));
				holder.descriptionView.invalidate();
				holder.matchButton.setEnabled(true);
			}
		}

		// image
		holder.receiptImageView.setReceiptItem(item);
		// The item is handed to the view before the load starts, and the view supplies the
		// transformation applied to the photo.
		Picasso.with(context).
			load(getPhotoUrl(item)).
			placeholder(R.drawable.spinner_animated).
			transform(holder.receiptImageView.getTransformation()).
			into(holder.receiptImageView, null);

		holder.receiptImageView.setOnClickListener(new ReceiptImageClickListener(this, item));

		//button click handlers
		holder.matchButton.setOnClickListener(new MatchClickListener(this, adapter, item, holder));
		holder.skipButton.setOnClickListener(new SkipClickListener(this, item, holder));
		holder.searchButton.setOnClickListener(new SearchClickListener(this, position, item));
	}

	/**
	 * The index map is sized to the item count when a list is given; getItemCount needs the list
	 * to be non-null.
	 */
	public ReceiptVerifyAdapter(Context context, ReceiptVerifyCallbacks listener, List<CPBReceiptItem> items) {
		this.context = context;
		receiptItems = items;
		this.listener = listener;
		if (receiptItems != null) {
			selectedIngredientIndices = new HashMap<Long, Integer>(receiptItems.size());
		} else {
			selectedIngredientIndices = new HashMap<Long, Integer>();
		}
	}

	@Override
	public final ScreenName getScreen() {
		return ScreenName.SCREEN_RECEIPT_VERIFY;
	}

	/**
	 * Locks or unlocks a whole card: buttons and candidate list follow the flag, and the busy
	 * overlay shows only while locked.
	 */
	static void setButtonsEnabled(ReceiptVerifyViewHolder holder, boolean enabled) {
		holder.matchButton.setEnabled(enabled);
		holder.candidatesList.setEnabled(enabled);
		holder.skipButton.setEnabled(enabled);
		holder.searchButton.setEnabled(enabled);
		holder.busyOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
	}

	/**
	 * Returns null, hiding the date line, when the created time is missing, empty or fails to
	 * parse; otherwise wraps a relative time in the date string.
	 */
	private String formatReceiptDate(CPBReceiptItem item) {
		if (item.receipt.created_datetime_utc == null || StringUtils.isEmpty(item.receipt.created_datetime_utc.dt)) {
			return null;
		}
		try {
			Calendar date = AppUtil.parseUtcDateTime(item.receipt.created_datetime_utc.dt);
			return context.getResources().getString(R.string.receipt_verify_card_date, AppUtil.getRelativeTime(date.getTimeInMillis()));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the URL of the first photo whose id equals the item's photo id, or null if none
	 * does.
	 */
	public static String getPhotoUrl(CPBReceiptItem item) {
		long photoId = item.photo_id.id;
		for (CPBScannedPhoto photo : item.receipt.photos) {
			if (photo.id.id == photoId) {
				return photo.image_url;
			}
		}
		return null;
	}

	public static CPBRect getCropArea(CPBReceiptItem item) {
		long photoId = item.photo_id.id;
		for (CPBScannedPhoto photo : item.receipt.photos) {
			if (photo.id.id == photoId) {
				return photo.crop_area;
			}
		}
		return null;
	}

	@Override
	public final int getItemCount() {
		return receiptItems.size();
	}

	/**
	 * Item id to chosen candidate index; items with no entry show no selection.
	 */
	public Map<Long, Integer> selectedIngredientIndices;
	public List<CPBReceiptItem> receiptItems;
	ReceiptVerifyCallbacks listener;
	private final Context context;
}
