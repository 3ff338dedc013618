package com.dorvovan.ui;

/**
 * Listens for state changes of a {@link com.dorvovan.ui.BaseFragment}.
 */
public interface FragmentStateListener {
   /**
    * Is called when the state has changed.
    */
   void onStateChanged(final BaseFragment fragment, final boolean done);
}
