/*
 * Base for list adapters backed by an in-memory list: subclasses fill the list returned by
 * getItems, which is the live list and not a copy, and count, item lookup and row ids all read it,
 * so a row's id is its index.
 */
package com.dorvovan.adapter;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.dorvovan.CBApplication;
import com.dorvovan.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListAdapter<E> extends BaseAdapter implements ListAdapter {
	protected List<E> items;
	/**
	 * Read once when the class loads, through the application singleton, so that instance must
	 * exist by then.
	 */
	public static final int THUMBNAIL_SIZE = CBApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.thumbnail_size);

	public AbstractListAdapter() {
		items = new ArrayList<E>();
	}

	public List<E> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public E getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}
}
