/*
 * Click handler for the household signup screen's add-person button. It logs the press, builds a
 * UserCreateActivity intent with the flag true and starts that activity from the fragment's
 * hosting activity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvovan.util.Logger;

final class AddFamilyMemberListener implements View.OnClickListener {
  final HouseholdSummarySignupFragment fragment;

  AddFamilyMemberListener(HouseholdSummarySignupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Logger.info("HouseholdSummarySignupFragment", "Add family member");

    Activity a = fragment.getActivity();
    Intent intent = UserCreateActivity.createIntent(a, true);
    a.startActivity(intent);
  }
}
