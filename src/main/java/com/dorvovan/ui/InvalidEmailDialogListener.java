/*
 * Closes the invalid-email error dialog on any button and re-enables the create-account controls
 * that were disabled when the submit began.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.util.Logger;

final class InvalidEmailDialogListener implements DialogInterface.OnClickListener {

    final CreateAccountFragment fragment;

    InvalidEmailDialogListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.info("CreateAccountFragment", "Dialog dismissed");
        dialog.dismiss();
        fragment.setControlsEnabled(true);
    }
}
