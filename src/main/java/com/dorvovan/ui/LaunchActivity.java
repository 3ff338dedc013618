/*
 * Chooses the first screen from the launching intent and the stored app data. onCreate first
 * cancels any notification named by a channel_id extra. For an ACTION_VIEW link with a recognised
 * target, it also adds a launch-source key and a target key to the extras. It then checks, in
 * order, a required upgrade, a database downgrade, complete stored credentials, a logout request,
 * a pending invite request and an already-user request, and otherwise falls back to the landing
 * screen. Session-expired events are dropped while the login fragment is visible.
 */
package com.dorvovan.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.android.R;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.event.SessionExpiredEvent;
import com.dorvovan.gcm.LaunchTarget;
import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.ui.invite.WaitForAccessFragment;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

public class LaunchActivity extends BaseActivity {

    /**
     * Plain launch with every option off, so none of the optional extras are added.
     */
    public static Intent createLaunchIntent(Context context) {
        return createLaunchIntentWithOptions(context, false, false, null);
    }

    /**
     * Flags are added only when true and the email only when non-empty, because onCreate tests
     * them with hasExtra rather than reading their values.
     */
    public static Intent createLaunchIntentWithOptions(Context context, boolean setLogout, boolean alreadyUser,
                                                       String emailToDisplay) {
        Intent intent = new Intent(context, LaunchActivity.class);

        if (setLogout) {
            intent.putExtra("is_logout_set", setLogout);
        }

        if (alreadyUser) {
            intent.putExtra("is_already_user", alreadyUser);
        }

        if (emailToDisplay != null && !StringUtils.isEmpty(emailToDisplay)) {
            intent.putExtra("email_to_display", emailToDisplay);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(R.layout.empty_activity);

        AppData data = CBApplication.getInstance().engine.appData;

        Bundle intentTarget = null;
        if (intent != null) {
            intentTarget = intent.getExtras();
            if (intentTarget != null) {
                // Delete the notification if the intent contains a channel ID
                int channelId = intentTarget.getInt("channel_id", -1);
                // A missing key yields -1, so the cancel runs only when a non-negative id was
                // supplied.
                if (channelId >= 0) {
                    Logger.e(CBApplication.getInstance().engine.notifier, "cancelNotification", channelId);
                    NotificationManager notificationManager = (NotificationManager) CBApplication.getInstance().getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(channelId);
                }
            }

            final String action = intent.getAction();
            final String dataString = intent.getDataString();
            if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
                // this is a URI launch; check the target and handle it
                Logger.e(getClass().getSimpleName(), "Launching target is:" + dataString);
                LaunchTarget tgt = AppUtil.parseLaunchTarget(dataString);
                if (tgt != LaunchTarget.TARGET_NONE) {
                    // We're launching to an actual target, other than the App itself.
                    // Note the source is the App Link.
                    if (intentTarget == null) {
                        // Created only when the intent had no extras, so the link keys are merged
                        // into any existing extras instead of replacing them.
                        intentTarget = new Bundle();
                    }
                    intentTarget.putString(EventParam.LAUNCHING_SOURCE.key, ScreenName.SOURCE_APP_LINK.screenLabel);
                    // This bundle reaches a fragment only in the valid-credentials branch below,
                    // where MainFragment receives it.
                    intentTarget.putString("target", tgt.key);
                }
            }
        }

        // check to see if an upgrade is required FIRST
        if (AppUtil.isUpdateRequired(this, data)) {
            // This check comes before the credential check, so a logged-in user is also stopped
            // here and never reaches MainFragment.
            Logger.e(this, "Don't launch app as mandatory upgrade dialog is required");
            CBFragment fragment = ShowPopupAndCloseFragment.newInstance();
            changeToFragment(fragment, false);
        }
        // check to see if a downgrade is required
        else if (data.downgradeRequired) {
            // Reached only when no upgrade is required; both cases show the same
            // ShowPopupAndCloseFragment.
            Logger.d(this, "Database downgrade required");
            CBFragment fragment = ShowPopupAndCloseFragment.newInstance();
            changeToFragment(fragment, false);
        }
        // if we have valid credentials, jump to MainFragment
        else if (!StringUtils.isEmpty(data.authToken) && data.userId != -1 && data.getHouseholdId() != -1)
        {
            // Token, user id and household id must all be set; a stored token with household id
            // -1, for example, falls through to the logout and login branches.
            MainFragment f = MainFragment.newInstance(intentTarget);
            changeToFragment(f, false);
        }
        // a logout was requested
        else if (getIntent().hasExtra("is_logout_set")) {
            // A logout extra is honoured only when the credential check above failed; with a full
            // token, user id and household id, the main screen is shown instead.
            Logger.d(this, "Logout in process");
            String emailToDisplay = null;
            if (getIntent().hasExtra("email_to_display")) {
                emailToDisplay = getIntent().getStringExtra("email_to_display");
            }

            // Clearing is followed by save, so the next launch also finds no stored credentials.
            data.clear();
            data.save();

            // go directly to the login fragment
            BaseFragment logoutFragment = LoginFragment.newInstance(true, false, emailToDisplay);
            changeToFragment(logoutFragment, false);
        }
        else {
            // The same appData object as data above, read again through the engine.
            AppData subData = CBApplication.getInstance().engine.appData;

            boolean finishedRequest = false;
            // APPROVED or ALREADY_USER marks the invite request as finished, which rules out the
            // wait screen below.
            if (subData.inviteAccessState == CPBAccessRequest.State.APPROVED.getValue() ||
                    subData.inviteAccessState == CPBAccessRequest.State.ALREADY_USER.getValue()) {
                finishedRequest = true;
            }

            // The wait screen needs a stored email, a positive check-in time and an unfinished
            // request; if any one is missing, the choice falls through to login or landing.
            if (!StringUtils.isEmpty(subData.email) && subData.inviteAccessCheckinTime > 0 && !finishedRequest) {
                // there's an on-going invite request, so send the user back to the wait screen
                CBFragment fragment = WaitForAccessFragment.newInstance();
                changeToFragment(fragment, false);
            }
            // if this intent was passed from the landing page asking for the login screen,
            // then show the login screen
            else if (getIntent().hasExtra("is_already_user")) {
                String emailToDisplay = null;
                if (getIntent().hasExtra("email_to_display")) {
                    emailToDisplay = getIntent().getStringExtra("email_to_display");
                }

                // The flags are swapped from the logout call above, true, false there and false,
                // true here, with the same optional email.
                BaseFragment loginFragment = LoginFragment.newInstance(false, true, emailToDisplay);
                changeToFragment(loginFragment, false);
            }
            else {
                BaseFragment fragment = LandingFragment.newInstance();
                changeToFragment(fragment, false);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it; onCreate does not run again here,
        // so the first fragment choice stays.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analytics.resumeTrackers();
    }

    @Override
    public void onEventMainThread(SessionExpiredEvent event) {
        // The lookup uses the tag string LoginFragment; a fragment added under any other tag is
        // not found, and the event goes to the base handler.
        Fragment f = getSupportFragmentManager().findFragmentByTag("LoginFragment");

        // If the LoginFragment is already showing, this 403 is ignored.
        if (f != null && f.isVisible()) {
            Logger.e(this, "LoginFragment is the destination, ignoring this 403");
        }
        else {
            super.onEventMainThread(event);
        }
    }
}
