/*
 * Holds a store's delivery settings as eight Strings: daily and logistics start and end times, the
 * delivery time, two overnight-delivery messages and the minimum order amount. Each has a plain
 * getter and setter, and nothing is parsed.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

public class FastHomeMap {
    private String DailyStartTime;//日常开始时间
    private String DelTime;//配送时间
    private String LogisticsStartTime;//物流开始时间
    private String OvernightAfterMessage;//隔夜配-过后提示
    private String OvernightBeforeMessage;//隔夜配-之前提示
    /**
     * Kept as text like the times, so comparing it with an amount needs parsing first.
     */
    private String FreeLimit;//起送额

    public String getDailyStartTime() {
        return DailyStartTime;
    }

    public void setDailyStartTime(String dailyStartTime) {
        // No "this." is needed here. The parameter dailyStartTime differs from the field
        // DailyStartTime only by case, and Java names are case-sensitive, so the name on the left
        // refers to the field.
        DailyStartTime = dailyStartTime;
    }

    public String getDelTime() {
        return DelTime;
    }

    public void setDelTime(String delTime) {
        DelTime = delTime;
    }

    public String getLogisticsStartTime() {
        return LogisticsStartTime;
    }

    public void setLogisticsStartTime(String logisticsStartTime) {
        LogisticsStartTime = logisticsStartTime;
    }

    public String getOvernightAfterMessage() {
        return OvernightAfterMessage;
    }

    public void setOvernightAfterMessage(String overnightAfterMessage) {
        OvernightAfterMessage = overnightAfterMessage;
    }

    public String getOvernightBeforeMessage() {
        return OvernightBeforeMessage;
    }

    public void setOvernightBeforeMessage(String overnightBeforeMessage) {
        OvernightBeforeMessage = overnightBeforeMessage;
    }

    public String getFreeLimit() {
        return FreeLimit;
    }

    public void setFreeLimit(String freeLimit) {
        FreeLimit = freeLimit;
    }

    public String getDailyEndTime() {
        return DailyEndTime;
    }

    public void setDailyEndTime(String dailyEndTime) {
        DailyEndTime = dailyEndTime;
    }

    public String getLogisticsEndTime() {
        return LogisticsEndTime;
    }

    public void setLogisticsEndTime(String logisticsEndTime) {
        LogisticsEndTime = logisticsEndTime;
    }

    /**
     * DailyEndTime and LogisticsEndTime are declared after the accessors that use them, which Java
     * allows for fields.
     */
    private String DailyEndTime;//日常结束时间
    private String LogisticsEndTime;// 物流结束时间
}
