/*
 * Validates the old-password field on every edit. It styles the field and its icon, shows a
 * too-short or too-long message when the length is outside 4 to 24 characters, and enables
 * PasswordChangeFragment's update button only when both password fields are in range. Only
 * afterTextChanged does any work.
 */
package com.dorvovan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvovan.android.R;

/**
 * Old password text change listener.
 */
final class PasswordTextWatcher implements TextWatcher {
    private final PasswordChangeFragment passwordFragment;

    PasswordTextWatcher(final PasswordChangeFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
        
    }
    
    @Override
    public void onTextChanged(final CharSequence s, int start, int beforCharCount,
                              int afterTextLength) {
        
    }
    
    @Override
    public void afterTextChanged(final Editable s) {
        
        // The field is read from the fragment rather than from s, so this watcher only applies to
        // oldPasswordEdit.
        final EditText passwordEdit = passwordFragment.oldPasswordEdit;
        final ImageView passwordIcon = passwordFragment.oldPasswordIcon;
        
        final Editable password = passwordEdit.getText();
        if (password.length() >= 4 && password.length() <= 24) {
            passwordEdit.setTextColor(passwordFragment.getResources().getColor(R.color.black));
            passwordIcon.setImageResource(R.drawable.ic_form_lock_normal);
            passwordFragment.passwordMessageView.setVisibility(View.GONE);
        } else {
            passwordEdit.setTextColor(passwordFragment.getResources().getColor(R.color.text_red));
            passwordIcon.setImageResource(R.drawable.ic_form_lock_alert);
            
            // Lengths below 4 get the too-short text and lengths above 24 the too-long text; input
            // within range hides the message.
            if (password.length() < 4) {
                // show error message
                passwordFragment.passwordMessageView.setText(R.string.change_password_msg_pwd_too_short);
            } else {
                // show error message
                passwordFragment.passwordMessageView.setText(R.string.change_password_msg_pwd_too_long);
            }
            
            passwordFragment.passwordMessageView.setVisibility(View.VISIBLE);
        }
        
        // With an old password of 5 characters and a new one of 3, the button is disabled; with 5
        // and 4 it is enabled. The new field's length counts here even though this watcher reacts
        // only to edits of the old field.
        if (passwordFragment.oldPasswordEdit.getText().length() >= 4 && passwordFragment.oldPasswordEdit.getText().length() <= 24
                && passwordFragment.newPasswordEdit.getText().length() >= 4 && passwordFragment.newPasswordEdit.getText().length() <= 24) {
            // enable button
            passwordFragment.updatePasswordButton.setEnabled(true);
        } else {
            // disable button
            passwordFragment.updatePasswordButton.setEnabled(false);
        }
    }
}
