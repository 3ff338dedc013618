package com.dorvovan.util;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;

/**
 * Singleton recording which screens have already shown their first-use tip. Each screen uses one
 * bit of settings.ftuStorageFlag, and the bit position is the screen's index in tipScreens.
 */
public final class TipTracker {
    private static TipTracker instance;

    // Each screen owns one bit of ftuStorageFlag, by its index in this array.
    private static ScreenName[] tipScreens = new ScreenName[] {
            ScreenName.SCREEN_MEAL_CALENDAR,
            ScreenName.SCREEN_THINK_JOURNEY,
            ScreenName.SCREEN_THINK_DISH,
            ScreenName.SCREEN_THINK_HAVE,
            ScreenName.SCREEN_HOME_LIST,
            ScreenName.SCREEN_SHOP_LIST,
            ScreenName.SCREEN_RECEIPT_CAPTURE,
            ScreenName.SCREEN_THINK_COOK,
            ScreenName.DLG_FTU_COOK_JUMP_MARK
    };

    public AppData settings;

    private TipTracker(AppData settings) { this.settings = settings; }

    /**
     * The instance is created lazily, without locking, and binds to the application's appData on
     * the first call.
     */
    public static TipTracker getInstance() {
        if (instance == null) {
            instance = new TipTracker(CBApplication.getInstance().engine.appData);
        }
        return instance;
    }

    /**
     * Returns -1 for a screen that has no tip, so callers report nothing pending and mark nothing.
     */
    private static int indexOf(ScreenName screen) {
        for (int i = 0; i < tipScreens.length; i++) {
            if (screen == tipScreens[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Do we have a pending ToolTip to show for this screen?
     *
     * @param target the ScreenProvider that has just been displayed.
     * @return true if this screen has a tip that has not been marked as shown yet.
     */
    public final boolean isPending(ScreenProvider target) {
        return isPending(target.getScreen());
    }

    public final boolean isPending(ScreenName screenName) {
        int i = indexOf(screenName);
        // A clear bit means the tip is still pending. Example: flag 5 (bits 0 and 2 set) and index
        // 1 give (5 >>> 1) & 1 = 0, so the tip is pending.
        return i >= 0
                && ((settings.ftuStorageFlag >>> i) & 1) == 0;
    }

    public final void markShown(ScreenName target) {
        int i = indexOf(target);
        if (i >= 0) {
            // Setting a bit that is already set changes nothing, but the settings are saved again
            // anyway.
            settings.ftuStorageFlag |= (1L << i);
            settings.save();
        }
    }
}
