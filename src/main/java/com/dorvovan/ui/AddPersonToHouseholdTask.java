/*
 * Adds one stored person to the household shown by the review fragment and queues a save. work()
 * loads the person by id into the person field, and done() relies on that field. done() disables
 * the controls, shows progress, appends the person to fragment.household and hands a
 * HouseholdUpdateJob to the job queue. The job is kept in fragment.currentJob so that result
 * events can be matched to it.
 */
package com.dorvovan.ui;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.jobs.HouseholdUpdateJob;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.Logger;
import com.path.android.jobqueue.JobManager;

final class AddPersonToHouseholdTask extends DBReadTask {
  final HouseholdSummaryReviewFragment fragment;
  final EngineContext appServices;
  final Long personId;
  CBPerson person;

  AddPersonToHouseholdTask(HouseholdSummaryReviewFragment fragment, AppDatabase appDb, EngineContext appServices,
                           Long personId) {
    super(appDb);
    this.fragment = fragment;
    this.appServices = appServices;
    this.personId = personId;
  }

  @Override
  public void work() {
    person = CBPerson.load(appServices.database.getDaoSession(), personId);
    Logger.debug("HouseholdSummaryReviewFragment", "Loaded person " + personId);
  }

  @Override
  public void done() {
    fragment.setControlsEnabled(false);

    fragment.progressDialog = fragment.showProgress(fragment.getString(R.string.progress_update_household));
    fragment.progressDialog.show();

    // Requires fragment.household to be filled already, which HouseholdLoadTask's work() does.
    fragment.household.getMembers().add(person);
    JobManager queue = CBApplication.getJobManager();
    fragment.currentJob = new HouseholdUpdateJob(appServices, fragment.household);
    queue.addJobInBackground(fragment.currentJob);
  }
}
