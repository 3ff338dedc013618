package com.dorvovan.util;

/**
 * TapListener gives an interface for returning if we handled a tap event.
 */
public interface TapListener {
    /**
     * Called when the user tapped on this object.
     * @return true if the tap was handled.
     */
    boolean onTap();
}
