package com.zenbefen.android.util;

/**
 * Number and text conversions. Text that is not a number gives 0.
 */
public class ConvertUtils {
    public static String toString(int value) {
        return String.valueOf(value);
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
