package com.dorvovan.ui;

/**
 * Listens for state changes of a {@link com.dorvovan.ui.BaseFragment}.
 */
public interface FragmentStateListener {
   /**
    * Is called when the state has changed.
    */
   void onStateChanged(final CBFragment fragment, final boolean done);

   /**
    * Shows the fragment in place of the current one, on the back stack when addToBackStack is true.
    */
   void changeFragment(CBFragment fragment, boolean addToBackStack);

   /**
    * Same as {@link #changeFragment}.
    */
   void showFragment(CBFragment fragment, boolean addToBackStack);
}
