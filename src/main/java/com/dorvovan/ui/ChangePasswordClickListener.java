package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
 * Listener to the Change Password button click.
 */
final class ChangePasswordClickListener implements View.OnClickListener
{
    /** The PasswordFragment which owns the views whose click listener this instance is for. */
    final private PasswordChangeFragment fragment;

    /**
     * Constructor, sets the PasswordChangeFragment whose button this instance is for.
     */
    ChangePasswordClickListener(final PasswordChangeFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * When the user pressed the Change Password button, attempt to change the password.
     *
     * @param view Ignored.
     */
    @Override
    public void onClick(final View view)
    {
        Logger.log("PasswordChangeFragment", "Pressed Change Password");
        // This is the same entry point as the Done key in PasswordEditorActionListener, so both
        // paths do exactly what changePassword does.
        fragment.changePassword();
    }

}
