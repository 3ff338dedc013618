/*
 * Lists the members of the current household and lets the user add a person. onCreateView builds
 * HouseholdListAdapter and starts HouseholdLoadTask for the household ID from app data, and
 * onResume reloads the adapter's person list. AddPersonClickListener opens user creation with
 * request code 52, and onActivityResult turns the returned person ID into an
 * AddPersonToHouseholdTask. EventBus events refresh the list or report errors of currentJob.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.adapter.HouseholdListAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.c.ready.HouseholdMembersReadyEvent;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

public final class HouseholdSummaryReviewFragment extends BaseFragment {

    private static final String TAG = "HouseholdSummaryReviewFragment";

    ListView listView;
    HouseholdListAdapter adapter;

    /**
     * onActivityResult adds the new person only while this is non-null.
     */
    CBHousehold household;

    public static HouseholdSummaryReviewFragment newInstance() {
        return new HouseholdSummaryReviewFragment();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_HOUSEHOLD_REVIEW;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so member-ready and error events reach
        // the handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView runs before onResume and assigns adapter, so it is non-null here.
        adapter.personList.reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.household_summary_review, container, false);

        setupActionBar(root, getString(R.string.action_bar_back), backClickListener, getString(R.string.household_review_title), "", null);

        AddPersonClickListener apcl = new AddPersonClickListener(this);
        View addPersonButton = root.findViewById(R.id.add_person_button);
        addPersonButton.setOnClickListener(apcl);

        EngineContext env = CBApplication.getInstance().engine;
        // The household ID from app data selects which household HouseholdLoadTask loads.
        long householdToLoad = env.appData.getHouseholdId();

        adapter = new HouseholdListAdapter(getActivity(), false);

        listView = (ListView) root.findViewById(R.id.list);

        View listFooterView = inflater.inflate(R.layout.list_footer, null, false);
        // The footer is added as non-selectable.
        listView.addFooterView(listFooterView, null, false);

        // Loads the household in the background
        new HouseholdLoadTask(this, env.database, env, householdToLoad);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // RECEIVE USER ADD

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 52 is the request code AddPersonClickListener uses; any other code only logs a warning.
        if (requestCode == 52) {
            if (resultCode == Activity.RESULT_OK) {
                // The user was created, now add them to the household
                if (data == null) {
                    Logger.error(TAG, "Null intent in onActivityResult");
                } else {
                    // getLongExtra returns -1 when the extra is missing, so -1 marks an absent
                    // person ID.
                    Long personId = data.getLongExtra("extra_output_person_id", -1L);
                    if (personId == -1L) {
                        // Hit an error case
                        ErrorReporter.logWarning("Created new person, but ID to add them to household");
                    } else {
                        Logger.debug(this, "Created new person " + personId + " add them to household");
                        // Without a loaded household there is nothing to add the person to, so
                        // only a warning is logged.
                        if (household == null) {
                            ErrorReporter.logWarning("No household available to update in " + TAG);
                        } else {
                            if (personId != null && personId != -1L) {
                                EngineContext env = CBApplication.getInstance().engine;
                                // The task receives this fragment, the database, the engine
                                // context and the person ID.
                                new AddPersonToHouseholdTask(this, env.database, env, personId);
                            } else {
                                ErrorReporter.logWarning("No personID for newly added household member");
                            }
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.debug(this, "RESULT_CANCELED");
            }
        } else {
            Logger.warn(this, "Unexpected result code");
        }
    }

    public void onEventMainThread(HouseholdMembersReadyEvent event) {
        Logger.debug(this, "UserListModelEvent received");
        // Redraws the list once household members are ready.
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(ErrorEvent event) {
        // Only deal with errors from the current job
        if (currentJob != null && currentJob.getJobId() == event.code) {
            // Errors from other jobs are skipped by the check above; for the current job, progress
            // is dismissed and controls are re-enabled before any detail is shown.
            dismissProgress();
            setControlsEnabled(true);
            if (!event.isDetailUnset()) {
                // Set error text
                showJobError(event);
            }

            // make sure another error won't be processed
            currentJob = null;
        }
    }

}
