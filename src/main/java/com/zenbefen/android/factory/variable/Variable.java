package com.zenbefen.android.factory.variable;

/**
 * App-wide values set at start (screen width, configured city and WeChat app id) or by the
 * location lookup (LAT, LNG, LOCATION_CITY_NAME).
 */
public class Variable {
    /** Screen width in pixels. */
    public static int WIDTH;
    public static String LAT = "";
    public static String LNG = "";
    /** City name from the configuration. */
    public static String CITY_NAME = "";
    /** City name of the last location fix. */
    public static String LOCATION_CITY_NAME = "";
    public static String WEIXIN_APP_ID = "";
}
