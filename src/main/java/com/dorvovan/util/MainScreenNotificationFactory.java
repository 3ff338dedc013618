package com.dorvovan.util;

import android.content.Context;

import com.dorvovan.android.R;

/**
 * <p>This factory creates the MainScreenNotification for a given context.</p>
 *
 */
public final class MainScreenNotificationFactory {

    /**
     * Builds the fixed "think" card: three text lines from string resources, ACTION_THINK and the
     * think background. tagText stays null and imgResource stays 0.
     */
    public static MainScreenNotification buildThinkNotification(Context context) {

        MainScreenNotification msn = new MainScreenNotification();

        msn.titleText = context.getString(R.string.main_msg_think_1);
        msn.highlightText = context.getString(R.string.main_msg_think_2);
        msn.footerText = context.getString(R.string.main_msg_think_3);
        msn.action = Action.ACTION_THINK;
        msn.imageResource = R.drawable.img_home_think;

        return msn;
    }
}
