/*
 * Hosts the user creation screen: createIntent stores the sign-up flag as a boolean extra under a
 * key private to this class, and onCreate passes the whole extras bundle to
 * UserCreateFragment.newInstance inside the empty container layout.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class UserCreateActivity extends BaseActivity
{

	/** Whether being used in sign-up mode. */
	private static final String EXTRA_IN_SIGNUP_MODE = "extra_in_signup_mode";

	/** Create the intent for this activity. */
	public static Intent createIntent(Context context, boolean isSignup)
	{
		Intent intent = new Intent(context, UserCreateActivity.class);
		intent.putExtra(EXTRA_IN_SIGNUP_MODE, isSignup);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);

		UserCreateFragment fragment = UserCreateFragment.newInstance(getIntent().getExtras());
		onStateChanged(fragment, false);
	}
}
