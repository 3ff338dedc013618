/*
 * Shows a list screen whose fragment is chosen by the boolean extra use_horizontal_list_view,
 * falling back to the vertical SimpleListFragment when the extra is absent.
 */
package com.dorvovan.ui;

import android.os.Bundle;

import com.dorvovan.android.R;

public class SimpleListActivity extends BaseActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);

		CBFragment fragment;

		boolean useHorizontalListView = getIntent().getBooleanExtra("use_horizontal_list_view", false);
		if (useHorizontalListView)
		{
			fragment = new SimpleHListFragment();
		}
		else
		{
			fragment = new SimpleListFragment();
		}

		onStateChanged(fragment, false);

	}

}
