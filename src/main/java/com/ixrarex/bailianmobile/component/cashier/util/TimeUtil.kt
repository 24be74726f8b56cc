/*
 * Turns a transaction date and time plus a count of minutes into text for the time left until that
 * deadline. gainRestTime parses the two strings as "yyyyMMdd HHmmss" and passes the date to
 * getEndTime. getEndTime adds the minutes and measures against the current clock.
 */
package com.ixrarex.bailianmobile.component.cashier.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {

    fun gainRestTime(tranDate: String, tranTime: String, orderEndTime: String): String? {
        val format = SimpleDateFormat("yyyyMMdd HHmmss")
        val s = tranDate + " " + tranTime
        var date: Date? = null
        try {
            date = format.parse(s)
            return getEndTime(date, orderEndTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            // Unparseable input gives "", while null from getEndTime means the deadline has
            // passed.
            return ""
        }


    }

    fun getEndTime(srcTime: Date, aTime: String): String? {
        var endTime: String? = null
        try {
            val cal = Calendar.getInstance()
            cal.time = srcTime
            cal.add(Calendar.MINUTE, Integer.parseInt(aTime))
            val format = SimpleDateFormat("yyyyMMdd HHmmss")
            endTime = format.format(cal.time)
            val nowTime = Calendar.getInstance()
            if (nowTime.after(cal)) return null
            var str = ""
            // With a day or more left, the result is the time left in whole days and hours,
            // e.g. " 2天 3小时".
            if (cal.timeInMillis - nowTime.timeInMillis >= 1000 * 60 * 60 * 24) {
                str = String.format(" %s天 %s小时"
                        , (cal.timeInMillis - nowTime.timeInMillis) / (1000 * 60 * 60 * 24)
                        , (cal.timeInMillis - nowTime.timeInMillis) % (1000 * 60 * 60 * 24) / (1000 * 60 * 60))
            } else {
                // Under a day, the time left comes from clock fields: an hour is borrowed when
                // minutes go negative, and hours wrap past midnight. For example, deadline 01:10
                // and now 23:40 give -22 hours and -30 minutes, which become 30 minutes and 1
                // hour, so "1小时30分钟".
                var hour = cal.get(Calendar.HOUR_OF_DAY) - nowTime.get(Calendar.HOUR_OF_DAY)
                var minute = cal.get(Calendar.MINUTE) - nowTime.get(Calendar.MINUTE)
                if (minute < 0) {
                    minute += 60
                    hour--
                }
                if (hour < 0)
                    hour += 24
                if (hour == 0 && minute == 0)
                    str = "24小时"
                else if (hour == 0)
                    str = String.format("%s分钟", minute)
                else
                    str = String.format("%s小时%s分钟", hour, minute)
            }
            return str
        } catch (e: Exception) {
            e.printStackTrace()
            // A non-numeric aTime fails before endTime is set, so this returns null; a later
            // failure returns the formatted deadline.
            return endTime
        }

    }


}
