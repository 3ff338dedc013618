/*
 * Base for the app's activities, keeping one process-wide foreground count in static fields that
 * each activity's onResume raises and onPause lowers. When the count reaches zero a delayed
 * session reset runnable is posted, and each resume starts a session refresh on a new thread.
 * Analytics hears of an activity start only when inForeground flips from false to true. Between
 * onStart and onStop the activity is registered with EventBus to react to upgrade-required and
 * session-expired events, and fragments are swapped into R.id.fragment_container.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.android.R;
import com.dorvovan.analytics.EventName;
import com.dorvovan.event.GatekeeperUpgradeRequiredEvent;
import com.dorvovan.event.SessionExpiredEvent;
import com.dorvovan.jobs.GatekeeperJob;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

public class BaseActivity extends FragmentActivity implements FragmentStateListener {

    /**
     * 0x1d4c0 is 120000 ms, so the reset runnable fires two minutes after the last activity
     * pauses.
     */
    static int SESSION_RESET_DELAY_MS = 0x1d4c0;
    /**
     * Shared by every activity. It goes up in onResume and down in onPause, and isInBackground()
     * is true when it is 0.
     */
    private static int foregroundCount = 0;
    /**
     * Static, so the analytics start is sent once per return to the foreground rather than once
     * per activity; it is set in onResume and cleared by access$2900.
     */
    static boolean inForeground = false;
    /**
     * Cleared on each analytics start in onResume and set by access$3000.
     */
    static boolean foregroundReset = false;
    Handler handler;
    /**
     * Posted with SESSION_RESET_DELAY_MS in onPause once isInBackground() is true.
     */
    final Runnable sessionResetRunnable = new ForegroundCheckRunnable(this);
    Runnable sessionResetCallback;

    public BaseActivity() {
        handler = new Handler();
        sessionResetCallback = new SessionRefreshRunnable(this);
    }

    // Clears the foreground flag
    static boolean access$2900() {
        inForeground = false;
        return false;
    }

    // Marks the foreground state as reset
    static boolean access$3000() {
        foregroundReset = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called on each activity creation, not only the first.
        GatekeeperJob.createAndStartGatekeeperJobIfRequired(CBApplication.getInstance().engine, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean flag;
        // The count is raised before the test, so the else branch is reached only if it was below
        // zero before, that is after more pauses than resumes.
        if (++foregroundCount > 0) {
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            Logger.verbose(this, "In foreground, get or create session and cancel any session reset timer");
            (new Thread(sessionResetCallback)).start();
            // A second activity resuming while inForeground is still true skips both the analytics
            // start and the reset of foregroundReset.
            if (inForeground) {
                Logger.verbose(this, "setInForeground was already called");
            } else {
                Analytics.onActivityStarted(this);
                inForeground = true;
                foregroundReset = false;
            }
        } else {
            Logger.verbose(this, "App still in background", Integer.valueOf(foregroundCount));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the onEventMainThread handlers below only
        // receive events while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This decrement must pair with the increment in onResume; a pause without a prior resume
        // drives the count negative, and isInBackground() then stays false.
        foregroundCount = foregroundCount - 1;
        if (isInBackground()) {
            Logger.debug(this, "App now in background, start session reset timer");
            handler.postDelayed(sessionResetRunnable, SESSION_RESET_DELAY_MS);
        } else {
            Logger.verbose(this, "App still in foreground", Integer.valueOf(foregroundCount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static boolean isInBackground() {
        return foregroundCount == 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        boolean flag = true;
        // In dev and staging builds the volume keys switch debug mode on (up) or off (down) and
        // are consumed by returning true; other keys and other builds fall through to the default
        // handling.
        if (Config.isDev() || Config.isStaging()) {
            if (keyevent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                Config.setDebugMode(true);
                return flag;
            }
            if (keyevent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                Config.setDebugMode(false);
                return flag;
            }
        }
        flag = super.onKeyDown(keyCode, keyevent);
        return flag;
    }

    @Override
    public void onStateChanged(CBFragment basefragment, boolean flag) {
        // The fragment's own screen name becomes its tag, and flag1 is always false on this path.
        changeFragment(this, basefragment, basefragment.getScreenName(), flag, false);
    }

    /**
     * Shows the fragment in R.id.fragment_container, through onStateChanged so a subclass that
     * overrides it sees every change. When addToBackStack is true, back returns to the previous one.
     */
    public void changeToFragment(CBFragment fragment, boolean addToBackStack) {
        onStateChanged(fragment, addToBackStack);
    }

    @Override
    public void changeFragment(CBFragment fragment, boolean addToBackStack) {
        onStateChanged(fragment, addToBackStack);
    }

    @Override
    public void showFragment(CBFragment fragment, boolean addToBackStack) {
        onStateChanged(fragment, addToBackStack);
    }

    /**
     * s is used as the fragment tag. When flag is true, s is also the back stack entry's name.
     * flag1 chose between two transition animations the app no longer has.
     */
    public static void changeFragment(FragmentActivity activity, CBFragment basefragment, String s, boolean flag, boolean flag1) {
        Logger.verbose(activity.getClass(), "changeToFragment", s);
        android.support.v4.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container before adding this one under tag
        // s.
        transaction.replace(R.id.fragment_container, basefragment, s);
        if (flag) {
            transaction.addToBackStack(s);
        }
        // commit() schedules the transaction on the main thread instead of applying it at once.
        transaction.commit();
    }

    public void onEventMainThread(GatekeeperUpgradeRequiredEvent evenhelpers) {
        Logger.warn(this, "UpgradeRequiredEvent");
        // Opens the popup activity and finishes this one, so back does not return to it.
        startActivity(ShowPopupAndCloseActivity.createIntent(this));
        finish();
    }

    public void onEventMainThread(SessionExpiredEvent sessionexpiredevent) {
        // A finishing activity ignores the event, so a 403 arriving during shutdown causes no
        // second logout or relaunch.
        if (isFinishing()) {
            Logger.verbose(this, "Activity is finishing, ignore this 403");
        } else {
            Logger.warn(this, "RequestForbiddenEvent");
            Analytics.trackEvent(EventName.EVENT_403);
            ErrorReporter.logException(sessionexpiredevent.cause, "RequestForbidden received.  Forcing user to logout.");
            // The email is read before logout() and passed to the launch intent along with the two
            // flags.
            String s = CBApplication.getInstance().engine.appData.email;
            CBApplication.getInstance().logout();
            startActivity(LaunchActivity.createLaunchIntentWithOptions(getApplicationContext(), true, false, s));
            finish();
        }
    }
}
