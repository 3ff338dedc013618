package com.dorvovan.ui;

/**
 * Runnable that calls the fragment's updateUI; the fragment installs it as the map view's
 * state-change listener.
 */
final class UiRefreshTask implements Runnable {
    final CookingMapFragment fragment;

    UiRefreshTask(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateUI();
    }
}
