/*
 * One payment applied to an order, with a method code, its display name and an amount.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * 订单的一笔支付
 */
public class QhResOrderPay {
    private String payCode; // 支付方式编码
    private String payName; // 支付方式
    /**
     * Text, so summing several payments needs parsing first.
     */
    private String payAmount; // 金额

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
