package com.dorvovan.ui.control;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Adds the current page after the superclass state. The parcel constructor must read fields in the
 * same order that writeToParcel writes them.
 */
class LinePageIndicator$SavedState extends View.BaseSavedState
{
  public static final Parcelable.Creator<LinePageIndicator$SavedState> CREATOR = new LinePageIndicatorSavedStateCreator();
  int currentPage;

  /**
   * The byte argument is unused; it only gives access to the private parcel constructor.
   */
  LinePageIndicator$SavedState(Parcel in, byte dummy)
  {
    this(in);
  }

  public LinePageIndicator$SavedState(Parcelable superState)
  {
    super(superState);
  }

  private LinePageIndicator$SavedState(Parcel in)
  {
    super(in);
    this.currentPage = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.currentPage);
  }
}
