/*
 * Rechecks form validity on every edit to the name and nickname fields, so the right action bar
 * button turns on once the name has non-blank text.
 */
package com.dorvovan.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FormTextWatcher implements TextWatcher {

    final UserProfileBaseFragment fragment;

    FormTextWatcher(UserProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * Only this callback does work; the other two are required by TextWatcher and left empty.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.updateNextButton();
    }
}
