/*
 * Formats numbers for display. Values are rounded to at most two decimals with '.' as the
 * separator, and the fraction is dropped for whole results. Money strings use comma thousands
 * grouping followed by ConstantJava.CURRENCY. The rounding helpers feed the percent-discount
 * methods, and the money formatters choose between a whole-number pattern and a two-decimal
 * pattern by testing whether the value is integral.
 */
package vn.galrinex.android.ui.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import vn.galrinex.android.common.ConstantJava;

public class StringUtilsJava {

    /**
     * Rounds with DecimalFormat's default HALF_EVEN mode and no grouping; for example, 3.14159
     * gives "3.14" and 2.5 gives "2.5". Values outside int range keep the formatted text, because
     * the cast clamps them and the equality test fails.
     */
    public static String fomatDoubleRound(double value) {
        DecimalFormat df = new DecimalFormat("#.##");
        DecimalFormatSymbols custom = DecimalFormatSymbols.getInstance();
        custom.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(custom);
        String result = df.format(value);
        result = result.replace(",", ".");
        double i = Double.valueOf(result);
        if (i == (int)i)
            result = String.valueOf((int)i);
        return result;
    }

    /**
     * The float is widened to double before formatting, so 0.1f is formatted from 0.10000000149…
     * and still yields "0.1".
     */
    public static String fomatFloatRound(float value) {
        DecimalFormat df = new DecimalFormat("#.##");
        DecimalFormatSymbols custom = DecimalFormatSymbols.getInstance();
        custom.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(custom);
        String result = df.format(value);
        result = result.replace(",",".");
        double i = Double.valueOf(result);
        if (i == (int)i)
            result = String.valueOf((int)i);
        return result;
    }

    public static String fomatNumberRound(String value) {
        // Null, empty or commas-only input gives "0". Commas are stripped as grouping marks, so
        // "1,234.567" becomes "1234.57". Non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.replace(",","")) )
            return "0";
        value = value.replace(",","");
        DecimalFormat df = new DecimalFormat("#.##");
        DecimalFormatSymbols custom = DecimalFormatSymbols.getInstance();
        custom.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(custom);
        String result = df.format(Double.valueOf(value));
        Double i = Double.valueOf(result);
        if (i == i.intValue())
            result = String.valueOf(i.intValue());
        return result;
    }

    public static String onSalePercent(double percent, double total) {
        // Both inputs are rounded to two decimals first. With percent 10 and total 250, the
        // discount is 25 and the method returns "- 25 " plus the currency; the amount is not
        // grouped.
        percent = Double.valueOf(fomatDoubleRound(percent));
        total = Double.valueOf(fomatDoubleRound(total));
        if (total == 0 || percent == 0) {
            return "0 "+ConstantJava.CURRENCY;
        }
        double temp = 0.01 * percent;
        double d = temp * total;
        return "- "+fomatDoubleRound(d)+" "+ConstantJava.CURRENCY;
    }
    /**
     * Returns what remains after the discount, with grouping: 10% off 12500 leaves 11250, shown as
     * "11,250" plus the currency. A zero or negative total gives "0".
     */
    public static String onValueSalePercentRemain(double percent, double total) {
        percent = Double.valueOf(fomatDoubleRound(percent));
        total = Double.valueOf(fomatDoubleRound(total));
        if (total <= 0) {
            return "0 "+ConstantJava.CURRENCY;
        }
        double temp = 0.01 * percent;
        double d = total - temp * total;
        return onFormatNoMoney(d)+" "+ConstantJava.CURRENCY;
    }

    /**
     * Does no rounding first. Non-positive amounts print as 0; whole amounts use grouping without
     * decimals ("1500" gives "1,500"), and others show exactly two decimals ("1500.5" gives
     * "1,500.50").
     */
    public static String onFormatMoney(String p) {
        if (TextUtils.isEmpty(p))
            return "0 "+ConstantJava.CURRENCY;
        double value = Double.valueOf(p);
        if (value <= 0)
            return "0 "+ConstantJava.CURRENCY;
        if (((int)value) == value) {
            return onFormatSymboylComma(value)+" "+ConstantJava.CURRENCY;
        } else {
            return onFormatSymboyls(value)+" "+ConstantJava.CURRENCY;
        }
    }

    public static String onFormatNoMoney(String p) {
        if (TextUtils.isEmpty(p))
            return "0 "+ConstantJava.CURRENCY;
        // Rounds to two decimals first, with US symbols so the text parses back, and appends no
        // currency, except that empty input returns "0" plus the currency.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        String result = df.format(Double.valueOf(p));
        double value = Double.valueOf(result);
        if (((int)value) == value) {
            return onFormatSymboylComma(value);
        } else {
            return onFormatSymboyls(value);
        }
    }

    /**
     * Same as the String overload but takes a double and has no empty case; 1234.5 gives
     * "1,234.50".
     */
    public static String onFormatNoMoney(double p) {
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        String result = df.format(p);
        double value = Double.valueOf(result);
        if (((int)value) == value) {
            return onFormatSymboylComma(value);
        } else {
            return onFormatSymboyls(value);
        }
    }

    private static String onFormatSymboylComma(double value) {
        // Whole-number pattern with ',' grouping; any fraction is rounded away using HALF_EVEN.
        DecimalFormat formatter = new DecimalFormat("#,###");
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        return formatter.format(value);
    }

    private static String onFormatSymboyls(double value) {
        // Always shows two fractional digits and a leading zero; for example, 0.5 gives "0.50".
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        return formatter.format(value);
    }
}
