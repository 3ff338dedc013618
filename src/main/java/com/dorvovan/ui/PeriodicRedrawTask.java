package com.dorvovan.ui;

/** Task to automatically refresh the UI of this fragment. */
final class PeriodicRedrawTask implements Runnable {
    final CookingMapFragment fragment;

    PeriodicRedrawTask(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Once the fragment is detached the task is not re-posted, which ends the loop; it only
        // restarts if posted again.
        if (fragment.getActivity() != null) {
            fragment.updateUI();

            // redraw the map as time and overlay might have changed
            fragment.cookingMapView.invalidate();

            // run the task again in 10 seconds
            fragment.handler.postDelayed(this, 10 * 1000);
        }
    }
}
