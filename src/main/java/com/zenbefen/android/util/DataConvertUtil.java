package com.zenbefen.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text for the lists.
 */
public class DataConvertUtil {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Formats a time in milliseconds with the pattern.
     */
    public static String timestampToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Like timestampToString, but a time of today reads "今天 HH:mm".
     */
    public static String getTimeSpecialToday(long time, String pattern) {
        String day = "yyyyMMdd";
        if (timestampToString(time, day).equals(timestampToString(System.currentTimeMillis(), day))) {
            return "今天 " + timestampToString(time, "HH:mm");
        }
        return timestampToString(time, pattern);
    }

    /**
     * The weekday name ("周一" ...) of a date given as text in the pattern.
     */
    public static String dayForWeek(String date, String pattern) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
