package com.dorvovan.util;

import android.view.View;

final class SwipeRightAnimationListener extends com.c.a.c_2 {
    final ListViewSwipeListener owner;
    final int position;
    final View view;

    SwipeRightAnimationListener(ListViewSwipeListener owner, int position, View view) {
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    /**
     * Runs when the right swipe animation ends. It reports completion with startFromLeft true,
     * then hides the overlay.
     */
    @Override
    public final void a(com.c.a.a_2 animation) {
        Logger.debug("ListViewSwipeListener", "Animation ended");
        owner.actions.onSwipeComplete(owner.listView, position, true);
        // next hide the view we swiped
        view.setVisibility(View.GONE);
    }
}
