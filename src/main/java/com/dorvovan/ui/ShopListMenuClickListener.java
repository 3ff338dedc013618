/*
 * Opens the shop list from the navigation menu, recording the click under the hamburger menu
 * screen. Unlike most of the menu listeners, it writes no log line.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;

final class ShopListMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  ShopListMenuClickListener(MainFragment mainFragment) {  this.mainFragment = mainFragment; }

  @Override
  public final void onClick(View view) {
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_SHOPLIST, null, null);
    mainFragment.openShopList();
  }
}
