package com.dorvovan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovan.android.R;

/**
 * List adapter that fills ten rows with their positions, used by the simple vertical list fragment.
 */
public final class SimpleListAdapter extends BaseAdapter
  {
  /**
   * Inflates the list row views.
   */
  private LayoutInflater inflater;

  /**
   * Constructs a new list adapter.
   *
   * @param c context to be used by this adapter
   */
  public SimpleListAdapter (final Context c)
    {
    inflater = (LayoutInflater) c.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
    }

  /*
   * Implementation of Adapter methods
   */

  @Override
  public final int getCount ()
    {
    // Always exactly ten rows, labelled with positions 0 to 9.
    return 10;
    }

  @Override
  public final Object getItem (final int position)
    {
    // No data backs the rows; each row is drawn from its position alone.
    return null;
    }

  @Override
  public final long getItemId (final int position)
    {
    // The position doubles as the row ID.
    return position;
    }

  @Override
  public final View getView (final int position, View convertView, final ViewGroup parent)
    {
    final SimpleListViewHolder viewHolder;
    // Recycled rows keep their holder in the tag, so findViewById runs once per row view, not once
    // per bind.
    if (convertView == null)
      {
      // Inflate a new row view.
      convertView = inflater.inflate (R.layout.simple_list_row, parent, false);

      // Find the row's text view.
      viewHolder = new SimpleListViewHolder ();
      viewHolder.textView = (TextView)convertView.findViewById (R.id.simple_list_row_data);

      // Save the view holder outside.
      convertView.setTag (viewHolder);
      }
    else
      {
      // From the convert view grab our local class.
      viewHolder = (SimpleListViewHolder)convertView.getTag ();
      }

    // Fill in the children with some data.
    viewHolder.textView.setText (String.valueOf (position));
    return convertView;
    }
  }
