/*
 * Parses order timestamps in yyyy-MM-dd HH:mm:ss form and returns either a time shifted by some
 * minutes or a remaining-time label. Both return null when parsing fails, after logging the error.
 * The two formatters are shared by every call on this object.
 */
package com.yk.billlist.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    private val dateTimeFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)


    /**
     *
     *计算订单 结束时间
     *
     * @param srcTime 起始时间
     * @param aTime   追加的分钟数
     * @return yyyy-MM-dd HH:mm:ss 格式结束时间
     */
    fun getEndTime(srcTime: String, aTime: String): String? {
        try {
            val calendar = Calendar.getInstance()
            // A srcTime that does not match the pattern throws here, so the method returns null.
            calendar.time = dateTimeFormat.parse(srcTime)
            // aTime must be an integer string, and a negative value moves the time back; 12:00:00
            // plus "30" gives 12:30:00 on the same day.
            calendar.add(Calendar.MINUTE, aTime.toInt())
            return dateTimeFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun getPayTime(srcTime: String): String? {
        try {
            val calendar = Calendar.getInstance()
            calendar.time = dateTimeFormat.parse(srcTime)
            val calNow = Calendar.getInstance()//现在
            // A deadline already passed yields an empty string rather than null.
            if (calNow.after(calendar)) {
                return ""
            } else {

                // l is the remaining milliseconds less eight hours, so the 16-hour threshold below
                // matches 24 hours of real remaining time.
                val l = calendar.timeInMillis - calNow.timeInMillis - 8 * 3600 * 1000
                // 剩余时间超过一天时显示天数和小时数
                if (l > 16 * 3600 * 1000) {
                    var days = calendar.get(Calendar.DAY_OF_YEAR) - calNow.get(Calendar.DAY_OF_YEAR)
                    // A clock-hour difference; a negative one borrows a day. A deadline of 09:00 two
                    // days later seen at 20:00 shows 1天 13小时.
                    var hours = calendar.get(Calendar.HOUR_OF_DAY) - calNow.get(Calendar.HOUR_OF_DAY)
                    if (hours < 0) {
                        days--
                        hours += 24
                    }
                    return String.format(" %s天 %s小时", days, hours)
                }
                // Otherwise l is handed to timeFormat as milliseconds since the epoch.
                return timeFormat.format(l)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
