/*
 * Carries one bill record as plain Strings, so amounts, times and flags must be parsed by whoever
 * reads them. Nothing is validated or converted here, and toString is the only behaviour.
 */
package com.ixrarex.bailianmobile.component.paymentcode.bean;

/**
 * [账单数据]
 ***/
public class PayRecordInfo {
    public String goodsInfo;
    public String merTime;
    public String orderEndTimes;
    public String storeId;
    public String storeName;
    public String authCode;
    public String payDate;
    public String payTime; // 支付完成时间
    public String orderStatus; //记录状态ABANDON-已撤销 WAIT_FOR_PAY-待付款 PROCESSING-处理中 FAILED-支付失败 REFUND-退款 SUCCESS-支付成功(SUCCESS is end)
    public String payOrderNo;
    public String payAmt; //实付金额的意思
    public String merId;
    public String oriMerDate;
    public String oriMerOrderNo;
    public String orderAmt; //总金额的意思
    public String deviceNo;  //机器编号
    public String bankSeqId; //流水号(退款时 需要使用到的数据)
    public String refundFlag;  //是否可退款(Y or N)
    public String payType;
    public String payName;

    /**
     * Prints all twenty fields in declaration order as name='value' pairs. A null field shows as
     * 'null' instead of throwing, so records that are only partly filled can still be printed.
     */
    @Override
    public String toString() {
        return "PayRecordInfo{" +
                "goodsInfo='" + goodsInfo + '\'' +
                ", merTime='" + merTime + '\'' +
                ", orderEndTimes='" + orderEndTimes + '\'' +
                ", storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", authCode='" + authCode + '\'' +
                ", payDate='" + payDate + '\'' +
                ", payTime='" + payTime + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", payOrderNo='" + payOrderNo + '\'' +
                ", payAmt='" + payAmt + '\'' +
                ", merId='" + merId + '\'' +
                ", oriMerDate='" + oriMerDate + '\'' +
                ", oriMerOrderNo='" + oriMerOrderNo + '\'' +
                ", orderAmt='" + orderAmt + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", bankSeqId='" + bankSeqId + '\'' +
                ", refundFlag='" + refundFlag + '\'' +
                ", payType='" + payType + '\'' +
                ", payName='" + payName + '\'' +
                '}';
    }
}
