package com.dorvovan;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.ui.FlashMode;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

import java.util.Date;

/**
 * Keeps the app state in one SharedPreferences file, one key per field. Changes to fields stay in
 * memory until save() runs. Only the checkout and push setters save on their own. -1 and "" stand
 * for "not set".
 */
public final class AppData {
    /**
     * Singleton instance
     */
    static private AppData instance = null;

    /**
     * Context for accessing Shared Preferences
     */
    private Context context = null;

    /**
     * Name of app preferences file
     */
    private String prefsName;

    /**
     * User e-mail address
     */
    public String email;

    /**
     * User primary ID in cloud database
     */
    public Long userId = -1l;

    /**
     * Household ID in cloud database
     */
    private Long householdId = -1l;

    /**
     * User auth token
     */
    public String authToken;

    /**
     * ID of device
     */
    public String deviceId;

    /**
     * Registration token for receiving push notifications
     */
    private String gcmToken;

    /**
     * App version code for which GCM token is registered
     */
    public Integer gcmTokenAppVersion;

    /**
     * User full name
     */
    public String userFullName;

    /**
     * User nick name
     */
    public String userNickname;

    /**
     * Indicates if app downgrade is required
     */
    public boolean downgradeRequired;

    /**
     * Specifies a minimum mandatory upgrade app version code
     */
    public int mandatoryUpgradeVersion;

    /**
     * Last gatekeeper sync (milliseconds)
     */
    public long gatekeeperSyncTime;

    /**
     * Current database version
     */
    public int databaseVersion;

    /**
     * Show receipt photo capture help
     */
    private boolean showReceiptPhotoCaptureHelp;

    /**
     * Last checkout receipt ID
     */
    public Long lastReceiptId = -1l;

    /**
     * Last checkout checkout ID
     */
    public Long lastCheckoutId = -1l;

    /**
     * Last time of the checkout
     */
    private long lastCheckoutTime;

    /**
     * Time when the last invite access request was checked in
     */
    public long inviteAccessCheckinTime;

    /**
     * State of the last invite access request
     */
    public int inviteAccessState = 0;

    /**
     * Stores a flag to get the Push Engage permission.
     */
    public boolean pushEngageEnabled;

    /**
     * Stores a flag to get the Push Receipt permission.
     */
    public boolean pushReceiptEnabled;

    /**
     * Stores a flag if the user is in the FTU flow.
     */
    public boolean inFirstTimeFlow;

    /**
     * Stores a flag if the user is in the FTU flow part 2.
     */
    public boolean inFirstTimeFlowPart2;

    /**
     * Previous count of servings
     */
    public int lastDinerCount;

    /**
     * Previous last meal time (hour)
     */
    public int defaultMealHour;

    /**
     * Previous last meal time (minute)
     */
    public int defaultMealMinute;

    /**
     * Current camera flash mode
     */
    public FlashMode flashMode;

    /**
     * The FTU storage flag
     */
    public long ftuStorageFlag = -1L;

    /**
     * The defaults here are what a fresh install reads, and clear() writes the same values, so a
     * cleared store and a new one look alike. A new field needs matching changes here, in save()
     * and in clear().
     */
    private AppData(Context context, String name) {
        // Save context
        this.context = context;
        this.prefsName = name;
        // Get shared preferences
        SharedPreferences prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Read data from preferences
        userId = prefs.getLong("PRIMARY_USER_ID", -1L);
        householdId = prefs.getLong("PRIMARY_HOUSEHOLD_ID", -1L);
        email = prefs.getString("EMAIL", "");
        deviceId = prefs.getString("DEVICE_ID", "");
        gcmToken = prefs.getString("GCM_TOKEN", "");
        gcmTokenAppVersion = prefs.getInt("GCM_TOKEN_APP_VERSION", -1);
        authToken = prefs.getString("AUTH_TOKEN", "");
        userFullName = prefs.getString("USER_FULL_NAME", "");
        userNickname = prefs.getString("USER_NICKNAME", "");
        downgradeRequired = prefs.getBoolean("IS_DOWNGRADE_REQUIRED", false);
        mandatoryUpgradeVersion = prefs.getInt("MANDATORY_UPGRADE_VERSION", 0);
        gatekeeperSyncTime = prefs.getLong("GATEKEEPER_SYNC_TIME", -1L);
        databaseVersion = prefs.getInt("DATABASE_VERSION", -1);
        showReceiptPhotoCaptureHelp = prefs.getBoolean("SHOW_RECEIPT_PHOTO_CAPTURE_HELP", true);
        lastCheckoutId = prefs.getLong("LAST_CHECKOUT_ID", -1L);
        lastReceiptId = prefs.getLong("LAST_RECEIPT_ID", -1L);
        lastCheckoutTime = prefs.getLong("LAST_CHECKOUT_TIME", -1L);
        // This key ends with a space, and save() uses the exact same string. Changing only one
        // side would lose the stored count.
        lastDinerCount = prefs.getInt("LAST_MEAL_SERVINGS_COUNT ", -1);
        defaultMealHour = prefs.getInt("LAST_MEAL_TIME_HOUR", -1);
        defaultMealMinute = prefs.getInt("LAST_MEAL_TIME_MINUTE", -1);
        inviteAccessCheckinTime = prefs.getLong("INVITE_ACCESS_REQUEST_CHECKIN_TIME", -1L);
        inviteAccessState = prefs.getInt("INVITE_ACCESS_REQUEST_STATE", CPBAccessRequest.State.UNDEFINED.getValue());
        pushEngageEnabled = prefs.getBoolean("PREF_PUSH_ENGAGE", true);
        pushReceiptEnabled = prefs.getBoolean("PREF_PUSH_RECEIPT", true);
        inFirstTimeFlow = prefs.getBoolean("IS_IN_FIRST_TIME_FLOW", false);
        inFirstTimeFlowPart2 = prefs.getBoolean("IS_IN_FIRST_TIME_FLOW_PART_2", false);
        // With no stored mode, the flash mode is on.
        flashMode = FlashMode.fromValue(prefs.getString("PREF_CURRENT_FLASH_MODE", FlashMode.FLASH_MODE_ON.value));
        ftuStorageFlag = prefs.getLong("FTU_STORAGE_FLAG", -1L);
    }

    /**
     * Returns singleton Application Data instance using current application context
     *
     * @return AppData instance
     */
    public static synchronized AppData getInstance() {
        return getInstance(CBApplication.getInstance());
    }

    /**
     * Returns singleton Application Data instance
     *
     * @param context Application context
     * @return AppData instance
     */
    public static synchronized AppData getInstance(Context context) {
        // Only the first call's context is used; later calls ignore their argument. The
        // application context is kept, so the singleton does not hold an Activity.
        if (instance == null) {
            context = context.getApplicationContext();
            // The preferences file is named after the package name.
            instance = new AppData(context, context.getPackageName());
        }
        return instance;
    }

    /**
     * Saves all members to preferences
     */
    public final void save() {
        long start = System.currentTimeMillis();
        // Get shared preferences writer
        SharedPreferences.Editor prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Write data to preferences
        prefs.putString("EMAIL", email);
        prefs.putLong("PRIMARY_USER_ID", userId);
        prefs.putLong("PRIMARY_HOUSEHOLD_ID", householdId);
        prefs.putString("AUTH_TOKEN", authToken);
        prefs.putString("DEVICE_ID", deviceId);
        prefs.putString("GCM_TOKEN", gcmToken);
        prefs.putInt("GCM_TOKEN_APP_VERSION", gcmTokenAppVersion);
        prefs.putString("USER_FULL_NAME", userFullName);
        prefs.putString("USER_NICKNAME", userNickname);
        prefs.putBoolean("IS_DOWNGRADE_REQUIRED", downgradeRequired);
        prefs.putInt("MANDATORY_UPGRADE_VERSION", mandatoryUpgradeVersion);
        prefs.putLong("GATEKEEPER_SYNC_TIME", gatekeeperSyncTime);
        prefs.putInt("DATABASE_VERSION", databaseVersion);
        prefs.putBoolean("SHOW_RECEIPT_PHOTO_CAPTURE_HELP", showReceiptPhotoCaptureHelp);
        prefs.putLong("LAST_RECEIPT_ID", lastReceiptId);
        prefs.putLong("LAST_CHECKOUT_ID", lastCheckoutId);
        prefs.putLong("LAST_CHECKOUT_TIME", lastCheckoutTime);
        prefs.putInt("LAST_MEAL_SERVINGS_COUNT ", lastDinerCount);
        prefs.putLong("INVITE_ACCESS_REQUEST_CHECKIN_TIME", inviteAccessCheckinTime);
        prefs.putInt("INVITE_ACCESS_REQUEST_STATE", inviteAccessState);
        prefs.putBoolean("IS_IN_FIRST_TIME_FLOW", inFirstTimeFlow);
        prefs.putBoolean("IS_IN_FIRST_TIME_FLOW_PART_2", inFirstTimeFlowPart2);
        prefs.putInt("LAST_MEAL_TIME_HOUR", defaultMealHour);
        prefs.putInt("LAST_MEAL_TIME_MINUTE", defaultMealMinute);
        prefs.putBoolean("PREF_PUSH_ENGAGE", pushEngageEnabled);
        prefs.putBoolean("PREF_PUSH_RECEIPT", pushReceiptEnabled);
        prefs.putString("PREF_CURRENT_FLASH_MODE", flashMode.value);
        prefs.putLong("FTU_STORAGE_FLAG", ftuStorageFlag);
        // commit() writes to disk before it returns, so this blocks the calling thread. The time
        // logged below includes that write.
        prefs.commit();
        long finish = System.currentTimeMillis();
        Logger.debug(this, "Saved app data (" + (finish - start) + "ms)", prefsName);
    }

    /**
     * Clears all app data and saves the state
     */
    public final void clear() {
        // The two push setters each call save(), so the file is written while other fields still
        // hold old values. Only the final save() leaves every key reset.
        setAuthToken("");
        setUserId(-1L);
        setHouseholdId(-1L);
        userFullName = "";
        userNickname = "";
        setEmail("");
        deviceId = "";
        setGcmToken("", -1);
        gcmTokenAppVersion = -1;
        downgradeRequired = false;
        mandatoryUpgradeVersion = 0;
        gatekeeperSyncTime = -1L;
        databaseVersion = -1;
        showReceiptPhotoCaptureHelp = true;
        lastCheckoutId = -1L;
        lastReceiptId = -1L;
        lastCheckoutTime = -1L;
        inviteAccessCheckinTime = -1L;
        inviteAccessState = CPBAccessRequest.State.UNDEFINED.getValue();
        lastDinerCount = -1;
        inFirstTimeFlow = false;
        inFirstTimeFlowPart2 = false;
        defaultMealHour = -1;
        defaultMealMinute = -1;
        setPushEngageEnabled(true);
        setPushReceiptEnabled(true);
        flashMode = FlashMode.FLASH_MODE_ON;
        ftuStorageFlag = -1L;
        save();
        Logger.info(this, "Clearing app data", prefsName);
    }

    /**
     * Throws on null, so string fields set through these setters are never null when save() writes
     * them.
     */
    private static void requireNotNull(String s) {
        if (s == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Does not save; call save() to persist.
     */
    public final void setAuthToken(String authToken) {
        requireNotNull(authToken);
        this.authToken = authToken;
    }

    public final long getHouseholdId() {
        Logger.debug(this, "Get household ID", householdId);
        return householdId;
    }

    /**
     * Does not save, like setUserId and setEmail.
     */
    public final void setHouseholdId(long householdId) {
        Logger.debug(this, "Set household ID", householdId);
        this.householdId = householdId;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        Logger.debug(this, "Set user ID", userId);
        this.userId = userId;
    }

    public final void setEmail(String email) {
        requireNotNull(email);
        this.email = email;
    }

    /**
     * Returns the current GCM token given with app version. If the token was not
     * obtained with this version, it is discarded and an empty token is returned.
     *
     * @param appVersion Current app version
     * @return GCM token that is current for specified app version
     */
    public final String getGcmTokenForVersion(int appVersion) {
        if (StringUtils.isEmpty(gcmToken)) {
            Logger.debug(this, "No GCM registration found");
            return "";
        } else if (gcmTokenAppVersion != appVersion) {
            Logger.info(this, "App version changed, remove old GCM registration");
            gcmToken = "";
            return gcmToken;
        } else {
            return gcmToken;
        }
    }

    public final void setGcmToken(String token, int appVersion) {
        requireNotNull(token);
        this.gcmToken = token;
        this.gcmTokenAppVersion = appVersion;
    }

    /**
     * Stamps the current wall-clock time in milliseconds and saves at once.
     */
    public final void setLastCheckout(Long checkoutId, Long receiptId) {
        this.lastCheckoutId = checkoutId;
        this.lastReceiptId = receiptId;
        this.lastCheckoutTime = new Date().getTime();
        save();
    }

    /**
     * Resets to the same "not set" values the constructor uses, and saves.
     */
    public final void clearLastCheckout() {
        lastCheckoutId = -1L;
        lastReceiptId = -1L;
        lastCheckoutTime = -1L;
        save();
    }

    /**
     * Forgets the receipt remembered for the checkout when it is the given one, so the next capture
     * for that checkout creates a new receipt. Saves when it changes anything.
     */
    public final void removeCheckoutReceipt(long checkoutId, long receiptId) {
        if (Long.valueOf(checkoutId).equals(lastCheckoutId) && Long.valueOf(receiptId).equals(lastReceiptId)) {
            lastReceiptId = -1L;
            save();
        }
    }

    /**
     * Refreshes the cached household members, which the diner list shows.
     */
    public final void loadFamilyMembers() {
        if (CBApplication.getInstance().personCache != null) {
            CBApplication.getInstance().personCache.refresh();
        }
    }

    /**
     * Saves right away, so each call writes the whole store.
     */
    public final void setPushReceiptEnabled(boolean value) {
        pushReceiptEnabled = value;
        save();
    }

    public final void setPushEngageEnabled(boolean value) {
        pushEngageEnabled = value;
        save();
    }
}
