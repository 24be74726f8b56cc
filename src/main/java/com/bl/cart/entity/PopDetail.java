/*
 * Stores one promotion rule: its money and quantity thresholds, a quantity cap, whether it is
 * matched, its ids, name, description and discount amount. Each field has a plain getter and
 * setter, and no method computes anything.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 满减、满折信息类
 *
 */
public class PopDetail {


    /**
     * A double threshold, while discountAmount below is a String, so comparing the two needs a
     * parse first.
     */
    @Expose
    private double moneyCondition;
    @Expose
    private int qtyCondition;
    /**
     * Like qtyCondition, an int that reads as 0 when the JSON leaves it out.
     */
    @Expose
    private int maxQty;
    /**
     * Gson keys this as isMatch; the accessors are isMatch()/setMatch(), the same pattern
     * GoodsGroup uses.
     */
    @Expose
    private boolean isMatch;
    @Expose
    private String popDesc;
    @Expose
    private String activityId;
    @Expose
    private String popRuleId;
    @Expose
    private String popType;
    @Expose
    private String popName;
    /**
     * Text, not a number; callers parse it before doing arithmetic.
     */
    @Expose
    private String discountAmount;

    public double getMoneyCondition() {
        return moneyCondition;
    }

    public void setMoneyCondition(double moneyCondition) {
        this.moneyCondition = moneyCondition;
    }

    public int getQtyCondition() {
        return qtyCondition;
    }

    public void setQtyCondition(int qtyCondition) {
        this.qtyCondition = qtyCondition;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean isMatch) {
        this.isMatch = isMatch;
    }

    public String getPopDesc() {
        return popDesc;
    }

    public void setPopDesc(String popDesc) {
        this.popDesc = popDesc;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPopRuleId() {
        return popRuleId;
    }

    public void setPopRuleId(String popRuleId) {
        this.popRuleId = popRuleId;
    }

    public String getPopType() {
        return popType;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }


}
