package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.util.Logger;

/**
 * After a dialog is shown by {@link CBFragment#showJobErrorDialog}, the user may ignore the error or confirm they have seen it.
 * For now, we are not doing anything with the error.
 * 
 */
/*package*/ final class DismissListener implements DialogInterface.OnClickListener {

	final CBFragment f;
	
	DismissListener(CBFragment fragment) {
		f = fragment;
	}

	/**
	 * Only logs and closes the dialog, leaving the already shown error without further handling.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Logger.info(CBFragment.class, "Dialog dismissed");
		dialog.dismiss();
	}
}
