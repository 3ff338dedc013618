/*
 * Dialog button handler for DishDetailsFragment's job error dialog; pressing any button finishes
 * the fragment's activity.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

/**
* Immutable click listener.
*/
final class FinishActivityClickListener implements DialogInterface.OnClickListener {
   final DishDetailsFragment fragment;

   FinishActivityClickListener(final DishDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      fragment.getActivity().finish();
   }
}
