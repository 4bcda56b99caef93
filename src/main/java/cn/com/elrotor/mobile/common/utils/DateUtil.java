/*
 * Converts one publish-time string to display text; input that cannot be parsed comes back
 * unchanged.
 */
package cn.com.elrotor.mobile.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Publish times: epoch seconds or milliseconds, or "yyyy-MM-dd HH:mm:ss", in a given pattern. */
public class DateUtil {
    public static String formatTime(String time, String pattern) {
        // Null yields an empty string, not the input.
        if (time == null) return "";
        Date date;
        try {
            if (time.matches("\\d+")) {
                long t = Long.parseLong(time);
                // Up to ten digits are read as seconds, so 1700000000 becomes 1700000000000 ms;
                // longer strings are already milliseconds.
                date = new Date(time.length() <= 10 ? t * 1000 : t);
            } else {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            }
        } catch (ParseException | NumberFormatException e) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
