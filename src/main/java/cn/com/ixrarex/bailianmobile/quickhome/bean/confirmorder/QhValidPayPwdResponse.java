/*
 * Holds the outcome of a payment-password check as three strings; status tells a correct password
 * from one that was never set, with resCode and msg alongside.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 支付密码校验结果
 */
public class QhValidPayPwdResponse {
    private String resCode;
    /**
     * Kept as a String, so a check must compare text such as "0" rather than a number, and a null
     * status matches neither documented value.
     */
    private String status; // 0 密码正确，1 未设置支付密码
    private String msg;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
