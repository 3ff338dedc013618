/*
 * Starts a feedback email from the navigation menu. It builds an ACTION_SEND intent whose
 * recipient, subject and body come from string resources, with device details formatted into the
 * body. The intent is shown through a chooser, so the user picks which app sends it.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

final class FeedbackMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  final Resources resources;
  final Activity activity;
  FeedbackMenuClickListener(MainFragment mainFragment, Resources resources, Activity activity) {
    this.mainFragment = mainFragment;
    this.resources = resources;
    this.activity = activity;
  }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Feedback pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_FEEDBACK, null, null);
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    String email = resources.getString(R.string.feedback_email_address);
    String subject = resources.getString(R.string.feedback_email_subject);
    // The body resource is a format string, and the device info text from AppUtil fills its
    // argument.
    String message = resources.getString(
        R.string.feedback_email_body, AppUtil.getDeviceInfo(activity));
    sendIntent.setType("text/plain");
    // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a one-element
    // array.
    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
    // The chooser, titled from a resource, is started instead of firing the send intent directly.
    activity.startActivity(
        Intent.createChooser(sendIntent, resources.getString(R.string.feedback_email_chooser_title))
    );
  }
}
