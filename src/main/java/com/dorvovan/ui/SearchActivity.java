/*
 * Hosts the ingredient search screen: createIntent stores a placeholder string and an int selector
 * as extras, and onCreate passes the whole extras bundle to SearchIngredientsFragment.newInstance,
 * so both values reach the fragment factory through that one bundle.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class SearchActivity extends BaseActivity
{

	/** Placeholder. Translatable string. */
	public static final String INPUT_PLACEHOLDER = "input_placeholder";

	/**
	 * Key for the int rowStateSelector argument of createIntent.
	 */
	public static final String INPUT_ACTIONBAR_SELECTOR = "input_row_state_selector";

	/** Create the intent for this activity. */
	public static Intent createIntent(Context context, String placeholder, int rowStateSelector)
	{
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra(INPUT_PLACEHOLDER, placeholder);
		intent.putExtra(INPUT_ACTIONBAR_SELECTOR, rowStateSelector);

		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);
		SearchIngredientsFragment fragment = SearchIngredientsFragment.newInstance(getIntent().getExtras());
		onStateChanged(fragment, false);
	}
}
