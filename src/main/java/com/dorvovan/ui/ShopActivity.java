/*
 * Hosts the shopping list: createIntent carries no extras, and onCreate sets the empty container
 * layout and passes a new ShoppingListFragment to onStateChanged without reading the intent.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class ShopActivity extends BaseActivity
{

	/** Create the intent for this activity. */
	public static Intent createIntent(Context context)
	{
		return new Intent(context, ShopActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);
		ShoppingListFragment fragment = ShoppingListFragment.newInstance();
		onStateChanged(fragment, false);
	}

}
