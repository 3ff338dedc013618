/*
 * Holds the name, image and selection-state views of one candidate card, looked up once when the
 * holder is made; toString appends the shown name.
 */
package com.dorvovan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.android.R;

public final class CandidateViewHolder extends RecyclerView.ViewHolder {
	public CandidateViewHolder(View view) {
		super(view);
		nameView = (TextView)view.findViewById(R.id.name);
		imageView = (ImageView)view.findViewById(R.id.image);
		stateView = view.findViewById(R.id.state);
	}

	@Override
	public final String toString() {
		return super.toString() + " '" + nameView.getText();
	}

	public TextView nameView;
	public ImageView imageView;
	public View stateView;
}
