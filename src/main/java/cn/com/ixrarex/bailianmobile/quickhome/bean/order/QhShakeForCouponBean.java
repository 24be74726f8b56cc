/*
 * Holds one coupon record: names, ids, validity times, descriptions, type, offset amount, points,
 * a code string and a per-user remaining count. Everything is set and read through plain accessors
 * with no logic.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 摇一摇摇中的优惠券详情
 */
public class QhShakeForCouponBean {

    /**
     * Kept apart from couponId and couponTemplateId; the class stores all three ids separately and
     * never links them.
     */
    private String id;

    private String couponName;

    private String couponId;

    /**
     * The validity bounds are raw strings. This class neither parses nor compares effectiveTime
     * and expireTime, so whether a coupon is still valid must be decided by the caller.
     */
    private String effectiveTime;

    private String expireTime;

    private String couponShortDesc;

    private String couponDesc;

    private String couponType;

    private String couponTypeId;

    /**
     * Kept as text, not a number, so any parsing or arithmetic on the amount is left to the
     * caller.
     */
    private String offsetAmount;

    /**
     * A primitive int, so a missing value reads as 0 rather than null; remainMaxNumUserDay behaves
     * the same way.
     */
    private int pointsValue;

    /**
     * Declared as Object rather than String, so whatever a deserializer puts here (a string, null
     * or a nested structure) is kept as it is. Callers must check the runtime type before using
     * it. couponListUrl, couponDetailUrl, couponTxStatus, couponTemplateTxId and showWeight work
     * the same way.
     */
    private Object couponPicUrl;

    private Object couponListUrl;

    private Object couponDetailUrl;

    /**
     * Stored exactly as given; nothing here creates or checks the code.
     */
    private String erCode;

    private Object couponTxStatus;

    private Object couponTemplateTxId;

    private String couponTemplateId;

    /**
     * A string, not a boolean, and its value is passed through unchanged.
     */
    private String signinAcquire;

    private Object showWeight;

    private int remainMaxNumUserDay;

    /**
     * The no-argument constructor leaves every field null or 0 until the setters run.
     */
    public QhShakeForCouponBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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

    public String getCouponShortDesc() {
        return couponShortDesc;
    }

    public void setCouponShortDesc(String couponShortDesc) {
        this.couponShortDesc = couponShortDesc;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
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

    public String getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(String offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public int getPointsValue() {
        return pointsValue;
    }

    public void setPointsValue(int pointsValue) {
        this.pointsValue = pointsValue;
    }

    public Object getCouponPicUrl() {
        return couponPicUrl;
    }

    public void setCouponPicUrl(Object couponPicUrl) {
        this.couponPicUrl = couponPicUrl;
    }

    public Object getCouponListUrl() {
        return couponListUrl;
    }

    public void setCouponListUrl(Object couponListUrl) {
        this.couponListUrl = couponListUrl;
    }

    public Object getCouponDetailUrl() {
        return couponDetailUrl;
    }

    public void setCouponDetailUrl(Object couponDetailUrl) {
        this.couponDetailUrl = couponDetailUrl;
    }

    public String getErCode() {
        return erCode;
    }

    public void setErCode(String erCode) {
        this.erCode = erCode;
    }

    public Object getCouponTxStatus() {
        return couponTxStatus;
    }

    public void setCouponTxStatus(Object couponTxStatus) {
        this.couponTxStatus = couponTxStatus;
    }

    public Object getCouponTemplateTxId() {
        return couponTemplateTxId;
    }

    public void setCouponTemplateTxId(Object couponTemplateTxId) {
        this.couponTemplateTxId = couponTemplateTxId;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getSigninAcquire() {
        return signinAcquire;
    }

    public void setSigninAcquire(String signinAcquire) {
        this.signinAcquire = signinAcquire;
    }

    public Object getShowWeight() {
        return showWeight;
    }

    public void setShowWeight(Object showWeight) {
        this.showWeight = showWeight;
    }

    public int getRemainMaxNumUserDay() {
        return remainMaxNumUserDay;
    }

    public void setRemainMaxNumUserDay(int remainMaxNumUserDay) {
        this.remainMaxNumUserDay = remainMaxNumUserDay;
    }
}
