package com.dorvovan.gcm;

/**
 * An enumerated type tying keys to screens we want to launch into from a scheduled or instant
 * push notification.
 *
 *
 */
public enum LaunchTarget {

    /** Shopping list screen */
    TARGET_SHOPLIST("s"),

    /** Home list screen */
    TARGET_HOMELIST("h"),

    /** Think screen */
    TARGET_THINK("t"),

    /** Settings screen */
    TARGET_SETTINGS("p"),

    /** Cook mode */
    TARGET_COOK("c"),
    
    /** Verify mode */
    TARGET_VERIFY("v"),
    
    /** Meal Planner */
    TARGET_MEALS("m"),
    
    /** Take picture of receipt */
    TARGET_RECEIPT_CAPTURE("r"),

    /** No screen. */
    TARGET_NONE("none");


    /**
     * String representation of the launch target.
     */
    public String key = "";

    /**
     * fromKey matches keys exactly, and each key is written as the "target" extra of launch
     * intents.
     */
    private LaunchTarget(String value) {
        key = value;
    }

    /**
     * Returns the launch target given the String key.
     *
     * @param key - Key to use for lookup, case sensitive.
     *
     * @return Target mapped to the key. Defaulted to {@link #TARGET_NONE} if key not found.
     */
    public static LaunchTarget fromKey(String key) {
        // Null, unknown keys and "none" all give TARGET_NONE. A new constant must also be added to
        // this chain, or its key parses as TARGET_NONE.
        return null == key ?
                TARGET_NONE :
                key.equals(TARGET_SHOPLIST.key) ?
                        TARGET_SHOPLIST :
                        key.equals(TARGET_HOMELIST.key) ?
                                TARGET_HOMELIST :
                                key.equals(TARGET_THINK.key) ?
                                        TARGET_THINK :
                                        key.equals(TARGET_SETTINGS.key) ?
                                                TARGET_SETTINGS :
                                                key.equals(TARGET_COOK.key) ?
                                                        TARGET_COOK :
                                                        key.equals(TARGET_VERIFY.key) ?
                                                                TARGET_VERIFY :
                                                                key.equals(TARGET_MEALS.key) ?
                                                                        TARGET_MEALS :
                                                                        key.equals(TARGET_RECEIPT_CAPTURE.key) ?
                                                                                TARGET_RECEIPT_CAPTURE :
                                                                                TARGET_NONE;
    }
}
