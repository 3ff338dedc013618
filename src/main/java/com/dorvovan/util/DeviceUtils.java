package com.dorvovan.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dorvovan.Config;

/**
 * Facts about the device the app runs on, and a few device-level actions (screen on, keyboard,
 * Play Store).
 */
public final class DeviceUtils {

    private DeviceUtils() { }

    /**
     * True on an emulator build (the SDK's generic images, Genymotion and the like). Other hosts,
     * real devices included, count as devices.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk_")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE);
    }

    /**
     * Devices used for testing: emulators and devices running in a test harness.
     */
    public static boolean isTestDevice() {
        return isEmulator() || ActivityManager.isRunningInTestHarness();
    }

    /**
     * True for large and extra-large screens.
     */
    public static boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Production is every flavor other than dev and staging.
     */
    public static boolean isProduction() {
        return !Config.isDev() && !Config.isStaging();
    }

    /**
     * Analytics trackers run only on devices, so on an emulator they count as ready.
     */
    public static boolean isAnalyticsReady() {
        return isEmulator() || Analytics.hasTrackers();
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static ScreenDimensions getScreenDimensions(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenDimensions(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Continuous-picture focus is not used on emulators, whose cameras do not focus.
     */
    public static boolean isContinuousFocusDisabled() {
        return isEmulator();
    }

    /**
     * Autofocus is re-triggered by polling where continuous focus is not used.
     */
    public static boolean needsFocusPolling() {
        return isContinuousFocusDisabled();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static void keepScreenOn(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void allowScreenOff(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The first Google account on the device, or null when there is none or it can't be read.
     */
    public static String getGoogleAccountEmail(Context context) {
        try {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if (accounts.length > 0) {
                return accounts[0].name;
            }
        } catch (SecurityException e) {
            Logger.warning("DeviceUtils", "Can't read accounts", e.getMessage());
        }
        return null;
    }

    private static Intent playStoreIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    /**
     * True when something can open a Play Store link.
     */
    public static boolean canHandleGooglePlayIntent(Context context) {
        return context != null && !context.getPackageManager()
                .queryIntentActivities(playStoreIntent("com.google.android.gms"), 0).isEmpty();
    }

    /**
     * Opens the app's Play Store page, in the Play Store app or else in the browser.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(playStoreIntent(packageName));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Looks for a newer build of the app in its store listing.
     */
    public static void checkForUpdates(Activity activity, String packageName) {
        Logger.info("DeviceUtils", "Check for updates", packageName);
        openPlayStore(activity, packageName);
    }
}
