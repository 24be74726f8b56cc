/*
 * Describes one promotion label with its time window, description and rules. The ids, times and
 * types are doubles, so a JSON integer such as 1001 is held and printed as 1001.0.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableLabelBean {
    public double activityId;
    /**
     * Kept as a double, so a value of 10 million or more prints in exponent form, for example
     * 1.6E12 for 1600000000000.
     */
    public double createTime;
    public double ruletype;
    public String goodsDetSid;
    public String memo;
    public String startTime;
    public String endTime;
    public double activityType;
    public double ruleid;
    public String activityDesc;
    public String popDes;
    /**
     * Each SuitableLabelRulesBean holds one rule of this promotion.
     */
    public List<SuitableLabelRulesBean> rules;

    @Override
    public String toString() {
        return "SuitableLabelBean{" +
                "startTime='" + startTime + '\'' +
                ", activityId=" + activityId +
                ", createTime=" + createTime +
                ", goodsDetSid='" + goodsDetSid + '\'' +
                ", ruletype=" + ruletype +
                ", memo='" + memo + '\'' +
                ", endTime='" + endTime + '\'' +
                ", activityType=" + activityType +
                ", ruleid=" + ruleid +
                ", activityDesc='" + activityDesc + '\'' +
                ", popDes='" + popDes + '\'' +
                ", rules=" + rules +
                '}';
    }
}
