/*
 * Holds the delivery settings shown for home-page goods: daily and logistics start and end times,
 * a DelTime value, two overnight messages, and a FreeLimit value. All eight are strings with no
 * parsing or checks, so callers convert times and numbers themselves. Each setter's parameter has
 * the same name as its field, so the assignment goes through this.
 */
package com.ixrarex.yike.widget.entity;

/**
 * 首页商品配送说明
 **/
public class YkFastHomeMap {

    private String DailyStartTime;
    private String DelTime;
    private String LogisticsStartTime;
    private String OvernightAfterMessage;
    private String OvernightBeforeMessage;

    /**
     * End times are stored separately from their start times, and nothing checks that each start
     * comes before its end.
     */
    private String DailyEndTime;
    private String LogisticsEndTime;
    private String FreeLimit;


    public String getDailyStartTime() {
        return DailyStartTime;
    }

    public void setDailyStartTime(String DailyStartTime) {
        this.DailyStartTime = DailyStartTime;
    }

    public String getDelTime() {
        return DelTime;
    }

    public void setDelTime(String DelTime) {
        this.DelTime = DelTime;
    }

    public String getLogisticsStartTime() {
        return LogisticsStartTime;
    }

    public void setLogisticsStartTime(String LogisticsStartTime) {
        this.LogisticsStartTime = LogisticsStartTime;
    }

    public String getOvernightAfterMessage() {
        return OvernightAfterMessage;
    }

    public void setOvernightAfterMessage(String OvernightAfterMessage) {
        this.OvernightAfterMessage = OvernightAfterMessage;
    }

    public String getOvernightBeforeMessage() {
        return OvernightBeforeMessage;
    }

    public void setOvernightBeforeMessage(String OvernightBeforeMessage) {
        this.OvernightBeforeMessage = OvernightBeforeMessage;
    }

    public String getFreeLimit() {
        return FreeLimit;
    }

    public void setFreeLimit(String FreeLimit) {
        this.FreeLimit = FreeLimit;
    }


    public String getDailyEndTime() {
        return DailyEndTime;
    }

    public void setDailyEndTime(String DailyEndTime) {
        this.DailyEndTime = DailyEndTime;
    }

    public String getLogisticsEndTime() {
        return LogisticsEndTime;
    }

    public void setLogisticsEndTime(String LogisticsEndTime) {
        this.LogisticsEndTime = LogisticsEndTime;
    }

}
