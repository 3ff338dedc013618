/*
 * Create-account screen that collects an email and password and registers through background jobs.
 * The button and the keyboard Done action each put the queued job in currentJob, and results
 * arrive as ErrorEvent on the default event bus, which this fragment subscribes to from onCreate
 * to onDestroy. A successful access request routes to login or a waiting screen, or, when access
 * was approved, chains straight into a sign-up job. A successful sign-up records analytics, starts
 * the first-time flow and opens the home setup screen. Arguments can prefill and lock the email
 * field and show an extra message.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.SignupJob;
import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.ui.invite.WaitForAccessFragment;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.dorvovan.util.TipTracker;

import de.greenrobot.event.EventBus;

public final class CreateAccountFragment extends CBFragment {

    EditText emailField;

    EditText passwordField;

    ImageView passwordShowButton;

    private View createAccountButton;

    // Email address prefilled from the Google account
    private String prefilledEmail;

    /**
     * Current show-password state, flipped by PasswordToggleClickListener from the value
     * AppUtil.togglePasswordVisibility returns.
     */
    boolean passwordVisible = false;
    // Cached AccessRequestJob id used to differentiate between job success
    int accessRequestJobId = -1;

    /**
     * Builds the fragment with an empty argument bundle, so the email is prefilled from the Google
     * account when one is found and stays editable.
     */
    public static CreateAccountFragment create() {
        return newInstance((Bundle) null);
    }

    /**
     * Prefills and locks the email field; a message id of zero or less is not stored, so
     * getMessageResId then returns -1 and the message view stays hidden.
     */
    public static CreateAccountFragment newInstanceWithEmail(int message, String email) {
        Bundle args = new Bundle();
        if (message > 0) {
            args.putInt("extra_input_msg_res_id", message);
        }
        args.putString("extra_input_email", email);
        args.putBoolean("extra_input_email_field_enabled", false);
        return newInstance(args);
    }

    /**
     * A null bundle is replaced by an empty one, so later getArguments() lookups in this class
     * find a bundle and fall back to their defaults.
     */
    public static CreateAccountFragment newInstance(Bundle args) {
        CreateAccountFragment result = new CreateAccountFragment();
        if (args == null) {
            result.setArguments(new Bundle());
        } else {
            result.setArguments(args);
        }
        return result;
    }

    private int getMessageResId() {
        // Returns -1 when no message was supplied; callers treat only values above zero as a
        // string resource id.
        return getArguments().getInt("extra_input_msg_res_id", -1);
    }

    @Override
    public final String getScreenName() {
        return "CreateAccountFragment";
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_CREATE_ACCOUNT;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so job results posted on the default bus reach
        // onEventMainThread for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.create_account, container, false);
        Context context = result.getContext();

        // Create Account button
        CreateAccountClickListener clickListener = new CreateAccountClickListener(this);
        createAccountButton = result.findViewById(R.id.create_account_button);
        createAccountButton.setOnClickListener(clickListener);

        // Terms of use button
        TextView tosButton = (TextView) result.findViewById(R.id.create_account_terms_of_service);
        tosButton.setMovementMethod(LinkMovementMethod.getInstance());

        // Already have account button
        AlreadyHaveAccountClickListener existingUserListener = new AlreadyHaveAccountClickListener(this);
        result.findViewById(R.id.create_account_already_have_account).setOnClickListener(existingUserListener);

        // Email address field to automatically fill-in with input argument or Google email address
        emailField = (EditText) result.findViewById(R.id.email);
        String emailInputField = getArguments().getString("extra_input_email");
        // An explicit email argument wins, and only when it is absent or empty is the Google
        // account email looked up. prefilledEmail is set only on that path, so sign-up analytics
        // report prefill from Google and not from arguments.
        if (StringUtils.isEmpty(emailInputField)) {
            prefilledEmail = DeviceUtils.getGoogleAccountEmail(context);
            if (!StringUtils.isEmpty(prefilledEmail)) {
                Logger.verbose("CreateAccountFragment", "Prefill Google account email address");
                emailField.setText(prefilledEmail);
            }
        } else {
            Logger.verbose("CreateAccountFragment", "Prefill email address");
            emailField.setText(emailInputField);
        }

        // Disable email address field if set
        boolean emailEnabledInputField = getArguments().getBoolean("extra_input_email_field_enabled", true);
        if (!emailEnabledInputField) {
            Logger.verbose("CreateAccountFragment", "Disable email address field");
            emailField.setEnabled(false);
        }

        // Password field
        passwordField = (EditText) result.findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new PasswordDoneActionListener(this));

        // Show password button
        passwordShowButton = (ImageView) result.findViewById(R.id.password_show);
        passwordShowButton.setOnClickListener(new PasswordToggleClickListener(this));

        // Optional message field
        TextView messageView = (TextView) result.findViewById(R.id.create_account_msg);
        // Any positive id is used as a string resource; -1 and zero leave the view with its layout
        // visibility.
        if (getMessageResId() > 0) {
            messageView.setText(getMessageResId());
            messageView.setVisibility(View.VISIBLE);
        }

        return result;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtil.hideKeyboard(getActivity(), getView());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The flag enables the button: setControlsEnabled(false) disables it while a job runs, and true
     * re-enables it.
     */
    @Override
    public final void setControlsEnabled(boolean enabled) {
        createAccountButton.setEnabled(enabled);
    }

    /**
     * Pick up from AccessRequestJob or SignupJob
     *
     * @param event Job complete event after either AccessRequestJob or SignupJob complete
     */
    public final void onEventMainThread(ErrorEvent event) {
        // Ignores events for other jobs and events arriving when no job is pending; event.code
        // carries the id of the job that finished.
        if (currentJob != null && currentJob.getJobId() == event.code) {
            // An unset detail marks success; any set detail is treated as a failure and shown as a
            // job error.
            if (event.isDetailUnset()) {
                Logger.debug(this, "JobCompleteEvent success");
                CBApplication app = CBApplication.getInstance();
                EngineContext engine = app.engine;
                AppData appData = engine.appData;
                CBFragment fragment = null;
                // If AccessRequestJob and access not approved, show wait screen or login
                if (event.code == accessRequestJobId) {
                    // When access was approved, fragment stays null, which makes the code below
                    // chain a sign-up job instead of switching screens.
                    if (appData.inviteAccessState != CPBAccessRequest.State.APPROVED.getValue()) {
                        // Check for already user event first
                        if (appData.inviteAccessState == CPBAccessRequest.State.ALREADY_USER.getValue()) {
                            Logger.debug(this, "Already user, move to login");
                            fragment = LoginFragment.newInstance(false, true, String.valueOf(emailField.getText()));
                        } else {
                            fragment = new WaitForAccessFragment();
                        }
                    }
                } else {
                    // Must be sign up job
                    Logger.debug(this, "Successful signup, move to main screen");
                    EventBuilder event1 = new EventBuilder(this);
                    boolean emailPrefilled = !StringUtils.isEmpty(prefilledEmail);
                    event1.put(EventParam.WAS_EMAIL_PREFILLED_FROM_GOOGLE_ACCOUNT, String.valueOf(emailPrefilled));
                    // Compute is prefilled email changed if email prefill is true and email field is not null
                    if (emailPrefilled && emailField != null) {
                        // Both flags are sent as the strings true or false; the changed flag is
                        // added only when a Google email was prefilled.
                        boolean prefillEmailChanged = !prefilledEmail.equals(emailField.getText().toString());
                        event1.put(EventParam.WAS_PREFILLED_EMAIL_CHANGED, String.valueOf(prefillEmailChanged));
                    }
                    Analytics.trackEvent(EventName.EVENT_SIGN_UP, event1);
                    // Start the first time flow
                    TipTracker tipTracker = TipTracker.getInstance();
                    // Marks the first-time flow as started with the storage flag cleared to zero,
                    // and persists it before the home setup screen opens.
                    tipTracker.settings.inFirstTimeFlow = true;
                    tipTracker.settings.ftuStorageFlag = 0L;
                    tipTracker.settings.save();
                    appData.inFirstTimeFlowPart2 = true;
                    appData.save();
                    fragment = HomeListSetupFragment.newInstance();
                }

                // Null here only after an approved access request. The progress dialog and
                // disabled controls stay in place while the sign-up job runs, and its completion
                // re-enters this method through currentJob.
                if (fragment == null) {
                    // Execute SignupJob
                    currentJob = new SignupJob(engine, String.valueOf(emailField.getText()), String.valueOf(passwordField.getText()));
                    engine.jobManager.addJobInBackground(currentJob);
                } else {
                    dismissProgress();
                    setControlsEnabled(true);
                    host.showFragment(fragment, false);
                    // Cleared so any later event carrying the same id is ignored.
                    currentJob = null;
                }
            } else {
                dismissProgress();
                setControlsEnabled(true);
                showJobError(event);
                currentJob = null;
            }
        }
    }
}
