/*
 * Runs the change-password screen: two password fields, each with a show/hide toggle, and an
 * update button enabled only while both fields hold 4 to 24 characters. Listener objects in this
 * package read and write the fragment's package-private views and flags; PasswordTextWatcher
 * checks the old field, and PasswordChangeWatcher is attached to the new one. The button's
 * listener and the editor action listener queue a PasswordUpdateJob for the stored account email.
 * The ErrorEvent handler, matched by job id, either relaunches through LaunchActivity on success
 * or shows the error. The bus stays registered from onCreate to onDestroy, so results are
 * delivered even while the view is stopped.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.UnknownIdEvent;
import com.dorvovan.jobs.PasswordUpdateJob;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * Password Change screen.
 */
public final class PasswordChangeFragment extends CBFragment {
    /**
     * The views are package-private because the listener classes alongside reach them directly.
     */
    EditText newPasswordEdit;
    ImageView newPasswordIcon;
    ImageView newPasswordToggle;
    View updatePasswordButton;
    TextView passwordMessageView;

    EditText oldPasswordEdit;
    ImageView oldPasswordIcon;
    ImageView oldPasswordToggle;

    /**
     * Current show/hide state of each field, flipped by the toggle listeners using the value
     * AppUtil returns.
     */
    boolean oldPasswordVisible = false;
    boolean newPasswordVisible = false;
    private boolean showMessage = false;

    public static PasswordChangeFragment newInstance() {
        return new PasswordChangeFragment();
    }
    
    @Override
    public final String getScreenName() {
        return "PasswordChangeFragment";
    }
    
    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_PASSWORD_CHANGE;
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        EventBus.getDefault().register(this);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.change_password, container, false);
        final View.OnClickListener backClickListener = new PasswordBackClickListener(this);
        setupActionBar(view, getString(R.string.action_bar_cancel), backClickListener,
                       getString(R.string.change_password_title), null, null);
        
        // This screen has no right-hand action bar button.
        view.findViewById(R.id.action_bar_right_button_container).setVisibility(View.GONE);
        
        oldPasswordEdit = (EditText) view.findViewById(R.id.old_password);
        oldPasswordIcon = (ImageView) view.findViewById(R.id.old_password_icon);
        // The old field is validated by PasswordTextWatcher, which also shows the too-short or
        // too-long message.
        oldPasswordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        oldPasswordToggle = (ImageView) view.findViewById(R.id.old_password_show);
        oldPasswordToggle.setOnClickListener(new OldPasswordToggleListener(this));
        
        newPasswordEdit = (EditText) view.findViewById(R.id.new_password);
        newPasswordIcon = (ImageView) view.findViewById(R.id.new_password_icon);
        newPasswordToggle = (ImageView) view.findViewById(R.id.new_password_show);
        newPasswordToggle.setOnClickListener(new NewPasswordToggleListener(this));
        
        // listen to key strokes.
        newPasswordEdit.addTextChangedListener(new PasswordChangeWatcher(this));
        
        updatePasswordButton = view.findViewById(R.id.update_password_btn);
        // disable button until text changed
        updatePasswordButton.setEnabled(false);
        
        passwordMessageView = (TextView) view.findViewById(R.id.pwd_msg_view);
        
        newPasswordEdit.setOnEditorActionListener(new PasswordEditorActionListener(this));
        updatePasswordButton.setOnClickListener(new ChangePasswordClickListener(this));
        
        // The message view starts as showMessage says; PasswordTextWatcher changes it afterwards.
        passwordMessageView.setVisibility(showMessage ? View.VISIBLE : View.GONE);

        return view;
    }

    /**
     * Called by the Change Password button and the keyboard's Done action.
     */
    void changePassword() {
        updatePassword();
    }

    /**
     * Colours the field and its icon by whether its length is valid (4 to 24 characters), and
     * enables the button only when both fields are valid.
     */
    void manageIconStyle(final EditText passwordEdit, final ImageView passwordIcon) {
        // With 3 characters the field gets red text and the alert icon, with 24 it gets the normal
        // style, and with 25 it turns red again; the button then needs both fields in range.
        final int length = passwordEdit.getText().length();
        if (length >= 4 && length <= 24) {
            passwordEdit.setTextColor(getResources().getColor(R.color.black));
            passwordIcon.setImageResource(R.drawable.ic_form_lock_normal);
        } else {
            passwordEdit.setTextColor(getResources().getColor(R.color.text_red));
            passwordIcon.setImageResource(R.drawable.ic_form_lock_alert);
        }

        final int oldLength = oldPasswordEdit.getText().length();
        final int newLength = newPasswordEdit.getText().length();
        updatePasswordButton.setEnabled(oldLength >= 4 && oldLength <= 24 && newLength >= 4 && newLength <= 24);
    }

    /**
     * Starts the job that updates the password to the entered new one.
     */
    void updatePassword() {
        // Controls are disabled first so the button cannot queue a second job while this one runs;
        // the result handlers enable them again.
        setControlsEnabled(false);
        progressDialog = showProgress(getString(R.string.progress_logging_in));
        // The account email comes from the engine's app data, and both passwords are read as they
        // stand at this moment.
        currentJob = new PasswordUpdateJob(CBApplication.getInstance().engine,
                CBApplication.getInstance().engine.appData.email,
                String.valueOf(oldPasswordEdit.getText()), String.valueOf(newPasswordEdit.getText()));
        CBApplication.getJobManager().addJob(currentJob);
    }

    @Override
    public final void onDestroy() {
        // Unregistered only here, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        
        super.onDestroy();
    }
    
    /**
     * Only the update button is switched; the fields stay editable.
     */
    @Override
    public final void setControlsEnabled(boolean enabled) {
        // enable or disable button
        updatePasswordButton.setEnabled(enabled);
    }
    
    /**
     * Posted when a job completes.
     * 
     * @param event describes the job result.
     */
    public final void onEventMainThread(final ErrorEvent event) {
        // ignore JobEvent, if it's not for this instance
        if (currentJob != null && currentJob.getJobId() == event.code) {
            // A matching event always ends the wait: progress is closed and the button re-enabled
            // before the outcome is handled.
            dismissProgress();
            setControlsEnabled(true);
            
            // An unset detail means success: the app restarts at LaunchActivity and this activity
            // finishes.
            if (event.isDetailUnset()) {
                Logger.debug(this, "JobCompleteEvent success");
                final Activity activity = getActivity();
                final Intent intent = LaunchActivity.createLaunchIntent(activity);
                activity.startActivity(intent);
                activity.finish();
            } else {
                showJobError(event);
            }
            // Cleared so that later events with the same code are ignored.
            currentJob = null;
        }
    }

    /**
     * @param event containing job id
     */
    public final void onEventMainThread(final UnknownIdEvent event) {
        // ignore JobEvent, if it's not for this instance
        if (currentJob != null && currentJob.getJobId() == event.code) {
            // Re-enables the button without clearing currentJob, so a later ErrorEvent for the
            // same job is still handled.
            dismissProgress();
            // enable button
            updatePasswordButton.setEnabled(true);
            Logger.debug(this, "PasswordChangedEvent success");
        }
    }
}
