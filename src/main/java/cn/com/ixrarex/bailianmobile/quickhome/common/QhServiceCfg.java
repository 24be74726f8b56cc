/*
 * Holds string settings that arrive under the "serviceCfg" key of the login result.
 * QhAppContext.init parses that object into this class and attaches it to QhUserInfo. Each field
 * has a plain getter and setter with no checks, so any key absent from the JSON stays null. Of
 * these values, the code shown reads only realMerId, through QhAppContext.getRealMerId.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

import com.google.gson.annotations.Expose;

public class QhServiceCfg {
    @Expose
    private String commonGameDetail;
    @Expose
    private String sdGameDetail;
    @Expose
    private String commonTelPay;
    @Expose
    private String walletMerId;
    @Expose
    private String commonGetTicket;
    @Expose
    private String commonGetStatus;
    @Expose
    private String commonPaymentDetailNew;
    @Expose
    private String commonAnalysisBarcode;
    /**
     * virtualMerId, realMerId and walletMerId are separate keys with no link between them in this
     * class. Setting one never changes the others.
     */
    @Expose
    private String virtualMerId;
    /**
     * QhAppContext.getRealMerId returns this value as it is, null included.
     */
    @Expose
    private String realMerId;
    @Expose
    private String rechargeGoodsDetailUrl;
    @Expose
    private String rechargeOrder;
    @Expose
    private String commonPaymentTypeDetail;
    @Expose
    private String commonPaymentDetail;
    @Expose
    private String commonPaymentOrder;
    @Expose
    private String searchCommonPayment;
    @Expose
    private String searchCommonPaymentByTime;
    @Expose
    private String searchRechargeOrder;
    /**
     * The mixed spelling of these names, such as queuereq, has to match the JSON keys literally,
     * because Gson binds by field name. Correcting the spelling of a field would leave it null
     * after parsing.
     */
    @Expose
    private String queueDetailStand;
    @Expose
    private String queuereqDetailStand;
    @Expose
    private String queuereqGetOrderDetailStand;
    @Expose
    private String queuereqCancelOrderDetailStand;

    /**
     * The accessors appear in a different order from the fields but pair with them one to one.
     * Renaming a field changes the JSON key Gson expects, while renaming an accessor does not
     * affect parsing.
     */
    public String getCommonGameDetail() {
        return commonGameDetail;
    }

    public void setCommonGameDetail(String commonGameDetail) {
        this.commonGameDetail = commonGameDetail;
    }

    public String getCommonGetTicket() {
        return commonGetTicket;
    }

    public void setCommonGetTicket(String commonGetTicket) {
        this.commonGetTicket = commonGetTicket;
    }

    public String getSdGameDetail() {
        return sdGameDetail;
    }

    public void setSdGameDetail(String sdGameDetail) {
        this.sdGameDetail = sdGameDetail;
    }

    public String getCommonTelPay() {
        return commonTelPay;
    }

    public void setCommonTelPay(String commonTelPay) {
        this.commonTelPay = commonTelPay;
    }

    public String getWalletMerId() {
        return walletMerId;
    }

    public void setWalletMerId(String walletMerId) {
        this.walletMerId = walletMerId;
    }

    public String getCommonGetStatus() {
        return commonGetStatus;
    }

    public void setCommonGetStatus(String commonGetStatus) {
        this.commonGetStatus = commonGetStatus;
    }

    public String getCommonPaymentDetailNew() {
        return commonPaymentDetailNew;
    }

    public void setCommonPaymentDetailNew(String commonPaymentDetailNew) {
        this.commonPaymentDetailNew = commonPaymentDetailNew;
    }

    public String getCommonAnalysisBarcode() {
        return commonAnalysisBarcode;
    }

    public void setCommonAnalysisBarcode(String commonAnalysisBarcode) {
        this.commonAnalysisBarcode = commonAnalysisBarcode;
    }

    public String getVirtualMerId() {
        return virtualMerId;
    }

    public void setVirtualMerId(String virtualMerId) {
        this.virtualMerId = virtualMerId;
    }

    public String getRealMerId() {
        return realMerId;
    }

    /**
     * The user object holds a reference to this config, so a change made here after init shows up
     * at once in getRealMerId.
     */
    public void setRealMerId(String realMerId) {
        this.realMerId = realMerId;
    }

    public String getRechargeGoodsDetailUrl() {
        return rechargeGoodsDetailUrl;
    }

    public void setRechargeGoodsDetailUrl(String rechargeGoodsDetailUrl) {
        this.rechargeGoodsDetailUrl = rechargeGoodsDetailUrl;
    }

    public String getRechargeOrder() {
        return rechargeOrder;
    }

    public void setRechargeOrder(String rechargeOrder) {
        this.rechargeOrder = rechargeOrder;
    }

    public String getCommonPaymentTypeDetail() {
        return commonPaymentTypeDetail;
    }

    public void setCommonPaymentTypeDetail(String commonPaymentTypeDetail) {
        this.commonPaymentTypeDetail = commonPaymentTypeDetail;
    }

    public String getCommonPaymentDetail() {
        return commonPaymentDetail;
    }

    public void setCommonPaymentDetail(String commonPaymentDetail) {
        this.commonPaymentDetail = commonPaymentDetail;
    }

    public String getCommonPaymentOrder() {
        return commonPaymentOrder;
    }

    public void setCommonPaymentOrder(String commonPaymentOrder) {
        this.commonPaymentOrder = commonPaymentOrder;
    }

    public String getSearchCommonPayment() {
        return searchCommonPayment;
    }

    public void setSearchCommonPayment(String searchCommonPayment) {
        this.searchCommonPayment = searchCommonPayment;
    }

    public String getSearchCommonPaymentByTime() {
        return searchCommonPaymentByTime;
    }

    public void setSearchCommonPaymentByTime(String searchCommonPaymentByTime) {
        this.searchCommonPaymentByTime = searchCommonPaymentByTime;
    }

    public String getSearchRechargeOrder() {
        return searchRechargeOrder;
    }

    public void setSearchRechargeOrder(String searchRechargeOrder) {
        this.searchRechargeOrder = searchRechargeOrder;
    }

    public String getQueueDetailStand() {
        return queueDetailStand;
    }

    public void setQueueDetailStand(String queueDetailStand) {
        this.queueDetailStand = queueDetailStand;
    }

    public String getQueuereqDetailStand() {
        return queuereqDetailStand;
    }

    public void setQueuereqDetailStand(String queuereqDetailStand) {
        this.queuereqDetailStand = queuereqDetailStand;
    }

    public String getQueuereqGetOrderDetailStand() {
        return queuereqGetOrderDetailStand;
    }

    public void setQueuereqGetOrderDetailStand(String queuereqGetOrderDetailStand) {
        this.queuereqGetOrderDetailStand = queuereqGetOrderDetailStand;
    }

    public String getQueuereqCancelOrderDetailStand() {
        return queuereqCancelOrderDetailStand;
    }

    public void setQueuereqCancelOrderDetailStand(String queuereqCancelOrderDetailStand) {
        this.queuereqCancelOrderDetailStand = queuereqCancelOrderDetailStand;
    }
}
