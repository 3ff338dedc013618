/*
 * Closes the update-unavailable dialog when its button is pressed, writing a log line first; which
 * button was pressed is not checked.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.util.Logger;

final class UpdateDialogDismissListener implements DialogInterface.OnClickListener {
  final CheckUpdatesMenuClickListener owner;
  UpdateDialogDismissListener(CheckUpdatesMenuClickListener owner) { this.owner = owner; }
  @Override
  public final void onClick(DialogInterface di, int which) {
    Logger.log("MainFragment", "Dialog dismissed");
    di.dismiss();
  }
}
