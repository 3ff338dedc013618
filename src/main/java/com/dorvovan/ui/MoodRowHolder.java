/*
 * Holds a mood row's name, image and state views, kept as the row view's tag.
 */
package com.dorvovan.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class MoodRowHolder {
    TextView nameView;
    ImageView colorView;
    ImageView stateView;
}
