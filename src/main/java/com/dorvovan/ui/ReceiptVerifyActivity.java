/*
 * Hosts the receipt verification list: createIntent builds an intent with no extras, and onCreate
 * sets the empty layout and passes a new ReceiptVerifyItemListFragment to onStateChanged.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class ReceiptVerifyActivity extends BaseActivity
{

	public static Intent createIntent(Context context)
	{
		return new Intent(context, ReceiptVerifyActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);
		onStateChanged(ReceiptVerifyItemListFragment.newInstance(), false);
	}
}
