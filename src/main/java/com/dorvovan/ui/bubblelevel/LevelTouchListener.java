/*
 * Callback for a touch on the level at x, y, returning a boolean.
 */
package com.dorvovan.ui.bubblelevel;

public interface LevelTouchListener {

    boolean onLevelTouch(float x, float y);

}
