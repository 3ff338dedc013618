/*
 * Fragment shown while the user waits for invite access. It shows when access was last checked and
 * a button that starts checkAccess, which queues an AccessRequestJob and remembers it as
 * currentJob. Results return as bus events and are matched to currentJob by job id. An ErrorEvent
 * ends the check with a refreshed time or an error. An AccessRequestEvent re-enables the controls
 * and moves on to account creation or to launch, depending on the state.
 */
package com.dorvovan.ui.invite;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.AccessRequestEvent;
import com.dorvovan.jobs.AccessRequestJob;
import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.ui.CBFragment;
import com.dorvovan.ui.CreateAccountFragment;
import com.dorvovan.ui.LaunchActivity;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * A fragment shown while the user waits for invite access, from which access can be checked again
 */
public final class WaitForAccessFragment extends CBFragment {
    private TextView checkTimeView;
    /**
     * Engine set in onCreate; it supplies the event bus, the job manager, the stored email and the
     * last check time.
     */
    EngineContext appState;

    /**
     * Show progress and send off the access check job
     */
    static void checkAccess(WaitForAccessFragment fragment) {
        // setControlsEnabled gets false when a check starts and true when an access result arrives.
        fragment.setControlsEnabled(false);
        fragment.progressDialog =
                fragment.showProgress(fragment.getString(R.string.progress_invite_check_access));
        fragment.progressDialog.show();
        // String.valueOf turns a null email into the text "null". The job is kept as currentJob so
        // that the result events, which carry a job id, can be matched to it.
        fragment.currentJob = new AccessRequestJob(fragment.appState,
                String.valueOf(fragment.appState.appData.email));
        fragment.appState.jobManager.addJobInBackground(fragment.currentJob);
    }

    public static WaitForAccessFragment newInstance() {
        return new WaitForAccessFragment();
    }

    @Override
    public final String getScreenName() {
        return "WaitForAccessFragment";
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_WAIT_INVITE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, because onCreateView and checkAccess both read appState.
        this.appState = CBApplication.getInstance().engine;
        this.appState.eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.invite_wait, container, false);
        AccessCheckClickListener listener = new AccessCheckClickListener(this);
        view.findViewById(R.id.check_access_button).setOnClickListener(listener);
        this.checkTimeView = (TextView) view
                .findViewById(R.id.wait_check_time);
        updateLastCheckTime();
        return view;
    }

    private void updateLastCheckTime() {
        // A stored time of zero or less shows the "just now" string; a positive time is shown as
        // AppUtil.getRelativeTime's text.
        this.checkTimeView.setText(Html.fromHtml(getString(
                R.string.invite_wait_last_check_string,
                this.appState.appData.inviteAccessCheckinTime <= 0 ? getString(R.string.time_just_now)
                        : AppUtil.getRelativeTime(this.appState.appData.inviteAccessCheckinTime))));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister from event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receive the completion event of the access check job.
     * If there was no error, update the last check time text, otherwise show the error
     *
     * @param event Completion event of the job
     */
    @SuppressWarnings("unused")
    public final void onEventMainThread(ErrorEvent event) {
        // Events whose code differs from the current job's id, or that arrive when no job is
        // pending, are ignored.
        if (currentJob != null && currentJob.getJobId() == event.code) {
            dismissProgress();
            // An event with no detail counts as success; any detail is passed to showJobError.
            if (event.isDetailUnset()) {
                Logger.debug(this, "JobCompleteEvent success");
                updateLastCheckTime();
            } else {
                showJobError(event);
            }
            // With currentJob cleared, later events for that job id fail the guard above.
            currentJob = null;
        }
    }

    @SuppressWarnings("unused")
    public final void onEventMainThread(AccessRequestEvent event) {
        if (currentJob != null && currentJob.getJobId() == event.code) {
            dismissProgress();
            setControlsEnabled(true);
            // Any state other than APPROVED or ALREADY_USER leaves the user on this screen with
            // the controls enabled again.
            if (CPBAccessRequest.State.APPROVED == event.state) {
                Logger.debug(this, "Approved, move to sign up");
                host.onStateChanged(CreateAccountFragment.newInstanceWithEmail(R.string.create_account_invite_approved_msg,
                        this.appState.appData.email), false);
            } else if (CPBAccessRequest.State.ALREADY_USER == event.state) {
                Logger.debug(this, "Already user, move to login");
                Activity activity = getActivity();
                // getActivity returns null when the fragment is detached, and in that case nothing
                // is launched.
                if (activity != null) {
                    startActivity(LaunchActivity.createLaunchIntentWithOptions(activity, false, true, null));
                    activity.finish();
                }
            }
        }
    }
}
