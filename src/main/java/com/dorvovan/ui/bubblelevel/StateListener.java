/*
 * Callback that reports a change of collapsed state as a boolean.
 */
package com.dorvovan.ui.bubblelevel;

public interface StateListener {

    void onStateChanged(boolean collapsed);

}
