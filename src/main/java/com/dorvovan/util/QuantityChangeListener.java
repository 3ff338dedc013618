/*
 * Reports every change of a CBQuantityPicker wheel to that picker's listener. It ignores the old
 * and new wheel values and sends the picker's recomputed combined value instead. The field is read
 * through this.picker because the callback's NumberPicker parameter has the same name. With no
 * listener set, the change is only logged.
 */
package com.dorvovan.util;

import android.widget.NumberPicker;

/**
 * Listener for calling back when the quantity changes. See {@link QuantityListener#onQuantityChanged(Float)}.
 */
final class QuantityChangeListener implements NumberPicker.OnValueChangeListener {
  final CBQuantityPicker picker;

  QuantityChangeListener(final CBQuantityPicker pikr) {
    this.picker = pikr;
  }

  @Override
  public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
    if (this.picker.quantityListener == null) {
      Logger.w("CBQuantityPicker", "No listener to send quantity change to");
    } else {
      final Float newQuantity = this.picker.getCombinedValue();
      Logger.d("CBQuantityPicker", "Quantity adjusted to " + newQuantity);
      this.picker.quantityListener.onQuantityChanged(newQuantity);
    }
  }
}
