/*
 * Describes one coupon the user holds. It records the template and type ids, the display name and
 * rules, and the amount it takes off. It also records how the coupon was obtained, its validity
 * window and whether it applies to the current store. Every field is a String with a plain getter
 * and setter, so nothing is checked or converted here.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

/**
 * 我的优惠券
 */
public class QhMyCouponBean {
    private String couponTemplateId; // 券模板id
    private String couponTypeId; // 券类型id
    private String couponType; // 券类型名
    private String couponName; // 券名称
    private String couponDesc; // 使用规则
    /**
     * A String, so it must be parsed before it can be subtracted from a price.
     */
    private String offsetAmount; // 抵扣金额
    /**
     * The code is text; any value other than the two documented ones is kept as received.
     */
    private String signinAcquire; // 领取方式 0 领取 1 签到
    /**
     * Both times are unparsed strings, so comparing them with the clock depends on their format
     * where they are read.
     */
    private String effectiveTime; // 生效时间
    private String expireTime; // 失效时间
    /**
     * Stored as the text "Y" or "N" rather than a boolean, so a null here is neither.
     */
    private String isMatch; // 本店是否可用 Y/N

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(String offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public String getSigninAcquire() {
        return signinAcquire;
    }

    public void setSigninAcquire(String signinAcquire) {
        this.signinAcquire = signinAcquire;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }
}
