/*
 * Lets the keyboard Done action on the password field submit the form the same way the
 * create-account button does. It applies the same validation, progress dialog and app-data update,
 * and makes the same choice between a sign-up job and an access-request job. Completion is handled
 * by CreateAccountFragment through the job id in currentJob. Other editor actions are ignored.
 */
package com.dorvovan.ui;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.jobs.AccessRequestJob;
import com.dorvovan.jobs.SignupJob;
import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

final class PasswordDoneActionListener implements TextView.OnEditorActionListener {

    final CreateAccountFragment fragment;

    PasswordDoneActionListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE submits; other actions such as Next fall through untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Logger.info(this, "Pressed Done button - create account");
            Analytics.trackClick(fragment, UiElement.BTN_CREATE_ACCOUNT);
            AppUtil.hideKeyboard(fragment.getActivity(), fragment.getView());
            // Controls are re-enabled only by the invalid-email dialog's listener or by the
            // fragment when the job completes.
            fragment.setControlsEnabled(false);
            // Show progress to block user from pressing anything else
            fragment.progressDialog = fragment.showProgress(fragment.getString(R.string.progress_creating_account));
            fragment.progressDialog.show();
            String email = String.valueOf(fragment.emailField.getText());

            // Validate email address
            boolean validEmail = !StringUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
            // Empty text fails before the pattern is consulted. A typed address without an at
            // sign, for example, fails Patterns.EMAIL_ADDRESS, so the progress is dismissed and
            // the error dialog shown.
            if (!validEmail) {
                fragment.dismissProgress();
                fragment.showJobErrorDialog(null, R.string.create_account_err_title, R.string.invalid_email_msg, new InvalidEmailDialogListener(fragment));
            } else {
                // Update AppData with valid email
                CBApplication app = CBApplication.getInstance();
                EngineContext engine = app.engine;
                AppData appData = engine.appData;
                appData.setEmail(email);
                appData.save();

                // Update error reporter user
                ErrorReporter.updateUser();

                // Perform SignupJob if access is approved, otherwise perform AccessRequestJob
                // and keep its id for differentiation
                if (appData.inviteAccessState == CPBAccessRequest.State.APPROVED.getValue()) {
                    fragment.currentJob = new SignupJob(engine, String.valueOf(fragment.emailField.getText()), String.valueOf(fragment.passwordField.getText()));
                } else {
                    fragment.currentJob = new AccessRequestJob(engine, email);
                    // Caching this id lets the fragment recognise the access-request result and
                    // then chain a sign-up job when access was approved.
                    fragment.accessRequestJobId = fragment.currentJob.getJobId();
                }

                engine.jobManager.addJobInBackground(fragment.currentJob);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs.
        return false;
    }
}
