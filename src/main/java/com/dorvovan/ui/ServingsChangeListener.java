/*
 * Reacts to a change in the servings picker. It first recounts the table seats, then writes the
 * new count into the fragment's meal plan through saveSelection. The picker and oldVal arguments
 * are ignored; only the fragment's state is read.
 */
package com.dorvovan.ui;

import android.widget.NumberPicker;

import com.dorvovan.util.Logger;

final class ServingsChangeListener implements NumberPicker.OnValueChangeListener
{
  final ThinkDinersFragment fragment;

  ServingsChangeListener(ThinkDinersFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
  {
    Logger.e("ThinkDinersFragment", "Servings count adjusted to " + newVal);
    // Render changes after picking
    fragment.updateSeatDisplay();
    fragment.saveSelection();
  }
}
