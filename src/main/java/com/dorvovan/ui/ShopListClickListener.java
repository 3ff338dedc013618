/*
 * Handles the shop list button by recording a click against the main fragment and then calling the
 * fragment's openShopList.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;

final class ShopListClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  ShopListClickListener(MainFragment mainFragment) {  this.mainFragment = mainFragment; }

  @Override
  public final void onClick(View view) {
    Analytics.trackClick(mainFragment, UiElement.BTN_SHOP_LIST);
    mainFragment.openShopList();
  }
}
