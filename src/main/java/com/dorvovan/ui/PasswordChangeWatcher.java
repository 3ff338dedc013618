package com.dorvovan.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Listens to the user typing text into the New Password edit text, and updates the style of its
 * icon whenever the text changes.
 */
final class PasswordChangeWatcher implements TextWatcher
{
    /** The fragment that created the watcher. Is used to get to the new password views. */
    final private PasswordChangeFragment fragment;

    /**
     * Constructor which initialized the fragment member.
     * @param fragment The fragment that instantiated the watcher
     */
    PasswordChangeWatcher(final PasswordChangeFragment fragment)
    {
        // The watcher keeps no views of its own. It reads newPasswordEdit and newPasswordIcon from
        // the fragment on every edit, so both fields must be set before the first text change
        // reaches afterTextChanged.
        this.fragment = fragment;
    }

    /** Listen to before the text changes: not needed */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after)
    {
    }

    /** Listen to when the text changes: not needed */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count)
    {
    }

    /** Listen to when the text is changed. Re-analyze it and perform style changes being needed.*/
    @Override
    public void afterTextChanged(final Editable editable)
    {
        // Change the icons, nothing else.
        fragment.manageIconStyle(fragment.newPasswordEdit, fragment.newPasswordIcon);
    }
}
