/*
 * Pairs an industry id with the integer codes of payment methods marked unsupported for it. The
 * bean only stores these values and applies no filtering itself.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.config;

import java.util.List;

public class QhCashierUnsupportPaymentConfigBean {

    private String industryId;
    private List<Integer> unsupported;

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public List<Integer> getUnsupported() {
        return unsupported;
    }

    public void setUnsupported(List<Integer> unsupported) {
        this.unsupported = unsupported;
    }
}
