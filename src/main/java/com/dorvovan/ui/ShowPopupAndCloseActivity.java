/*
 * Hosts ShowPopupAndCloseFragment: createIntent carries no extras, and onCreate sets the empty
 * container layout, then passes a new fragment instance to onStateChanged without reading the
 * intent.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class ShowPopupAndCloseActivity extends BaseActivity
{

	public static Intent createIntent(Context context)
	{
		return new Intent(context, ShowPopupAndCloseActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);
		ShowPopupAndCloseFragment fragment = ShowPopupAndCloseFragment.newInstance();
		onStateChanged(fragment, false);
	}

}
