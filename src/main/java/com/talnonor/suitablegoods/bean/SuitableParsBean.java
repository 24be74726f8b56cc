/*
 * Describes one coupon or activity entry: ids, description, type, time, coupon name, button flag
 * with its message, and validity settings. Every value is a String, so day counts such as waitDays
 * and effectDays need parsing before use, and an absent key leaves null.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableParsBean {
    public String activityId;
    public String ruleId;
    public String des;
    public String type;
    public String time;
    public String couponName;
    /**
     * buttonFlag and buttonFlagMsg are independent strings; nothing here keeps them consistent.
     */
    public String buttonFlagMsg;
    public String buttonFlag;
    public String acquireType;
    /**
     * validType, waitDays and effectDays are stored as sent; nothing in this class computes a date
     * from them.
     */
    public String validType;
    public String waitDays;
    public String effectDays;

    @Override
    public String toString() {
        return "SuitableParsBean{" +
                "activityId='" + activityId + '\'' +
                ", ruleId='" + ruleId + '\'' +
                ", des='" + des + '\'' +
                ", type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", couponName='" + couponName + '\'' +
                ", buttonFlagMsg='" + buttonFlagMsg + '\'' +
                ", buttonFlag='" + buttonFlag + '\'' +
                ", acquireType='" + acquireType + '\'' +
                ", validType='" + validType + '\'' +
                ", waitDays='" + waitDays + '\'' +
                '}';
    }
}
