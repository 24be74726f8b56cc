/*
 * Describes one promotion activity with rules. Ids and types are int and createTime is long,
 * unlike the doubles in SuitableLabelBean, so integers keep their exact form.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableResultListBean {
    public int activityId;
    /**
     * A long, so millisecond timestamps such as 1600000000000 fit and print without exponent
     * notation.
     */
    public long createTime;
    public int ruletype;
    public String goodsDetSid;
    public String memo;
    public String startTime;
    public String endTime;
    /**
     * With Gson, a fractional JSON number such as 1.5 in an int field makes parsing fail instead
     * of being truncated.
     */
    public int activityType;
    public int ruleid;
    public String activityDesc;
    public String popDes;
    /**
     * Stored as text, unlike the numeric fields around it.
     */
    public String isRuleLeft;
    /**
     * Each SuitableRulesBean holds one rule; the list is null if the key is missing.
     */
    public List<SuitableRulesBean> rules;

    @Override
    public String toString() {
        return "SuitableResultListBean{" +
                "activityId=" + activityId +
                ", createTime=" + createTime +
                ", ruletype=" + ruletype +
                ", goodsDetSid='" + goodsDetSid + '\'' +
                ", memo='" + memo + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", activityType=" + activityType +
                ", ruleid=" + ruleid +
                ", activityDesc='" + activityDesc + '\'' +
                ", popDes='" + popDes + '\'' +
                ", isRuleLeft='" + isRuleLeft + '\'' +
                ", rules=" + rules +
                '}';
    }
}
