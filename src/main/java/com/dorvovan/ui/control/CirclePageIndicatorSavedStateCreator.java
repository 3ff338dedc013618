/*
 * Rebuilds CirclePageIndicator.SavedState objects from a Parcel and allocates typed arrays of
 * them, as Android's Parcelable restore process requires.
 */
package com.dorvovan.ui.control;

import android.os.Parcel;
import android.os.Parcelable;

final class CirclePageIndicatorSavedStateCreator implements Parcelable.Creator<CirclePageIndicator.SavedState> {
    public final CirclePageIndicator.SavedState createFromParcel(Parcel in) {
        return new CirclePageIndicator.SavedState(in, (byte) 0);
    }

    public final CirclePageIndicator.SavedState[] newArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }
}
