/*
 * Reacts when the main message pager settles on a new page. It records a swipe event with the new
 * position. When messages are loaded, it makes that page's message current: it stores the
 * message's action on the fragment, handles the message as clicked, applies the action and
 * refreshes the message list. Scroll progress and scroll state changes are ignored.
 */
package com.dorvovan.ui;

import android.support.v4.view.ViewPager;

import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.MainScreenNotification;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
  final MainFragment mainFragment;
  MainPageChangeListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) { }

  @Override
  public final void onPageSelected(int position) {
    Analytics.trackSwipe(new EventBuilder(this.mainFragment)
        .setAction(EventName.EVENT_ACTION_SWIPE)
        .setTargetName(UiElement.BTN_MAIN_CIRCLE.label)
        .put(EventParam.NEXT_POS, String.valueOf(position)));
    // Messages stay null until the adapter is given a list, and in that case only the swipe is
    // recorded.
    if (mainFragment.messageAdapter.messages != null) {
      MainScreenNotification message =
          mainFragment.messageAdapter.messages.get(position);
      // currentAction must be set first, because applyTargetAction is passed this field rather
      // than the message.
      mainFragment.currentAction = message.action;
      mainFragment.onMessageClicked(message);
      MainFragment.applyTargetAction(mainFragment, mainFragment.currentAction);
      MainFragment.updateMessages(mainFragment, mainFragment.messageAdapter.messages);
    }
  }

  @Override
  public final void onPageScrollStateChanged(int state) { }
}
