package com.dorvovan.util;

/**
 * Gets called back with the new quantity value.
 */
public interface QuantityListener {

  /**
   * Called back on quantity changed.
   *
   * @param newQuantity the float value of the new quantity
   */
  void onQuantityChanged(final Float newQuantity);
}
