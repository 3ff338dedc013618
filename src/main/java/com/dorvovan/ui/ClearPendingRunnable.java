/*
 * Runnable that sets the given fragment's headerAnimator field to null whenever it runs.
 */
package com.dorvovan.ui;

final class ClearPendingRunnable implements Runnable {
    final CookFragment fragment;

    ClearPendingRunnable(CookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.headerAnimator = null;
    }
}
