/*
 * Formats and parses times with SimpleDateFormat in the CHINA locale. The parsing methods return a
 * fallback value instead of throwing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class QhDateUtil {

    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat YMD_FORMAT_ONE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat YMD_FORMAT_SEVEN = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    /** 当前时间按格式输出 */
    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTimeStr(System.currentTimeMillis(), format);
    }

    /** 毫秒时间按格式输出 */
    public static String getTimeStr(long timeInMillis, SimpleDateFormat format) {
        return format.format(new Date(timeInMillis));
    }

    /** 字符串转时间，格式不符返回当前时间 */
    public static Date stringToDate(String time, SimpleDateFormat format) {
        try {
            // A null time throws NullPointerException, so it also yields the current time. Callers
            // cannot tell a fallback from a real result.
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /** 字符串转毫秒，格式不符返回 0 */
    public static long getTime(String pattern, String time) {
        try {
            // Builds a new format from pattern on each call. A null or non-matching time gives 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** 毫秒转 分:秒 */
    public static String millisecondToMinutesecond(long millis) {
        long seconds = millis / 1000;
        // Minutes are not capped at 60: 125000 ms gives 02:05, and 3725000 ms gives 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
