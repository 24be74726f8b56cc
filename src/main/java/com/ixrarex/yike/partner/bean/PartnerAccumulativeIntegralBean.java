/*
 * Holds one points record: a total and a send time as strings, a nested
 * PartnerAccumulativeIntegralDetailBean and a long time value, each set and read directly with no
 * checks.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerAccumulativeIntegralBean {

    private String allPoints;
    private String sendTime;
    private PartnerAccumulativeIntegralDetailBean detail;
    /**
     * A primitive long, so it reads 0 when never set, unlike the string fields, which stay null.
     */
    private long time;

    public String getAllPoints() {
        return allPoints;
    }

    public void setAllPoints(String allPoints) {
        this.allPoints = allPoints;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public PartnerAccumulativeIntegralDetailBean getDetail() {
        return detail;
    }

    public void setDetail(PartnerAccumulativeIntegralDetailBean detail) {
        this.detail = detail;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
