/*
 * An immutable width and height in pixels, filled by DeviceUtils.getScreenDimensions from the
 * display metrics.
 */
package com.dorvovan.util;

/**
 * A screen size in pixels.
 */
public final class ScreenDimensions {
    public final int width;
    public final int height;

    public ScreenDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
