/*
 * Profile form that creates a new user or, when person is set, updates that person. It submits a
 * background job and waits for the job's result on the event bus. submit reads gender and birth
 * year from the form, locks the controls, shows progress and stores the job in currentJob. Both
 * onEventMainThread handlers drop events whose code differs from that job's id. A resource id
 * event finishes the activity with the new person id; an error event only restores the form.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.ResourceIdEvent;
import com.dorvovan.jobs.UserCreateJob;
import com.dorvovan.jobs.UserUpdateJob;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.protobufs.CPBGender;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Fragment for creating a new user.
 * When newly created, finishes with OK result and new ID in a bundle.
 */
public class UserCreateFragment extends UserProfileBaseFragment {

    /**
     * Creates a new {@link UserCreateFragment} with given arguments.
     */
    public static UserCreateFragment newInstance(Bundle args) {
        UserCreateFragment fragment = new UserCreateFragment();
        // A null bundle is replaced by an empty one so isInSignupMode can read the arguments
        // without a null check; an empty bundle means signup mode.
        if (args == null) {
            fragment.setArguments(new Bundle());
        } else {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private boolean isInSignupMode() {
        // Defaults to true, so only an explicit false switches the buttons from Back and Next to
        // Cancel and Done.
        return getArguments().getBoolean("extra_in_signup_mode", true);
    }

    @Override
    public String getScreenName() {
        return UserCreateFragment.class.getSimpleName();
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_USER_CREATE;
    }

    @Override
    protected int getTitleResId() {
        return R.string.add_family_member_title;
    }

    @Override
    protected final int getLeftButtonResId() {
        return isInSignupMode() ? R.string.action_bar_back : R.string.action_bar_cancel;
    }

    @Override
    protected final int getRightButtonResId() {
        return isInSignupMode() ? R.string.action_bar_next : R.string.action_bar_done;
    }

    /**
     * Null means create. UserUpdateFragment loads the edited person into this field, which
     * switches submit to an update job.
     */
    protected CBPerson person;

    @Override
    protected final void submit() {
        Analytics.trackClick(this, UiElement.BTN_RIGHT_NEXT, person);
        // Only a warning: an untouched picker still submits whatever value it currently shows.
        if (!yearPicked && yearPicker.getValue() == yearPicker.yearOfBirth) {
            Logger.warn(this, "User did not pick a year, will use 1989 as default.");
        }

        // Information available, submit request
        final int gender;
        // Male is checked first; the toggle listeners keep at most one of the two selected.
        if (maleView.isSelected()) {
            gender = CPBGender.MALE_GENDER.getValue();
        } else if (femaleView.isSelected()) {
            gender = CPBGender.FEMALE_GENDER.getValue();
        } else {
            Logger.warn(this, "Gender has not been chosen, ignore submit attempt");
            // With no gender, the gender row is tinted with the error color and no job starts; the
            // controls stay enabled because they have not been locked yet.
            genderContainer.setBackgroundColor(errorColor);
            return;
        }

        setControlsEnabled(false);
        progressDialog = showProgress(getString(R.string.progress_update_household));
        progressDialog.show();

        final EngineContext engine = CBApplication.getInstance().engine;
        if (person == null) {
            Logger.debug("UserCreateFragment", "Create new user");
            currentJob = new UserCreateJob(engine,
                    null,
                    nameInput.getText().toString(),
                    nicknameInput.getText().toString(),
                    String.valueOf(yearPicker.getValue()),
                    gender);
        } else {
            String email;
            // The primary user's stored email goes with the update; other family members are
            // updated with a null email.
            if (engine.appData.userId.longValue() == person.getId().longValue()) {
                email = engine.appData.email;
                Logger.debug("UserCreateFragment", "Update existing primary user " + person.getId(), email);
            } else {
                email = null;
                Logger.debug("UserCreateFragment", "Update existing family member " + person.getId());
            }
            // The birth year is sent as a decimal string, so a picker value of 1990 becomes
            // "1990".
            currentJob = new UserUpdateJob(engine, person.getId(), email,
                    nameInput.getText().toString(),
                    nicknameInput.getText().toString(),
                    String.valueOf(yearPicker.getValue()),
                    gender);
        }
        // The job runs in the background; its outcome comes back later as an event whose code
        // equals currentJob's job id.
        engine.jobManager.addJobInBackground(currentJob);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ResourceIdEvent event) {
        // Events for other jobs, or events arriving when no job is pending, are ignored.
        if (currentJob == null || currentJob.getJobId() != event.code) {
            return;
        }
        dismissProgress();
        setControlsEnabled(true);

        // A resource event without a primary id is thrown as a state error, after the form has
        // already been re-enabled.
        if (event.primaryId == null) {
            throw new IllegalStateException("No resource ID was specified in the constructor");
        }
        final Long newPersonId = event.primaryId.longValue();
        Logger.info(this, "New person created", newPersonId);

        final Activity activity = getActivity();
        final Bundle data = new Bundle();
        // The id is added to the activity's own launching intent, which is returned to the caller
        // as RESULT_OK data.
        data.putLong("extra_output_person_id", newPersonId);
        Intent intent = activity.getIntent();
        intent.putExtras(data);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ErrorEvent event) {
        if (currentJob == null || currentJob.getJobId() != event.code) {
            return;
        }
        dismissProgress();
        setControlsEnabled(true);

        // An error event with its detail unset carries nothing to show, so only progress and the
        // controls are reset.
        if (!event.isDetailUnset()) {
            showJobError(event);
        }
    }
}
