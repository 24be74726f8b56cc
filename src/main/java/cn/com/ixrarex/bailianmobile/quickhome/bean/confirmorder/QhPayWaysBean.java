/*
 * Pairs four string identifiers with four boolean display flags, each behind a plain getter and
 * setter, with no checks and no logic shared between members.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 动态支付控制
 */

public class QhPayWaysBean {
    private String bizId;
    private String comSid;
    private String orderType;
    private String fromApp;
    /**
     * The flags are primitive boolean, so they start false and can never be null. A missing value
     * reads the same as an explicit false, and Gson leaves such a field false when its key is
     * absent from the JSON.
     */
    private boolean pointShow;
    private boolean ixraRexCardShow;
    private boolean balanceShow;
    private boolean ecpShow;

    public boolean isEcpShow() {
        return ecpShow;
    }

    public void setEcpShow(boolean ecpShow) {
        this.ecpShow = ecpShow;
    }

    public boolean isPointShow() {
        return pointShow;
    }

    public void setPointShow(boolean pointShow) {
        this.pointShow = pointShow;
    }

    public boolean isIxraRexCardShow() {
        return ixraRexCardShow;
    }

    public void setIxraRexCardShow(boolean ixraRexCardShow) {
        this.ixraRexCardShow = ixraRexCardShow;
    }

    public boolean isBalanceShow() {
        return balanceShow;
    }

    public void setBalanceShow(boolean balanceShow) {
        this.balanceShow = balanceShow;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFromApp() {
        return fromApp;
    }

    public void setFromApp(String fromApp) {
        this.fromApp = fromApp;
    }
}
