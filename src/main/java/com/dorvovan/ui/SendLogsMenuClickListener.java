/*
 * Lets the user email the app's log from the navigation menu. It fills an ACTION_SEND intent with
 * a recipient and subject from string resources and the current log text as the body. It then
 * shows a chooser so the user picks which app sends it.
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
import com.dorvovan.util.Logger;

final class SendLogsMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  final Resources resources;
  final Activity activity;
  SendLogsMenuClickListener(MainFragment mainFragment, Resources resources, Activity activity) {
    this.mainFragment = mainFragment;
    this.resources = resources;
    this.activity = activity;
  }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Send logs pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_SEND_LOG, null, null);
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    String email = resources.getString(R.string.logs_email_address);
    String subject = resources.getString(R.string.send_logs_email_subject);
    // The log text is read when the item is tapped, so the email carries the log as it stands at
    // that moment.
    String message = Logger.getLogText();
    sendIntent.setType("text/plain");
    // The single address is wrapped in an array because EXTRA_EMAIL expects a string array.
    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
    activity.startActivity(Intent.createChooser(sendIntent,
        this.resources.getString(R.string.send_logs_email_chooser_title)));
  }
}
