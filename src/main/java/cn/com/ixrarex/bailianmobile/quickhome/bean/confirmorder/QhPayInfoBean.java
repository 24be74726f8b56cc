/*
 * Holds one payment method as a display name and an id string. Both fields carry @Expose, so they
 * are still written when Gson is built to skip unannotated fields; this matters because
 * QhSubmitOrderParams nests this bean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import com.google.gson.annotations.Expose;

/**
 * 支付方式
 */
public class QhPayInfoBean {
    @Expose
    private String payMet; // 支付方式名称
    @Expose
    private String payMetSid; // 支付方式 0：在线支付

    public String getPayMet() {
        return payMet;
    }

    public void setPayMet(String payMet) {
        this.payMet = payMet;
    }

    public String getPayMetSid() {
        return payMetSid;
    }

    public void setPayMetSid(String payMetSid) {
        this.payMetSid = payMetSid;
    }
}
