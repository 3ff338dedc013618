/*
 * Adapter for a horizontal list of candidate ingredients for one receipt item, tracking at most
 * one selected card. setIngredients turns protobuf nodes into CBIngredient rows. onBindViewHolder
 * draws each row with its name and a Picasso-loaded image and gives it a CandidateClickListener.
 * That listener writes back selectedPosition and calls selectionListener, both package-visible
 * fields.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.protobufs.CPBCuratedIngredientNode;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class CandidateIngredientAdapter extends RecyclerView.Adapter {
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_item_candidate, parent, false);
		return new CandidateViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		CandidateViewHolder holder = (CandidateViewHolder)viewHolder;
		final CBIngredient ingredient = ingredients.get(position);
		// The same fallback name goes to the click listener, so the selected-name view shows
		// exactly what the card shows.
		final String name = displayName(ingredient);
		holder.nameView.setText(name);
		RequestCreator request = Picasso.with(context).load(CBIngredient.getImageUrl(context, ingredient.getLabel())).placeholder(R.drawable.img_ingredient_placeholder);
		request.fit();
		request.centerCrop().into(holder.imageView);
		holder.itemView.setOnClickListener(
			new CandidateClickListener(this, position, ingredient, name));
		// Selection -1 means none, so no card is marked then.
		holder.stateView.setSelected(position == selectedPosition);
	}

	/**
	 * The byte parameter only tells this constructor apart from the public one; selection starts
	 * at -1, and ingredients stay null because setIngredients returns early on null.
	 */
	private CandidateIngredientAdapter(Context context, TextView selectedNameView, byte dummy) {
		selectedPosition = -1;
		this.context = context;
		this.selectedNameView = selectedNameView;
		setIngredients((List)null);
		selectionListener = null;
	}

	public CandidateIngredientAdapter(Context context, TextView selectedNameView) {
		this(context, selectedNameView, (byte)0);
	}

	/**
	 * Null leaves the current rows untouched; otherwise the existing list is reused, cleared and
	 * refilled in order, so three nodes give rows 0 to 2.
	 */
	public final void setIngredients(List<CPBCuratedIngredientNode> items) {
		if (items == null) {
			return;
		}
		if (ingredients == null) {
			ingredients = new ArrayList<CBIngredient>(items.size());
		} else {
			ingredients.clear();
		}
		for (CPBCuratedIngredientNode item : items) {
			ingredients.add(CBIngredient.create(item));
		}
		notifyDataSetChanged();
	}

	/**
	 * Falls back to the label when the name is null or empty.
	 */
	static String displayName(CBIngredient ingredient) {
		String name = ingredient.getName();
		return TextUtils.isEmpty(name) ? ingredient.getLabel() : name;
	}

	@Override
	public final int getItemCount() {
		return ingredients != null ? ingredients.size() : 0;
	}

	/**
	 * Ignored while no list is set, and no redraw is requested; callers must pass -1 or a valid
	 * index because bind code indexes ingredients with it.
	 */
	public final void setSelectedPosition(int position) {
		if (ingredients != null) {
			selectedPosition = position;
		}
	}

	List<CBIngredient> ingredients;
	CandidateSelectionListener selectionListener;
	private final Context context;
	int selectedPosition;
	TextView selectedNameView;
}
