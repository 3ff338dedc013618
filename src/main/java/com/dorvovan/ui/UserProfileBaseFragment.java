/*
 * Shared base for the create and edit profile screens. It inflates the profile layout and wires
 * the name, nickname, gender and birth year controls to small listener classes that call back into
 * it. It keeps the right action bar button enabled only while isFormValid holds. Subclasses supply
 * the title, button labels and submit, and may widen isFormValid. It registers with the event bus
 * in onCreate and unregisters in onDestroy, so subclass event handlers get job results over the
 * fragment's whole life.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.android.R;
import com.dorvovan.util.CBYearOfBirthPicker;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * User profile screen fragment, the only user data required are full name and gender.
 * Call {@link #updateNextButton()} after UI elements update.
 */
public abstract class UserProfileBaseFragment extends CBFragment {

    /**
     * Argument key for the id of the person being edited; getPersonId returns -1 when it is
     * absent.
     */
    protected static final String INPUT_EXTRA_PERSON_ID = "input_extra_person_id";

    protected View maleView;
    protected View femaleView;
    protected View genderContainer;
    protected EditText nameInput;
    protected EditText nicknameInput;
    protected TextView ageText;
    /**
     * Its visibility is the picker's open or closed state, which the listeners read through
     * isShown.
     */
    protected View agePickerPanel;

    protected Calendar calendar;

    /**
     * Resolved in setupViews and used by submit to tint the gender row when no gender is chosen.
     */
    protected int errorColor;

    protected AppData session = AppData.getInstance();

    /**
     * True once the user has manipulated the picker.
     */
    protected boolean yearPicked = false;

    /**
     * Null until setupViews finds it in the inflated layout, so any picker access before
     * onCreateView fails.
     */
    protected CBYearOfBirthPicker yearPicker = null;

    protected final long getPersonId() {
        final long personId;
        // Missing arguments and a missing key both give -1.
        if (getArguments() != null) {
            personId = getArguments().getLong(INPUT_EXTRA_PERSON_ID, -1);
        } else {
            personId = -1;
        }
        return personId;
    }

    private boolean isSelfProfile() {
        final long uid = AppData.getInstance().userId;
        // A user id of -1 never matches, so an unset user id can't mark a person-less screen as
        // the user's own profile.
        return uid != -1 && uid == getPersonId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);           // yesterday

        // Paired with the unregister in onDestroy; both subclasses' onEventMainThread handlers
        // depend on this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.user_profile, container, false);
        setupViews(contentView);

        // Sets the right button's starting state; with an empty name and no gender it starts
        // disabled.
        updateNextButton();

        return contentView;
    }

    /**
     * Initializes and associates listeners with user interface elements.
     * <p/>
     * This is called from {@link #onCreateView}.
     */
    protected final void setupViews(View rootView) {
        errorColor = getResources().getColor(R.color.error_highlight_color);

        final View.OnClickListener nextListener = new NextButtonClickListener(this);
        // The action bar is set up first because updateNextButton skips its work while actionBar
        // is null.
        setupActionBar(rootView, getString(getLeftButtonResId()), backClickListener,
                getString(getTitleResId()),
                getString(getRightButtonResId()), nextListener);

        nameInput = (EditText) rootView.findViewById(R.id.user_profile_name);
        nameInput.requestFocus();
        nicknameInput = (EditText) rootView.findViewById(R.id.user_profile_nickname);
        ageText = (TextView) rootView.findViewById(R.id.user_profile_age);
        maleView = rootView.findViewById(R.id.user_profile_male);
        femaleView = rootView.findViewById(R.id.user_profile_female);
        genderContainer = rootView.findViewById(R.id.user_profile_gender_container);
        agePickerPanel = rootView.findViewById(R.id.user_profile_age_picker_panel);
        yearPicker = (CBYearOfBirthPicker) rootView.findViewById(R.id.user_profile_picker);

        final TextView foodRestrictionsText = (TextView) rootView
                .findViewById(R.id.user_profile_food_restrictions);
        final TextView photoText = (TextView) rootView.findViewById(R.id.user_profile_profile_photo);

        final FormTextWatcher formTextWatcher = new FormTextWatcher(this);
        // One watcher serves both fields; only the name affects validity, but nickname edits also
        // trigger a recheck.
        nameInput.addTextChangedListener(formTextWatcher);
        nicknameInput.addTextChangedListener(formTextWatcher);

        ageText.setOnClickListener(new AgePickerToggleListener(this));

        yearPicker.setOnValueChangedListener(new YearPickerChangeListener(this));

        // Each hint uses first-person or third-person wording, depending on whether the edited id
        // equals the stored user id.
        nameInput.setHint(isSelfProfile() ? R.string.name_hint_self : R.string.name_hint_other);
        nicknameInput.setHint(isSelfProfile() ? R.string.nickname_hint_self :
                R.string.nickname_hint_other);
        ageText.setHint(isSelfProfile() ? R.string.age_hint_self :
                R.string.age_hint_other);
        foodRestrictionsText.setHint(isSelfProfile() ? R.string.food_restriction_hint_self :
                R.string.food_restriction_hint_other);
        photoText.setHint(isSelfProfile() ? R.string.photo_hint_self :
                R.string.photo_hint_other);

        // Tapping any other field closes the picker, so its year reaches the age text before the
        // user moves on.
        final View.OnClickListener pickerHideClickListener = new PickerHideClickListener(this);
        nameInput.setOnClickListener(pickerHideClickListener);
        nicknameInput.setOnClickListener(pickerHideClickListener);
        foodRestrictionsText.setOnClickListener(pickerHideClickListener);
        photoText.setOnClickListener(pickerHideClickListener);
        rootView.findViewById(R.id.user_profile_male_container)
                .setOnClickListener(new MaleToggleClickListener(this));
        rootView.findViewById(R.id.user_profile_female_container)
                .setOnClickListener(new FemaleToggleClickListener(this));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    protected abstract int getTitleResId();
    protected abstract int getLeftButtonResId();
    protected abstract int getRightButtonResId();
    protected abstract void submit();

    /**
     * @return True when all required fields are populated; false otherwise.
     */
    protected boolean isFormValid() {
        // Valid means the name has a non-whitespace character and one gender is selected; a null
        // nameInput means views are not built yet. Example: a name of "  " with male selected is
        // invalid because trim leaves it empty.
        return nameInput != null &&
                !(nameInput.getText().toString().trim().length() == 0 ||
                        (!maleView.isSelected() && !femaleView.isSelected()));
    }

    /**
     * Enables the next button according to the form's validity.
     */
    protected final void updateNextButton() {
        // actionBar is null until setupViews has built it, so text watcher calls that fire earlier
        // do nothing.
        if (actionBar != null) {
            actionBar.getRightButton().setEnabled(isFormValid());
        }
    }

    protected final void showAgePicker() {
        agePickerPanel.setVisibility(View.VISIBLE);
        // The keyboard is hidden only when some view has focus; without focus a warning is logged,
        // but the panel still opens.
        if (getActivity().getCurrentFocus() == null) {
            Logger.warn(this, "No view has focus");
        } else {
            DeviceUtils.hideSoftKeyboard(ageText);
        }
    }

    protected final void hideAgePicker() {
        // A panel that is already hidden is left alone, so the age text is overwritten from the
        // picker only when the picker was open.
        if (agePickerPanel.isShown()) {
            Logger.verbose("UserUpdateBaseFragment", "Close picker");
            updateAgeText();
            agePickerPanel.setVisibility(View.GONE);
        }
    }

    protected final void updateAgeText() {
        // Writes the year as plain digits, so 1975 becomes "1975". It then rechecks validity,
        // because UserUpdateFragment treats a changed year as grounds to enable the button.
        ageText.setText(String.valueOf(yearPicker.getValue()));
        updateNextButton();
    }
}
