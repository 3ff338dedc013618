/*
 * Closes the dialog, then finishes the activity of the fragment it was built with.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.util.Logger;

/*package*/ final class FinishOnDismissListener implements DialogInterface.OnClickListener {
	
	private final CBFragment fragment;

	FinishOnDismissListener(CBFragment f) {
		fragment = f;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Logger.info("CBFragment", "Dialog dismissed");
		dialog.dismiss();
		fragment.getActivity().finish();
	}
}
