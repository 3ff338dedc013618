/*
 * Rebuilds LinePageIndicator.SavedState objects from a Parcel and allocates typed arrays of them,
 * as Android's Parcelable restore process requires.
 */
package com.dorvovan.ui.control;

import android.os.Parcel;
import android.os.Parcelable;

final class LinePageIndicatorSavedStateCreator implements Parcelable.Creator<LinePageIndicator.SavedState> {
    public final LinePageIndicator.SavedState createFromParcel(Parcel in) {
        return new LinePageIndicator.SavedState(in, (byte) 0);
    }

    public final LinePageIndicator.SavedState[] newArray(int size) {
        return new LinePageIndicator.SavedState[size];
    }
}
