/*
 * Static checks that count null as empty: isNullOrEmpty just calls isEmpty, and isBlank also
 * counts whitespace-only text as empty.
 */
package com.dorvovan.util;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() { }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * True for null, "" or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        // The loop stops at the first non-whitespace character, so " a" gives false, and "" skips
        // the loop and gives true.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
