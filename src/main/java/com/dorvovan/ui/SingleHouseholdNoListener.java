/*
 * Handles the negative button of the one-person household dialog. It reaches the fragment through
 * the NextButtonListener that built the dialog, dismisses the dialog and runs the same household
 * save as NextButtonListener's many-member branch. It then reports how long the dialog was open.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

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

final class SingleHouseholdNoListener implements android.content.DialogInterface.OnClickListener {
  final NextButtonListener nextButtonListener;
  final long startTime;

  SingleHouseholdNoListener(NextButtonListener nextButtonListener, long startTime) {
    this.nextButtonListener = nextButtonListener;
    this.startTime = startTime;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Logger.info("HouseholdSummarySignupFragment", "No");
    Analytics.trackClick(ScreenName.DLG_SIGNUP_HOUSEHOLD_MEMBER, UiElement.BTN_NEGATIVE, null, null);
    dialog.dismiss();

    // Go on with the flow
    HouseholdSummarySignupFragment fragment = nextButtonListener.fragment;
    fragment.setControlsEnabled(false);

    fragment.progressDialog = fragment.showProgress(fragment.getString(R.string.progress_update_household));
    fragment.progressDialog.show();

    EngineContext appServices = CBApplication.getInstance().engine;
    // Loads the household by the stored id and appends every adapter person, or none when
    // personList is null. It then queues a HouseholdUpdateJob in currentJob for the fragment's
    // ErrorEvent handler.
    CBHousehold household = CBHousehold.load(appServices.database.getDaoSession(), appServices.appData.getHouseholdId());

    List<CBPerson> exMembers = household.getMembers();

    List<CBPerson> adapterPopulation = fragment.memberAdapter.personList == null ? new LinkedList<CBPerson>()
        : fragment.memberAdapter.personList.getItems();
    for (CBPerson person : adapterPopulation) {
      exMembers.add(person);
    }

    JobManager queue = CBApplication.getJobManager();

    fragment.currentJob = new HouseholdUpdateJob(CBApplication.getInstance().engine, household);

    queue.addJobInBackground(fragment.currentJob);

    // Elapsed milliseconds since the next button was pressed; for example, a press at 1000 and a
    // tap here at 4500 report 3500.
    Analytics.trackScreenExit(ScreenName.DLG_RETHINK_CONFIRM, System.currentTimeMillis() - startTime);
  }
}
