/*
 * Turns a confirmed single tap on the message pager into a call to the fragment's static tap
 * handler. Returning true marks the tap as consumed.
 */
package com.dorvovan.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dorvovan.util.Logger;

/**
 * The listener that handles tapping on the pager that displays messages.
 */
public final class MessageTapListener extends GestureDetector.SimpleOnGestureListener {
  final MainFragment mainFragment;
  public MessageTapListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    Logger.log("MainFragment", "Message tapped");
    MainFragment.onMessageTapped(this.mainFragment);
    return true;
  }

}
