/*
 * Adds one shared formatter for 24-hour timestamps to the second, using Locale.CHINA.
 */
package com.bl.sdk.utils;

import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式化（见 DateUtil）
 */
public class DateUtils extends DateUtil {

    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
}
