/*
 * Holds a member rights query result whose detail object carries one flag, enableECPPay. Because
 * detail may be null and the flag is a string, a check needs a null test on detail and then a
 * comparison with "1".
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 会员权益查询结果
 */
public class QhQueryRightsActionResponse {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * 权益
     */
    public static class DetailBean {
        private String enableECPPay; // 1 可用 ECP 支付

        public String getEnableECPPay() {
            return enableECPPay;
        }

        public void setEnableECPPay(String enableECPPay) {
            this.enableECPPay = enableECPPay;
        }
    }
}
