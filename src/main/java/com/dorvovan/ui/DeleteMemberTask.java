/*
 * Deletes the person being edited from the local database. If the user has a household, it also
 * takes the person out of the household's member list and queues a household update job. work does
 * the loading and deleting, then done reacts on the fragment. With no household, done closes the
 * screen directly; otherwise it leaves the progress dialog up until the job's result event
 * arrives.
 */
package com.dorvovan.ui;

import com.dorvovan.EngineContext;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.jobs.HouseholdUpdateJob;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.Logger;

import java.util.List;

final class DeleteMemberTask extends DBReadTask {

    final UserUpdateFragment fragment;
    final EngineContext component;
    final long householdId;
    final AppDatabase database;

    /**
     * Set by work and read by done; null means no household row exists for householdId, which
     * selects the direct close path in done.
     */
    CBHousehold household;

    DeleteMemberTask(UserUpdateFragment fragment, AppDatabase database, EngineContext component, long householdId, AppDatabase database1) {
        super(database);
        this.fragment = fragment;
        this.component = component;
        this.householdId = householdId;
        this.database = database1;
    }

    @Override
    public final void work() {
        household = CBHousehold.load(component.database.getDaoSession(), householdId);
        if (household == null) {
            Logger.debug("UserUpdateFragment", "Delete user with no household " + fragment.person);
            database.getDaoSession().delete(fragment.person);
        } else {
            Logger.debug("UserUpdateFragment", "Remove user from household and delete it " + fragment.person);
            final List<CBPerson> members = household.getMembers();
            database.getDaoSession().delete(fragment.person);
            // The member list changes only in memory here; the changed household object is what
            // done hands to HouseholdUpdateJob.
            members.remove(fragment.person);
        }
    }

    @Override
    public final void done() {
        if (household == null) {
            // No household to update
            fragment.dismissProgress();
            fragment.setControlsEnabled(true);
            fragment.popBackOrFinish();
        } else {
            // Kept in currentJob so the fragment's event handler can match the result event's code
            // to this job's id before dismissing progress.
            fragment.currentJob = new HouseholdUpdateJob(component, household);
            component.jobManager.addJob(fragment.currentJob);
        }
    }
}
