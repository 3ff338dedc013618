/*
 * Maps the fractional part of a float to one of ten display symbols, and fills lookup tables with
 * the numbers 0 to 99 as strings and ints. fractionString reads the symbol at the index that
 * fractionIndex returns, so fractionSymbols and fractionValues must stay the same length and
 * matched position by position.
 */
package com.dorvovan.util;

public final class FractionUtil {
    private static final int size = 100;
    static final String[] indexStrings = new String[size];
    static final int[] indexValues    = new int[size];

    static final String[] fractionSymbols = {"-", "⅛", "¼", "⅓", "⅜", "½",
            "⅝", "⅔", "¾", "⅞" };
    static final float[] fractionValues  = { 0.0f, 0.125f, 0.25f, 0.33f, 0.375f, 0.5f, 0.625f,
            0.66f, 0.75f, 0.875f };

    static {
        for (int i = 0; i <= 99 ; i++) {
            indexStrings[clampIndex(i)] = String.valueOf(i);
            indexValues[clampIndex(i)] = i;
        }
    }

    public static boolean nearlyEqual(float x, float y) {
        return ((x == y) || Math.abs(x-y) <= 0.01f);
    }

    public static int clampIndex(int x) {
        // -1 becomes 0 and values above 100 become 100; every other value, including other
        // negatives, passes through unchanged.
        return x == -1 ? 0 : x > size ? size : x;
    }

    public static String fractionString(float x) {
        return fractionSymbols[fractionIndex(x)];
    }

    public static int fractionIndex(float x) {
        int floor = (int) Math.floor(x);
        int i = 0;
        float frac = x % 1;

        // See where the truncated float matches.
        for (; i < fractionValues.length; ++i) {
            // Stop at the last fraction; anything not matched before maps to it.
            if (i == fractionValues.length - 1) {
                break;
            }

            // Example: 0.3 misses 0.25 but lies between 0.25 and 0.33, giving 2 (¼). 2.5 matches
            // 0.5 within 0.01, giving 5 (½). 0.95 reaches the last slot, giving 9 (⅞).
            if (nearlyEqual(frac, fractionValues[i])) {
                break;
            }
            else if (frac > fractionValues[i] && frac < fractionValues[i+1]) {
                // Special case: a small fraction with no whole part shows as ⅛ rather than "-".
                if (i == 0 && floor == 0) {
                    i = 1;
                }
                break;
            }
        }

        return i;
    }
}
