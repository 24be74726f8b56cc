/*
 * Describes one promotion applied to a cart item, as held in SuitableFullGoodsBean.popDetails.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableFullDetailsBean {
    public String activityId;
    /**
     * Kept as a String, so any arithmetic on the amount needs parsing first.
     */
    public String discountAmount;
    /**
     * A primitive boolean, so a missing JSON key leaves it false.
     */
    public boolean isMatch;
    public String popName;
    public String popRuleId;
    public String popType;

    @Override
    public String toString() {
        return "SuitableFullDetailsBean{" +
                "activityId='" + activityId + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", isMatch=" + isMatch +
                ", popName='" + popName + '\'' +
                ", popRuleId='" + popRuleId + '\'' +
                ", popType='" + popType + '\'' +
                '}';
    }
}
