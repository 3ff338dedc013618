/*
 * Handles the next button on the signup household screen. With at most one member listed, it asks
 * in a dialog whether the household has a single person, and both dialog listeners share the press
 * time. With more members, it saves the household right away.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.jobs.HouseholdUpdateJob;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.path.android.jobqueue.JobManager;

import java.util.LinkedList;
import java.util.List;

final class NextButtonListener implements View.OnClickListener {
  final HouseholdSummarySignupFragment fragment;

  NextButtonListener(HouseholdSummarySignupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Analytics.trackClick(fragment, UiElement.BTN_RIGHT_NEXT);

    // For example, 0 or 1 members opens the dialog, while 2 or more go straight to the update.
    if (fragment.memberAdapter.getCount() <= 1) {
      Logger.info("HouseholdSummarySignupFragment", "Pressed next button - show single person household check");

      // Taken before the dialog shows, so each dialog listener can report how long the dialog was
      // open.
      final long startTime = System.currentTimeMillis();

      fragment.alertDialog = new android.support.v7.app.AlertDialog.Builder(fragment.getActivity()).setTitle(R.string.add_single_person_household_title).setMessage(
          R.string.add_single_person_household_msg).setPositiveButton(R.string.add_single_person_household_positive_button, new SingleHouseholdYesListener(this, startTime)).setNegativeButton(
          R.string.add_single_person_household_negative_button, new SingleHouseholdNoListener(this, startTime)).show();
      Analytics.trackScreenShow(ScreenName.DLG_SIGNUP_HOUSEHOLD_MEMBER);
    } else {
      Logger.info("HouseholdSummarySignupFragment", "Pressed next button - finish creating household");
      fragment.setControlsEnabled(false);

      fragment.progressDialog = fragment.showProgress(fragment.getString(R.string.progress_update_household));
      fragment.progressDialog.show();

      EngineContext appServices = CBApplication.getInstance().engine;
      // The household is loaded from the database by the stored household id, not taken from the
      // adapter.
      CBHousehold household = CBHousehold.load(appServices.database.getDaoSession(), appServices.appData.getHouseholdId());

      List<CBPerson> exMembers = household.getMembers();

      // A null personList counts as no people. Each adapter person is appended to the loaded
      // member list, which the job then carries.
      List<CBPerson> adapterPopulation = fragment.memberAdapter.personList == null ? new LinkedList<CBPerson>()
          : fragment.memberAdapter.personList.getItems();
      for (CBPerson person : adapterPopulation) {
        exMembers.add(person);
      }

      JobManager queue = CBApplication.getJobManager();

      // Kept in currentJob so that the fragment's ErrorEvent handler acts only on this job's
      // result.
      fragment.currentJob = new HouseholdUpdateJob(CBApplication.getInstance().engine, household);

      queue.addJobInBackground(fragment.currentJob);
    }
  }
}
