/*
 * Formats epoch milliseconds with shared SimpleDateFormat constants, locking each formatter while
 * it is in use.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /** yyyy-MM-dd HH:mm:ss */
    public static final SimpleDateFormat COMPLETE_FORMAT_FOUR = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** yyyyMMddHHmmss */
    public static final SimpleDateFormat YMD_FORMAT_SEVEN = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTimeStr(getCurrentTimeInLong(), dateFormat);
    }

    public static String getTimeStr(long timeInMillis, SimpleDateFormat dateFormat) {
        // SimpleDateFormat keeps mutable internal state, so concurrent use of one shared instance
        // must be serialized. Locking on the formatter itself still lets different formats run in
        // parallel.
        synchronized (dateFormat) {
            return dateFormat.format(new Date(timeInMillis));
        }
    }
}
