/*
 * Starts deletion of the member being edited. It locks the form, shows a progress dialog, hands
 * the household id and database to a DeleteMemberTask and records the click for analytics.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class DeleteMemberClickListener implements View.OnClickListener {

    final UserUpdateFragment fragment;

    DeleteMemberClickListener(UserUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Logger.verbose("UserUpdateFragment", "delete member button clicked");
        final EngineContext component = CBApplication.getInstance().engine;
        final AppDatabase database = component.database;
        final long householdId = component.appData.getHouseholdId();

        // Controls stay disabled until DeleteMemberTask.done or the fragment's job event handler
        // turns them back on.
        fragment.setControlsEnabled(false);
        // Stored on the fragment so dismissProgress can later close this same dialog.
        fragment.progressDialog = fragment.showProgress(fragment.getString(R.string.progress_update_household));
        fragment.progressDialog.show();

        // The same database is passed both as the DBReadTask base argument and as the task's own
        // database field.
        new DeleteMemberTask(fragment, database, component, householdId, database);
        Analytics.trackClick(fragment, UiElement.BTN_DELETE_MEMBER, fragment.person);
    }
}
