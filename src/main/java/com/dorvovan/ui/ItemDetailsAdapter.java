/*
 * Shows the fragment's rows array as a list of label and value rows. It reads the array from the
 * fragment on every call, so the fragment only edits the rows and then calls notifyDataSetChanged.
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
import com.dorvovan.util.Logger;

public final class ItemDetailsAdapter extends BaseAdapter implements ListAdapter {
  final ItemDetailsFragment owner;
  private LayoutInflater inflater;

  public ItemDetailsAdapter(ItemDetailsFragment owner, Context context) {
    this.owner = owner;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // Stays at zero until the fragment has its ingredient, which hides the blank rows while
    // loading. After that there is one row per array slot, three as the fragment sets it up.
    return owner.ingredient == null ? 0 : owner.rows.length;
  }

  @Override
  public Object getItem(int i) {
    return owner.rows[i];
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public boolean isEnabled(int i) {
    // Every row is disabled, so the list treats none of them as clickable.
    return false;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup parent) {
    View view;
    ItemDetailRowHolder holder;
    // A null convertView gets a freshly inflated row and a new holder. A recycled row brings its
    // holder back through the tag, which skips the findViewById calls.
    if (convertView == null) {
      view = inflater.inflate(R.layout.item_details_row, parent, false);

      holder = new ItemDetailRowHolder(this);
      holder.labelView = (TextView) view.findViewById(R.id.item_details_row_label);
      holder.valueView = (TextView) view.findViewById(R.id.item_details_row_data);

      view.setTag(holder);
    } else {
      view = convertView;
      holder = (ItemDetailRowHolder) view.getTag();
    }

    ItemDetailRow rowData = owner.rows[i];

    // An unfilled slot shows as a blank row.
    if (rowData == null) {
      holder.labelView.setText("");
      holder.valueView.setText("");
    } else {
      holder.labelView.setText(rowData.label);
      holder.valueView.setText(rowData.value);

      Logger.debug("ItemDetailsFragment", "Row " + i + ": " + rowData.label + "=" + rowData.value);
    }

    return view;
  }
}
