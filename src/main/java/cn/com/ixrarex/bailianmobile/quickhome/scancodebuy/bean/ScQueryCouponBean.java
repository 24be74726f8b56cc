/*
 * Holds the coupon codes already chosen and a coupon rule id for a coupon query. It has only
 * setters, so values are set before the object is sent and are never read back through getters.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

/**
 * 查询可用券时带上的已选券
 */
public class ScQueryCouponBean {

    private List<String> couponCodes;
    private String couponRuleId;

    public void setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public void setCouponRuleId(String couponRuleId) {
        this.couponRuleId = couponRuleId;
    }
}
