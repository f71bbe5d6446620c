/*
 * Holds the app-wide currency code in one public, mutable static field.
 */
package vn.galrinex.android.common;

public class ConstantJava {
    public static String CURRENCY = "VND";
}
