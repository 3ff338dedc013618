/*
 * Edit screen for an existing person that reuses UserCreateFragment.submit, which sends an update
 * job once person is non-null. onCreateView loads the person from the id argument, fills the form
 * and shows a delete button for anyone but the stored user. Unlike its parent, this screen treats
 * an error event with no detail as success and pops back.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.protobufs.CPBGender;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

public final class UserUpdateFragment extends UserCreateFragment {

    /**
     * Creates a new {@link UserUpdateFragment} with given arguments.
     */
    public static UserUpdateFragment newInstance2(Bundle args) {
        UserUpdateFragment fragment = new UserUpdateFragment();
        if (args == null) {
            fragment.setArguments(new Bundle());
        } else {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public final String getScreenName() {
        return UserUpdateFragment.class.getSimpleName();
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_USER_UPDATE;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.edit_family_member_title;
    }

    /**
     * Assigned only when the person loads; otherwise it stays null.
     */
    private View deleteButton = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View page = inflater.inflate(R.layout.user_profile, container, false);
        // setupViews runs before the fields are filled, so the setText calls below already fire
        // the text watcher and update the right button.
        setupViews(page);

        final EngineContext component = CBApplication.getInstance().engine;
        person = CBPerson.load(component.database.getDaoSession(), getPersonId());
        // If loading fails, the form stays empty and person stays null, so a later submit creates
        // a new user instead of updating one.
        if (person == null) {
            Logger.error("UserUpdateFragment", "Failed to load existing person to edit");
        } else {
            Logger.debug("UserUpdateFragment", "Loaded person " + getPersonId() + ": " + person);
            nameInput.setText(person.getFullName());
            nicknameInput.setText(person.getNickname());

            if (person.getDateOfBirth() != null) {
                // NumberPicker.setValue does not notify the change listener, so yearPicked stays
                // false after this prefill.
                yearPicker.setValue(FileUtils.yearOf(person.getDateOfBirth()));
                updateAgeText();
            }
            if (person.getGender() != null) {
                // Any stored gender other than male selects female.
                if (person.getGender().intValue() == CPBGender.MALE_GENDER.getValue()) {
                    maleView.setSelected(true);
                } else {
                    femaleView.setSelected(true);
                }
            }

            deleteButton = page.findViewById(R.id.user_profile_delete_button);
            deleteButton.setOnClickListener(new DeleteMemberClickListener(this));
            // Only family members can be deleted
            if (person.getId().longValue() != component.appData.userId.longValue()) {
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
        return page;
    }

    @Override
    protected final boolean isFormValid() {
        boolean valid = super.isFormValid();
        // The form is also valid when the age text holds a year different from the stored birth
        // year, whatever the parent check says. Example: stored 1980 and age text 1985 gives true;
        // age text 1980 keeps the parent's result.
        if (person != null && !StringUtils.isBlank(ageText.getText().toString()) &&
                !ageText.getText().toString().equalsIgnoreCase(
                        String.valueOf(FileUtils.yearOf(person.getDateOfBirth())))) {
            valid = true;
        }
        return valid;
    }

    @Override
    @SuppressWarnings("unused")
    public final void onEventMainThread(ErrorEvent event) {
        if (currentJob == null || currentJob.getJobId() != event.code) {
            return;
        }

        dismissProgress();
        setControlsEnabled(true);

        // For this screen's update and household delete jobs, an error event with no detail means
        // the job succeeded.
        final boolean success = event.isDetailUnset();
        if (success) {
            Logger.info(this, "JobCompleteEvent success");
            popBackOrFinish();
        } else {
            showJobError(event);
        }
    }
}
