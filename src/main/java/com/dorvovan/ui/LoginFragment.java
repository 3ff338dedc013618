/*
 * Login screen with email and password fields, a show-password toggle, a create-account link and a
 * login button. A login starts from the button's SignInClickListener or from the password field's
 * Done action. Either way the button is disabled, progress is shown and a LoginJob is queued in
 * currentJob. Registered on the default EventBus from onCreate to onDestroy, the fragment then
 * handles the ErrorEvent carrying that job's id, opening the launch activity on success or showing
 * the error.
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

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.LoginJob;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

import de.greenrobot.event.EventBus;

public final class LoginFragment extends BaseFragment {
  //
  // Controls
  //

  EditText emailField;
  EditText passwordField;
  ImageView passwordToggle;
  private View loginButton;
  private View loginMessageView;

  //
  // State
  //

  boolean passwordVisible = false;
  private boolean showLoginMessage = false;
  private boolean prefillEmail = false;
  private String email = null;

  //
  // Init Methods
  //

  public static LoginFragment newInstance(boolean showLoginMsgBox, boolean possiblyPrefillEmail,
      String assumedEmail) {
    // The options are set on fields rather than in the arguments, and onCreateView reads them.
    LoginFragment fragment = new LoginFragment();
    fragment.showLoginMessage = showLoginMsgBox;
    fragment.prefillEmail = possiblyPrefillEmail;
    fragment.email = assumedEmail;
    return fragment;
  }

  @Override
  public String getScreenName() {
    return "LoginFragment";
  }

  @Override
  public ScreenName getScreen() {
    return ScreenName.SCREEN_LOGIN;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so getView() already returns the inflated layout that the keyboard
    // is hidden from.
    AppUtil.hideKeyboard(getActivity(), getView());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.login, container, false);

    // Setup widgets
    emailField = (EditText) v.findViewById(R.id.email);
    passwordField = (EditText) v.findViewById(R.id.password);

    // For example, newInstance(x, true, null) with a stored email fills in that email. An email
    // passed in explicitly wins even when it is empty, and an empty result leaves the field blank.
    if (prefillEmail) {
      AppData appData = CBApplication.getInstance().engine.appData;

      if (email == null && !StringUtils.isEmpty(appData.email)) {
        // Default to the stored email.
        email = appData.email;
      }

      // Did we end up with an email?
      if (!StringUtils.isEmpty(email)) {
        emailField.setText(email);
      }

      // If no email, field should be empty.
    }

    loginButton = v.findViewById(R.id.login_btn);
    loginMessageView = v.findViewById(R.id.login_msg_view);

    // Setup listeners
    v.findViewById(R.id.login_need_to_create_an_account).setOnClickListener(
        new CreateAccountListener(this));
    passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));

    // Toggle pw show
    passwordToggle = (ImageView) v.findViewById(R.id.password_show);
    passwordToggle.setOnClickListener(new PasswordToggleListener(this));

    // Login button
    loginButton.setOnClickListener(new SignInClickListener(this));

    // Page data
    loginMessageView.setVisibility(showLoginMessage ? View.VISIBLE : View.GONE);

    return v;
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void setControlsEnabled(boolean enabled) {
    // Only the login button is toggled; the fields stay editable while a login runs.
    this.loginButton.setEnabled(enabled);
  }

  /**
   * Signs in with the fields as they are now, the same way the password field's Done action does.
   */
  static void signIn(LoginFragment fragment) {
    // Disable the login button
    fragment.setControlsEnabled(false);

    //  Indicate progress
    fragment.progressDialog = fragment.showProgress(fragment.getString(R.string.progress_logging_in));

    // Keeping the job in currentJob is what lets onEventMainThread accept its result.
    fragment.currentJob = new LoginJob(CBApplication.getInstance().engine, String.valueOf(fragment.emailField.getText()),
        String.valueOf(fragment.passwordField.getText()));
    CBApplication.getJobManager().addJobInBackground(fragment.currentJob);
  }

  public void onEventMainThread(ErrorEvent event) {
    if (currentJob == null || currentJob.getJobId() != event.code) return; // It's not for us

    dismissProgress(); // No matter what the outcome
    setControlsEnabled(true);

    if (event.isDetailUnset()) {
      Logger.verbose(this, "JobCompleteEvent success");

      // On success the launch activity starts and this activity finishes, so Back does not return
      // to the login screen.
      Activity activity = getActivity();
      Intent launchIntent = LaunchActivity.createLaunchIntent(activity);
      activity.startActivity(launchIntent);
      activity.finish();
    } else {
      showJobError(event);
    }

    // Cleared so that any later event with the same code is ignored.
    currentJob = null;
  }
}
