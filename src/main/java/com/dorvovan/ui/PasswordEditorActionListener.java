package com.dorvovan.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvovan.util.Logger;

/**
 * Listens for the keyboard's Done IME button press, and immediately attempts to change password
 * if the user presses Done.
 */
final class PasswordEditorActionListener implements TextView.OnEditorActionListener
{
    /** The displaying fragment for which this listener responds. */
    final private PasswordChangeFragment fragment;

    /**
     * Constructor which initialized the fragment member.
     * @param fragment The fragment on which the operation is performed.
     */
    PasswordEditorActionListener(final PasswordChangeFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Called when an IME action is performed. Only the Done action attempts to change the
     * password; all other actions are ignored.
     *
     * @return return false to let the framework perform the regular action, which is to close the
     *         keyboard.
     */
    @Override
    public boolean onEditorAction(android.widget.TextView textView, final int action,
                                  final KeyEvent keyEvent)
    {
        // Only IME_ACTION_DONE triggers a password change. Other actions such as Next or Go pass
        // straight through.
        if (action == EditorInfo.IME_ACTION_DONE)
        {
            Logger.log("PasswordChangeFragment", "Pressed Done button");
            fragment.changePassword();
        }
        // Returning false even after changePassword lets the framework still handle Done, so the
        // keyboard closes as usual.
        return false;
    }
}
