/*
 * Holds an account query result: a list of accounts under root, each giving only its balance. The
 * balance is an unparsed string, so callers convert it themselves and must allow for null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * ECP 账户查询结果
 */
public class QhQueryAccmsAcctMastInfoResponse {
    private List<RootBean> root;

    public List<RootBean> getRoot() {
        return root;
    }

    public void setRoot(List<RootBean> root) {
        this.root = root;
    }

    /**
     * 一个账户
     */
    public static class RootBean {
        private String bal; // 余额

        public String getBal() {
            return bal;
        }

        public void setBal(String bal) {
            this.bal = bal;
        }
    }
}
