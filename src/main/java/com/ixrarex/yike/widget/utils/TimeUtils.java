/*
 * Formats a Date as year-month-day text, creating a new formatter per call so threads never share
 * one.
 */
package com.ixrarex.yike.widget.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class TimeUtils {

    /**
     * 日期转 yyyy-MM-dd
     */
    public static String getDateToTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
