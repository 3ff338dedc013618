/*
 * Hosts the user editing screen: createIntent stores the person ID and sign-up flag as extras, and
 * onCreate passes the full extras bundle to UserUpdateFragment.newInstance2 inside the empty
 * container layout.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class UserUpdateActivity extends BaseActivity
{

	/** The user to edit. */
	public static final String EXTRA_PERSON_ID = "input_extra_person_id";

	/** Whether being used in sign-up mode. */
	public static final String EXTRA_IN_SIGNUP_MODE = "extra_in_signup_mode";

	/** Create the intent for this activity. */
	public static Intent createIntent(Context context, long personId, boolean isSignup)
	{
		Intent intent = new Intent(context, UserUpdateActivity.class);
		// Both keys are public so other code can use them; the sign-up key text matches
		// UserCreateActivity's private key.
		intent.putExtra(EXTRA_PERSON_ID, personId);
		intent.putExtra(EXTRA_IN_SIGNUP_MODE, isSignup);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);

		UserUpdateFragment fragment = UserUpdateFragment.newInstance2(getIntent().getExtras());
		onStateChanged(fragment, false);
	}
}
