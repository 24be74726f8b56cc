/*
 * Parses order timestamps in "yyyy-MM-dd HH:mm:ss" form and turns them into deadline checks,
 * countdown strings and end times. Every method parses with the shared dateTimeFormat and moves a
 * Calendar by a fixed or caller-given amount. It then either compares that Calendar with the
 * current time or formats it with one of the other formatters. Parse and number errors are caught
 * and printed, so callers get the starting value back: true from the isOutOfTime checks and null
 * from the string methods. Callers reach everything through getInstance, which creates one shared
 * instance holding the four formatters on first use.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class QhCutDownUtils {

    /**
     * Payment window in hours; isOutOfTime(String) adds it to the order time, and getQuickEndTime
     * adds it to daytime orders.
     */
    public static final int TWO_HOURS = 2;//小时
    public static final int ONED_DAY = 24;//小时
    /**
     * Sentinel that getPayTime and getDeliveryEnd return when the given time has already passed;
     * callers compare against it rather than against a duration string.
     */
    public static final String OUT_OF_TIME = "out_of_time";
    private String TAG = this.getClass().getSimpleName();
    private static QhCutDownUtils instance;
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat hourFormat;
    private SimpleDateFormat dateMinuteFormat;

    private QhCutDownUtils() {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        hourFormat = new SimpleDateFormat("HH", Locale.CHINA);//获取24小时制
        dateMinuteFormat = new SimpleDateFormat("M月d日HH:mm", Locale.CHINA);
    }

    /**
     * Built on the first call and reused afterwards, so every caller shares the same formatter
     * objects.
     */
    public static QhCutDownUtils getInstance() {
        if (instance == null) {
            instance = new QhCutDownUtils();
        }
        return instance;
    }

    /**
     * 判断是否超过支付时间
     */
    public boolean isOutOfTime(String dateTime) {
        // Starts as true so that an unparseable timestamp counts as expired.
        boolean isOver = true;
        try {
            Calendar calendar = Calendar.getInstance();
            Date orderDate = dateTimeFormat.parse(dateTime);
            calendar.setTime(orderDate);
            // Example: an order at 10:00:00 gets a deadline of 12:00:00, so at 12:00:01 it is
            // expired; a deadline equal to the current instant also counts as expired.
            calendar.add(Calendar.HOUR, TWO_HOURS);
            // 超过可支付时间 return true
            isOver = !(calendar.after(Calendar.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOver;
    }

    /**
     * 获取支付剩余时间
     */
    public String getPayTime(String dateTime) {
        String payTime = null;
        try {
            Calendar calendar = Calendar.getInstance();
            Date orderDate = dateTimeFormat.parse(dateTime);
            calendar.setTime(orderDate);

            Calendar today = Calendar.getInstance();
            if (today.after(calendar)) { // 超过可支付时间
                payTime = OUT_OF_TIME;
            } else {  //时间差
                // SimpleDateFormat treats a millisecond count as an instant in the device time
                // zone. Taking off eight hours makes a UTC+8 clock read exactly the difference, so
                // 3 h 5 min left formats as 03:05:00.
                long dateL = calendar.getTimeInMillis() - today.getTimeInMillis() - 8 * 3600 * 1000;//减去八个时区ms
                // dateL is already eight hours short, so this tests for more than 24 hours left;
                // e.g. 30 hours left gives a dateL of 22 hours and takes the day-and-hour branch.
                if (dateL > 16 * 3600 * 1000) {//时间差大于16小时
                    int toDay = today.get(Calendar.DAY_OF_YEAR);
                    int endDate = calendar.get(Calendar.DAY_OF_YEAR);
                    int day = endDate - toDay; //天数差
                    int toHour = today.get(Calendar.HOUR_OF_DAY);
                    int endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int hour = endHour - toHour;//小时差
                    // Days and hours come from calendar fields and ignore minutes. E.g. from day 5
                    // at 22:00 to day 7 at 03:00 gives 2 days and -19 hours, which borrows to 1
                    // day 5 hours.
                    if (hour < 0) {
                        day--;
                        hour = 24 + hour;
                    }
                    payTime = String.format(" %s天 %s小时", day, hour);
                } else {
                    // HH wraps at 24, which is why spans of more than a day use the branch above.
                    payTime = timeFormat.format(dateL);//不大于16小时显示时分秒
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return payTime;
    }

    /**
     * 判断是否超时
     *
     * @param outTime 超时分钟数
     */
    public boolean isOutOfTime(String dateTime, String outTime) {
        // As in the two-hour check, a parse failure or a non-numeric outTime leaves this true;
        // outTime is a count of minutes.
        boolean isOver = true;
        try {
            Calendar calendar = Calendar.getInstance();
            Date orderDate = dateTimeFormat.parse(dateTime);
            calendar.setTime(orderDate);
            calendar.add(Calendar.MINUTE, Integer.parseInt(outTime));
            // 超时 return true
            isOver = !(calendar.after(Calendar.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOver;
    }

    /**
     * 获取结束时间 dateTime转成结束的日期和时间
     */
    public String getEndTiem(String dateTime, String outTime) {
        String endTime = null;
        try {
            Calendar calendar = Calendar.getInstance();
            Date orderDate = dateTimeFormat.parse(dateTime);
            calendar.setTime(orderDate);
            // Calendar.add carries into the next units, so 90 minutes added to 23:00:00 gives
            // 00:30:00 on the following day.
            calendar.add(Calendar.MINUTE, Integer.parseInt(outTime));
            endTime = dateTimeFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    public String getEndTiemByDay(String dateTime, String day) {
        String endTime = null;
        try {
            Calendar calendar = Calendar.getInstance();
            Date orderDate = dateTimeFormat.parse(dateTime);
            calendar.setTime(orderDate);
            // Adding to DAY_OF_MONTH rolls into later months, so one day past the 31st lands on
            // the 1st of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            endTime = dateTimeFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * 获取极速达结束时间
     */
    public String getQuickEndTime(String dateTime) {
        String endTime = null;
        try {
            Calendar calendar = Calendar.getInstance();
            Date orderDate = dateTimeFormat.parse(dateTime);
            calendar.setTime(orderDate);
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            int m = calendar.get(Calendar.MINUTE);
            // Orders from 09:00 to 17:59, and those placed within the minute 18:00, get two hours
            // added. Seconds are not checked, so 18:00:45 still qualifies. Later orders keep their
            // own time unchanged.
            if ((h >= 9 && h < 18) || (m == 0 && h == 18)) { //9点到18点整下单,加两小时
                calendar.add(Calendar.HOUR, TWO_HOURS);
            } else if (h < 9) { //9点前下单,最迟12点
                // Orders placed before 09:00 end at 12:00:00 on the same day.
                calendar.set(Calendar.HOUR_OF_DAY, 12);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
            }
            // Only the time of day is returned, so 17:30 yields 19:30:00 with no date part.
            endTime = timeFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * 获取 配送倒计时
     */
    public String getDeliveryEnd(String dateTime) {
        String endTime = null;
        try {
            Calendar calendar = Calendar.getInstance();
            Date orderDate = dateTimeFormat.parse(dateTime);
            calendar.setTime(orderDate);

            Calendar today = Calendar.getInstance();
            if (today.after(calendar)) { // 已超时
                endTime = OUT_OF_TIME;
            } else {  //时间差
                int toDay = today.get(Calendar.DAY_OF_YEAR);
                int endDate = calendar.get(Calendar.DAY_OF_YEAR);
                int hourOfDay = today.get(Calendar.HOUR_OF_DAY);
                int endHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                // Same field-based day and hour split as getPayTime; a negative hour borrows one
                // day.
                int day = endDate - toDay;
                int hour = endHourOfDay - hourOfDay;
                if (hour < 0) {
                    day--;
                    hour = 24 + hour;
                }

                if (day == 0) {
                    // Same eight-hour offset as getPayTime, but hourFormat shows only the hour
                    // part, so 2 h 40 min left shows as 02.
                    long dateL = calendar.getTimeInMillis() - today.getTimeInMillis() - 8 * 3600 * 1000;//减去八个时区ms
                    endTime = hourFormat.format(dateL);
                } else if (day > 0) {
                    endTime = String.format(" %s天 %s小时", day, hour);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * Reformats a full timestamp as month, day and time, with no leading zero on month or day.
     * E.g. 5 March at 09:07 becomes 3月5日09:07; an unparseable input gives null.
     */
    public String getFinalTime(String dateTime) {
        String time = null;
        try {
            Date orderDate = dateTimeFormat.parse(dateTime);
            time = dateMinuteFormat.format(orderDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
