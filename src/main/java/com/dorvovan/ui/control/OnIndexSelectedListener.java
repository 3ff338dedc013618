/*
 * Callback that receives the int position of a selected index.
 */
package com.dorvovan.ui.control;

public interface OnIndexSelectedListener {
    public void onIndexSelected(int pos);
}
