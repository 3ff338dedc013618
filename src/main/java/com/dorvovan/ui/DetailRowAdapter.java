/*
 * Feeds the rows array of InventoryItemDetailsFragment to a ListView. It reads the fragment's
 * array directly on each call, so edits to the array appear after notifyDataSetChanged, and each
 * row view is reused through a holder kept in its tag.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorvovan.android.R;

public final class DetailRowAdapter extends BaseAdapter implements ListAdapter {

    final InventoryItemDetailsFragment fragment;
    private LayoutInflater inflater;

    public DetailRowAdapter(InventoryItemDetailsFragment detailsFragment, Context c) {
        fragment = detailsFragment;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getCount() {
        // The count follows the array length, which is five as the fragment allocates it.
        return fragment.rows.length;
    }

    @Override public Object getItem(int position) {
        return fragment.rows[position];
    }

    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Returning false for every position makes all rows display-only.
     */
    @Override public boolean isEnabled(int position) {
        return false;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        DetailRowViewHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is cached in the tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_details_row, parent, false);

            holder = new DetailRowViewHolder(this);
            holder.labelView = (TextView) convertView.findViewById(R.id.item_details_row_label);
            holder.dataView = (TextView) convertView.findViewById(R.id.item_details_row_data);

            convertView.setTag(holder);
        } else {
            holder = (DetailRowViewHolder) convertView.getTag();
        }

        DetailRow row = fragment.rows[position];
        // A null slot still clears both texts, so a recycled row never keeps text from an earlier
        // position.
        if (null == row) {
            holder.labelView.setText("");
            holder.dataView.setText("");
        } else {
            holder.labelView.setText(row.label);
            holder.dataView.setText(row.data);
        }


        return convertView;
    }
}
