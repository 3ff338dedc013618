/*
 * Callback for scroll changes that passes l, t and the ScrollView that scrolled.
 */
package com.dorvovan.ui.control;

import android.widget.ScrollView;

public interface ScrollListener {
    void onScrollChanged(int l, int t, ScrollView sender);
}
