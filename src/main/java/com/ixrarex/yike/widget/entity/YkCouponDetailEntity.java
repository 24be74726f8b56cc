/*
 * Describes one coupon or promotion label: activity type, goods id, popup text, memo, and rule id,
 * type and name, plus a list of RulesBean entries each carrying one desc line. YkCouponEntity
 * holds a list of these. All values are plain strings set through setters, with no validation.
 */
package com.ixrarex.yike.widget.entity;

import java.util.List;

public class YkCouponDetailEntity {

    private String activityType;
    private String goodsDetSid;
    private String popDes;

    private String memo;
    private String ruleid;
    private String ruletype;
    private String ruleName;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getGoodsDetSid() {
        return goodsDetSid;
    }

    public void setGoodsDetSid(String goodsDetSid) {
        this.goodsDetSid = goodsDetSid;
    }

    public String getPopDes() {
        return popDes;
    }

    public void setPopDes(String popDes) {
        this.popDes = popDes;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public String getRuletype() {
        return ruletype;
    }

    public void setRuletype(String ruletype) {
        this.ruletype = ruletype;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * Declared after the accessors above. It is null until setRules is called, so code that
     * iterates over it must check for null first.
     */
    private List<RulesBean> rules;

    public List<RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    /**
     * Static nested holder for one rule line. Its single desc string is exposed through a getter
     * and setter.
     */
    public static class RulesBean {

        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
