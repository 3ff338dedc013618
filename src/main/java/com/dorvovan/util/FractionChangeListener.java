/*
 * Forwards changes from the fraction wheel of a CBQuantityPicker to the picker's quantity
 * listener. It sends the picker's combined value and logs the fraction that newVal indexes in
 * FractionUtil.fractionValues. When no listener is set, it only logs a warning.
 */
package com.dorvovan.util;

import android.widget.NumberPicker;

final class FractionChangeListener implements NumberPicker.OnValueChangeListener {
  final CBQuantityPicker picker;

  FractionChangeListener(final CBQuantityPicker pikr) {
    this.picker = pikr;
  }

  @Override
  public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
    if (this.picker.quantityListener == null) {
      Logger.w("CBQuantityPicker", "No listener to send quantity change to");
    } else {
      Logger.d("CBQuantityPicker", "Fraction adjusted to", FractionUtil.fractionValues[newVal]);
      this.picker.quantityListener.onQuantityChanged(this.picker.getCombinedValue());
    }
  }
}
