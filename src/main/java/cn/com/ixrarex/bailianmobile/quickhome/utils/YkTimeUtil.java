/*
 * Turns delivery timetable cells into a list of days, each holding its bookable time slots, with
 * labels such as today, tomorrow or a month-day form plus the weekday. getYkDay filters and groups
 * the cells, and dayName builds each label by comparing the date with today.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.DeliveryTime;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.YkTableRowCol;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 定时达时间表转换
 */
public class YkTimeUtil {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 把时间表的格子按日期归成天，每天按时段排列；今天已结束的时段不再可选，没有时段的日期不显示
     */
    public static List<DeliveryTime.Day> getYkDay(List<YkTableRowCol> tableRowCol) {
        List<DeliveryTime.Day> dayList = new ArrayList<>();
        if (tableRowCol == null) {
            return dayList;
        }
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = ymd.format(new Date());
        // Today and now are read once, so every cell is judged against the same moment.
        String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        // LinkedHashMap keeps days in the order their first cell appears; slots keep input order
        // within a day.
        Map<String, DeliveryTime.Day> days = new LinkedHashMap<>();
        for (YkTableRowCol cell : tableRowCol) {
            // Dates and times are compared as strings, which orders correctly for zero-padded
            // yyyy-MM-dd and HH:mm. At 14:30 a slot today ending at 14:30 is skipped, and one
            // ending at 16:00 is kept.
            if (TextUtils.isEmpty(cell.getSendDate()) || cell.getSendDate().compareTo(today) < 0
                    || (cell.getSendDate().equals(today) && cell.getEndTime().compareTo(now) <= 0)) {
                continue;
            }
            DeliveryTime.Day day = days.get(cell.getSendDate());
            if (day == null) {
                day = new DeliveryTime.Day();
                day.setSendDay(cell.getSendDate());
                day.setDay(dayName(cell.getSendDate(), today));
                day.setHours(new ArrayList<DeliveryTime.Hour>());
                days.put(cell.getSendDate(), day);
            }
            DeliveryTime.Hour hour = new DeliveryTime.Hour();
            hour.setId(cell.getId());
            hour.setStartTime(cell.getStartTime());
            hour.setEndTime(cell.getEndTime());
            hour.setFee(cell.getFee());
            day.getHours().add(hour);
        }
        dayList.addAll(days.values());
        return dayList;
    }

    /**
     * 今天(周一)、明天(周二)、后天(周三)，再往后为 5月8日(周四)
     */
    private static String dayName(String sendDate, String today) {
        Date date = QhDateUtil.stringToDate(sendDate, QhDateUtil.YMD_FORMAT_ONE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the index into WEEK.
        String week = "(" + WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ")";
        // Both dates are parsed to local midnight, so the whole-day difference picks the label: 0
        // is today, 1 tomorrow and 2 the day after.
        long days = (date.getTime() - QhDateUtil.stringToDate(today, QhDateUtil.YMD_FORMAT_ONE).getTime()) / (24 * 3600 * 1000L);
        if (days == 0) {
            return "今天" + week;
        } else if (days == 1) {
            return "明天" + week;
        } else if (days == 2) {
            return "后天" + week;
        }
        // Calendar.MONTH starts at 0. Month and day are not zero-padded.
        return (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + week;
    }
}
