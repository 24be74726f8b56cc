/*
 * Plain bean holding a payment method and its id, with a getter and setter for each; unlike its
 * sibling request types, it does not extend BaseEntity.
 */
package com.bl.orderexternal.constant.data.request;

public class PayInfoBean {

    private String payMet;
    private String payMetSid;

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
