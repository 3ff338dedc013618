/*
 * Lists the four camera flash modes with the string each uses in camera parameters, and turns such
 * a string back into a mode.
 */
package com.dorvovan.ui;

public enum FlashMode {

    /**
     * @value "auto"
     */
    FLASH_MODE_AUTO("auto"),
    /**
     * @value "off"
     */
    FLASH_MODE_OFF("off"),
    /**
     * @value "on"
     */
    FLASH_MODE_ON("on"),
    /**
     * @value "torch"
     */
    FLASH_MODE_TORCH("torch");

    public final String value;

    private FlashMode(String value) {
        this.value = value;
    }


    /**
     * Any string other than the four values, including null, gives FLASH_MODE_AUTO; the
     * literal-first equals calls never throw on null, e.g. fromValue("red-eye") returns
     * FLASH_MODE_AUTO.
     */
    public static FlashMode fromValue(String s) {
        if ("auto".equals(s)) {
            return FLASH_MODE_AUTO;
        } else
            if ("off".equals(s)) {
                return FLASH_MODE_OFF;
            } else
                if ("on".equals(s)) {
                    return FLASH_MODE_ON;
                } else
                    if ("torch".equals(s)) {
                        return FLASH_MODE_TORCH;
                    } else {
                        return FLASH_MODE_AUTO;
                    }
    }

}
