/*
 * Parameters for the coupon query. A nested type describes one already-chosen coupon group: a
 * coupon rule id together with the codes chosen under it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * 查询可用优惠券的参数
 */
public class QhConfirmOrderQueryCouponsParams {
    /**
     * 已选的券
     */
    public static class CouponListDataBeanID {
        private String couponRuleId; // 券规则 id
        /**
         * Several codes share one rule id, so one entry stands for every chosen coupon of that
         * rule, not for a single coupon.
         */
        private List<String> couponCodes; // 券码

        public String getCouponRuleId() {
            return couponRuleId;
        }

        public void setCouponRuleId(String couponRuleId) {
            this.couponRuleId = couponRuleId;
        }

        public List<String> getCouponCodes() {
            return couponCodes;
        }

        public void setCouponCodes(List<String> couponCodes) {
            this.couponCodes = couponCodes;
        }
    }
}
