// Stand-in for com.github.mikephil.charting.utils.Utils (not served by any registry here): number formatting for chart labels.
package com.github.mikephil.charting.utils;

import java.util.Locale;

public class Utils {

    /** The number with digitCount decimals, e.g. formatNumber(4500000f, 0, true) = "4,500,000". */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        String pattern = separateThousands ? "%,." + digitCount + "f" : "%." + digitCount + "f";
        return String.format(Locale.US, pattern, number);
    }
}
