/*
 * Models the usable-coupon result as a three-level tree. resultInfo holds one group per coupon
 * rule, each group lists coupon templates in couponInfo, and each template lists the coupons the
 * member actually holds in couponList. Every number, including counts and face values, arrives as
 * a string. Any list at any level may be null, and nothing here enforces the per-group limit; the
 * limit is only carried for the caller to apply.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * 可用优惠券查询结果：按券规则分组
 */
public class QhQueryCouponsDataBean {
    private List<QueryResultInfoBean> resultInfo;

    public List<QueryResultInfoBean> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<QueryResultInfoBean> resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * 一组券（同一券规则）
     */
    public static class QueryResultInfoBean {
        /**
         * Has the same meaning as couponRuleId in
         * QhConfirmOrderQueryCouponsParams.CouponListDataBeanID, so it is the key to use when
         * sending a selection back.
         */
        private String groupId; // 券规则 id
        private String groupName; // 券规则描述
        /**
         * Despite the name, this is a count, not money. For example, with maxAmount "2" and three
         * held coupons across the group's templates, at most two may be chosen. The limit must be
         * applied by the caller.
         */
        private String maxAmount; // 最多可用张数
        private List<CouponInfoDataBean> couponInfo; // 券模板

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public List<CouponInfoDataBean> getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(List<CouponInfoDataBean> couponInfo) {
            this.couponInfo = couponInfo;
        }
    }

    /**
     * 券模板
     */
    public static class CouponInfoDataBean {
        /**
         * Two template id fields exist, in camelCase and snake_case, each with its own accessors.
         * Nothing copies one into the other, so code reading the template id has to pick the one
         * the response actually fills.
         */
        private String couponTemplateId;
        private String coupon_template_id;
        /**
         * Stored as a string code, so compare it with "1", "2" or "3" instead of parsing it to a
         * number.
         */
        private String couponType; // 1.全场券，2.品类券,3.商品券
        private String couponTypeId;
        private String couponName;
        /**
         * The face value arrives as text such as "10" and must be parsed by the caller before any
         * arithmetic.
         */
        private String offset_amount; // 面额
        private String maxNum;
        private String picUrl;
        private String listPic;
        private String detailPic;
        /**
         * Held coupons sit under their template. The number a member holds for one rule is
         * therefore the sum of couponList sizes over that group's templates. For example,
         * templates holding 2 and 1 coupons give 3.
         */
        private List<CouponListDataBean> couponList; // 会员持有的券

        public String getCouponTemplateId() {
            return couponTemplateId;
        }

        public void setCouponTemplateId(String couponTemplateId) {
            this.couponTemplateId = couponTemplateId;
        }

        public String getCoupon_template_id() {
            return coupon_template_id;
        }

        public void setCoupon_template_id(String coupon_template_id) {
            this.coupon_template_id = coupon_template_id;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponTypeId() {
            return couponTypeId;
        }

        public void setCouponTypeId(String couponTypeId) {
            this.couponTypeId = couponTypeId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getOffset_amount() {
            return offset_amount;
        }

        public void setOffset_amount(String offset_amount) {
            this.offset_amount = offset_amount;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String getDetailPic() {
            return detailPic;
        }

        public void setDetailPic(String detailPic) {
            this.detailPic = detailPic;
        }

        public List<CouponListDataBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListDataBean> couponList) {
            this.couponList = couponList;
        }
    }

    /**
     * 会员持有的一张券
     */
    public static class CouponListDataBean {
        private String couponCode; // 券码
        /**
         * Kept as raw text; no date format is parsed or checked here.
         */
        private String expireTime; // 有效截止日期

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }
}
