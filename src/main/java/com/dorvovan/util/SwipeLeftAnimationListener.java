/*
 * Animation listener for a left dismiss. When the fade-out ends, it reports the position captured
 * at release to the owner's SwipeActions with startFromLeft set to false, then hides the overlay
 * it was given.
 */
package com.dorvovan.util;

import android.view.View;

final class SwipeLeftAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final ListViewSwipeListener owner;
    final int position;
    final View view;

    SwipeLeftAnimationListener(ListViewSwipeListener owner, int position, View view) {
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        Logger.debug("ListViewSwipeListener", "Animation ended");
        owner.actions.onSwipeComplete(owner.listView, position, false);
        // next hide the view we swiped
        view.setVisibility(View.GONE);
    }
}
