/*
 * Opens the terms of service from the navigation menu by sending a view intent for the URL held in
 * a string resource.
 */
package com.dorvovan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class TermsMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  TermsMenuClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Terms of Service pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_TOS, null, null);
    // ACTION_VIEW on the parsed address lets the system choose an app to show it, and the fragment
    // starts that intent.
    Intent startIntent = new Intent(Intent.ACTION_VIEW,
        Uri.parse(mainFragment.getString(R.string.terms_of_service_url)));
    mainFragment.startActivity(startIntent);
  }
}
