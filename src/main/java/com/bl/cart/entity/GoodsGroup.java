/*
 * Carries one group of cart goods as read from JSON: display text for the group's rule and
 * promotion, identifiers, amounts kept as strings, and the group's Goods list. Fields marked
 * @Expose take part in Gson when it is set to honor that annotation; canSelect is the one field
 * left out. Most fields have only getters, so their values come from deserialization. Setters
 * exist for a few flags, the two amounts and the list. setChildChecked copies one checked value
 * onto every Goods in goodsList, so the items follow a group toggle.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 货款组信息类
 *
 */
public class GoodsGroup {

    /**
     * Gson maps this by field name, so the JSON key is isMatch, while the accessor pair is
     * isMatch()/setMatch().
     */
    @Expose
    private boolean isMatch;
    @Expose
    private String type;
    @Expose
    private String rule;// 满足规则信息
    @Expose
    private String groupDes;// 小车最上面语句(小车右上角)
    @Expose
    private String basketMark;// 小车单组描述
    @Expose
    private String msg; //再购满减提示语
    @Expose
    private String activityMark;
    @Expose
    private boolean checked;
    @Expose
    private String popType;
    @Expose
    private String groupDiscountMoney;//组折扣后总金额
    @Expose
    private String activityId;
    @Expose
    private String popRuleId;
    @Expose
    private String dissatisfy;
    @Expose
    private String orderDiscount;
    @Expose
    private String showOrderDiscount;
    @Expose
    private String groupType;
    @Expose
    private String groupId;
    @Expose
    private String groupName;
    @Expose
    private String comId;
    @Expose
    private String comName;
    @Expose
    private String comType;
    @Expose
    private String goodsClass;
    @Expose
    private String goodsClassName;
    @Expose
    private String overdue;
    /**
     * All money values in this class are Strings and no arithmetic happens here; callers must
     * parse them.
     */
    @Expose
    private String tariffAmount;
    @Expose
    private String orderAmount;
    @Expose
    private String orderPay;
    @Expose
    private List<Goods> goodsList;
    private boolean canSelect = false; //是否可选

    public String getShowOrderDiscount() {
        return showOrderDiscount;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPopRuleId() {
        return popRuleId;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean isMatch) {
        this.isMatch = isMatch;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public String getGroupDes() {
        return groupDes;
    }

    public String getBasketMark() {
        return basketMark;
    }

    public String getMsg() {
        return msg;
    }

    public String getActivityMark() {
        return activityMark;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPopType() {
        return popType;
    }

    public String getDissatisfy() {
        return dissatisfy;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }


    /**
     * Sets the same flag on each child and leaves this group's own checked field untouched. An
     * empty list does nothing, and goodsList must be non-null or size() throws
     * NullPointerException.
     */
    public void setChildChecked(boolean isChecked) {
        List<Goods> childrenL = getGoodsList();
        for (int j = 0; j < childrenL.size(); j++) {
            childrenL.get(j).setChecked(isChecked);
        }
    }


}
