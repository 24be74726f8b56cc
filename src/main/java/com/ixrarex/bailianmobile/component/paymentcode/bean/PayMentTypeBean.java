/*
 * Describes one payment-type row. PayBottomDialog switches on payType ("01", "02", "05") and
 * writes isShowBannles and bannles.
 */
package com.ixrarex.bailianmobile.component.paymentcode.bean;

/**
 * 功能：数据信息
 */
public class PayMentTypeBean {
    public String bannles;
    public String indexNo;
    public String payName;
    public String payType;
    public boolean isSelectTag;
    public boolean isShowBannles;
    public String mbannlesInfo;
    public String status; //优惠券使用状态(后台接口定义: 0-优惠券可使用 1-金额不满 2-优惠码过期 3-优惠码更新 4-次数用完,暂未接入)
}
