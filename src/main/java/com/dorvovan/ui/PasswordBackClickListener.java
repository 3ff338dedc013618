/*
 * Handles the action-bar cancel and back button for PasswordChangeFragment: it logs the press and
 * delegates to the fragment's popBackOrFinish().
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
* Common dismiss click listener.
*
*/
final class PasswordBackClickListener implements View.OnClickListener {
 private final PasswordChangeFragment passwordFragment;

 PasswordBackClickListener(final PasswordChangeFragment passwordFragment) {
     this.passwordFragment = passwordFragment;
 }

 @Override
 public void onClick(final View v) {
     Logger.action("PasswordChangeFragment", "Cancel/Back pressed");
     passwordFragment.popBackOrFinish();
 }
}
