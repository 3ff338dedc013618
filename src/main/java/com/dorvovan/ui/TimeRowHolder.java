/*
 * Holds a time row's label, state icon and divider, kept as the row view's tag.
 */
package com.dorvovan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TimeRowHolder {
    TextView  labelView;
    ImageView stateView;
    View dividerView;
}
