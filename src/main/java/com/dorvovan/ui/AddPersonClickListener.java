/*
 * Starts the user-creation screen from HouseholdSummaryReviewFragment when its add-person button
 * is pressed.
 */
package com.dorvovan.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dorvovan.adapter.HouseholdListAdapter;
import com.dorvovan.util.Logger;

final class AddPersonClickListener implements View.OnClickListener {
    final HouseholdSummaryReviewFragment fragment;

    AddPersonClickListener(HouseholdSummaryReviewFragment hsrf) {
        fragment = hsrf;
    }

    @Override
    public void onClick(View v) {
        Logger.info(HouseholdListAdapter.class, "Add family member");
        // Request code 52 routes the result to HouseholdSummaryReviewFragment.onActivityResult,
        // which reads the new person's ID and starts AddPersonToHouseholdTask.
        FragmentActivity activity = fragment.getActivity();
        // We need to add this person to the HH when they are returned
        fragment.startActivityForResult(UserCreateActivity.createIntent(activity, false), 52);
    }
}
