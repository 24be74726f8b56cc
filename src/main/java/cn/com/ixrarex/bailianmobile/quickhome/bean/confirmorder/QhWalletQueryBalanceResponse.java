/*
 * Wraps the wallet balance one level deep, so obj must be checked for null before the balance can
 * be read.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 百联钱包余额查询结果
 */
public class QhWalletQueryBalanceResponse {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * 钱包
     */
    public static class ObjBean {
        /**
         * Held as text, so it must be parsed before any arithmetic.
         */
        private String balanceValue; // 余额

        public String getBalanceValue() {
            return balanceValue;
        }

        public void setBalanceValue(String balanceValue) {
            this.balanceValue = balanceValue;
        }
    }
}
