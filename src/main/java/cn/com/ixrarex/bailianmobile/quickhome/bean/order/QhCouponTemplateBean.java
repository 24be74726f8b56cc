/*
 * Holds one coupon template record as a plain bean: getters and setters only, with no validation,
 * defaults or derived values. Fields come in three kinds. Text fields are null until set, int
 * counters read 0 until set, and Object fields take whatever value is stored. Callers must
 * interpret and convert the values themselves.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

public class QhCouponTemplateBean {
    /**
     * Text fields start as null. Nothing here trims, checks or parses them.
     */
    private String couponTemplateId;
    private String couponName;
    /**
     * The validity type is stored as raw text. No code here relates it to the enable times or the
     * day counts.
     */
    private String validType;
    /**
     * Time bounds are kept as unparsed text. Nothing checks their format or that the start is not
     * later than the end.
     */
    private String enableTimeFrom;
    private String enableTimeTo;
    /**
     * Typed as Object, so it can hold any value. Code that reads it must check its runtime type
     * before casting, or a wrong cast throws ClassCastException.
     */
    private Object waitDays;
    private Object effectDays;
    /**
     * A numeric amount held as text. Parse it before doing arithmetic. A blank or malformed value
     * then fails in the parser, not here.
     */
    private String pointsValue;
    private String couponDesc;
    private String openTimeFrom;
    private String openTimeTo;
    /**
     * An amount held as text, like pointsValue. It is not parsed or range-checked.
     */
    private String offsetAmount;

    private String couponType;
    private String signinAcquire;
    /**
     * An Object, not a boolean. It may be null or any type, so test it with instanceof before
     * using it as a flag.
     */
    private Object canAcquireCoupon;
    private Object isAcquiredCoupon;
    /**
     * The int counters from here on default to 0. An unset count cannot be told apart from a real
     * zero.
     */
    private int dayCouponCount;
    private int userDayCouponCount;
    private int userCouponCount;
    /**
     * An int limit here, while the other limits (maxNumPerUser, maxNumPerUserDay, maxNum) are
     * Objects and need type checks before numeric use.
     */
    private int maxNumDay;
    private String jumpType;
    private Object jumpValue;
    private Object acquireType;
    /**
     * An int code with no named constants here. Its meaning is left to the code that reads it.
     */
    private int couponScope;
    private Object mpShopName;
    private String couponTypeId;
    private Object notSentCouponCount;
    private Object suitShopCount;
    private String useChannel;
    private Object birthdayFlag;
    private Object merchants;
    private Object couponPicUrl;
    private Object couponListUrl;
    private Object couponDetailUrl;
    /**
     * An int order key starting at 0. Items never given a value tie at 0 when sorted on it.
     */
    private int showOrder;
    private Object contentTextApp;
    private Object contentTextPc;
    private Object contentTextScreen;
    private String couponShortDesc;
    private Object maxNumPerUser;
    private Object maxNumPerUserDay;
    private Object maxNum;
    private Object erCode;
    private Object couponChannelType;
    private Object siteStore;
    private Object produceNum;
    /**
     * An int, unlike produceNum which is an Object. Compare them only after converting produceNum.
     */
    private int issueNum;

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public String getEnableTimeFrom() {
        return enableTimeFrom;
    }

    public void setEnableTimeFrom(String enableTimeFrom) {
        this.enableTimeFrom = enableTimeFrom;
    }

    public String getEnableTimeTo() {
        return enableTimeTo;
    }

    public void setEnableTimeTo(String enableTimeTo) {
        this.enableTimeTo = enableTimeTo;
    }

    /**
     * Returns the stored Object unchanged. Callers decide how to read it as a day count.
     */
    public Object getWaitDays() {
        return waitDays;
    }

    public void setWaitDays(Object waitDays) {
        this.waitDays = waitDays;
    }

    public Object getEffectDays() {
        return effectDays;
    }

    public void setEffectDays(Object effectDays) {
        this.effectDays = effectDays;
    }

    public String getPointsValue() {
        return pointsValue;
    }

    public void setPointsValue(String pointsValue) {
        this.pointsValue = pointsValue;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getOpenTimeFrom() {
        return openTimeFrom;
    }

    public void setOpenTimeFrom(String openTimeFrom) {
        this.openTimeFrom = openTimeFrom;
    }

    public String getOpenTimeTo() {
        return openTimeTo;
    }

    public void setOpenTimeTo(String openTimeTo) {
        this.openTimeTo = openTimeTo;
    }

    public String getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(String offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getSigninAcquire() {
        return signinAcquire;
    }

    public void setSigninAcquire(String signinAcquire) {
        this.signinAcquire = signinAcquire;
    }

    /**
     * Returns the stored Object with no conversion to boolean. Callers must treat null and other
     * types explicitly.
     */
    public Object getCanAcquireCoupon() {
        return canAcquireCoupon;
    }

    public void setCanAcquireCoupon(Object canAcquireCoupon) {
        this.canAcquireCoupon = canAcquireCoupon;
    }

    public Object getIsAcquiredCoupon() {
        return isAcquiredCoupon;
    }

    public void setIsAcquiredCoupon(Object isAcquiredCoupon) {
        this.isAcquiredCoupon = isAcquiredCoupon;
    }

    public int getDayCouponCount() {
        return dayCouponCount;
    }

    public void setDayCouponCount(int dayCouponCount) {
        this.dayCouponCount = dayCouponCount;
    }

    public int getUserDayCouponCount() {
        return userDayCouponCount;
    }

    public void setUserDayCouponCount(int userDayCouponCount) {
        this.userDayCouponCount = userDayCouponCount;
    }

    public int getUserCouponCount() {
        return userCouponCount;
    }

    public void setUserCouponCount(int userCouponCount) {
        this.userCouponCount = userCouponCount;
    }

    public int getMaxNumDay() {
        return maxNumDay;
    }

    public void setMaxNumDay(int maxNumDay) {
        this.maxNumDay = maxNumDay;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * The target is an Object, so its form can differ from one record to another. Check its type
     * before use.
     */
    public Object getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(Object jumpValue) {
        this.jumpValue = jumpValue;
    }

    public Object getAcquireType() {
        return acquireType;
    }

    public void setAcquireType(Object acquireType) {
        this.acquireType = acquireType;
    }

    public int getCouponScope() {
        return couponScope;
    }

    public void setCouponScope(int couponScope) {
        this.couponScope = couponScope;
    }

    public Object getMpShopName() {
        return mpShopName;
    }

    public void setMpShopName(Object mpShopName) {
        this.mpShopName = mpShopName;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public Object getNotSentCouponCount() {
        return notSentCouponCount;
    }

    public void setNotSentCouponCount(Object notSentCouponCount) {
        this.notSentCouponCount = notSentCouponCount;
    }

    public Object getSuitShopCount() {
        return suitShopCount;
    }

    public void setSuitShopCount(Object suitShopCount) {
        this.suitShopCount = suitShopCount;
    }

    public String getUseChannel() {
        return useChannel;
    }

    public void setUseChannel(String useChannel) {
        this.useChannel = useChannel;
    }

    public Object getBirthdayFlag() {
        return birthdayFlag;
    }

    public void setBirthdayFlag(Object birthdayFlag) {
        this.birthdayFlag = birthdayFlag;
    }

    /**
     * Returns the stored Object as is. Any collection inside it has to be cast by the caller.
     */
    public Object getMerchants() {
        return merchants;
    }

    public void setMerchants(Object merchants) {
        this.merchants = merchants;
    }

    /**
     * The picture address is an Object, not a String. Convert or cast it before loading.
     */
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

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public Object getContentTextApp() {
        return contentTextApp;
    }

    public void setContentTextApp(Object contentTextApp) {
        this.contentTextApp = contentTextApp;
    }

    public Object getContentTextPc() {
        return contentTextPc;
    }

    public void setContentTextPc(Object contentTextPc) {
        this.contentTextPc = contentTextPc;
    }

    public Object getContentTextScreen() {
        return contentTextScreen;
    }

    public void setContentTextScreen(Object contentTextScreen) {
        this.contentTextScreen = contentTextScreen;
    }

    public String getCouponShortDesc() {
        return couponShortDesc;
    }

    public void setCouponShortDesc(String couponShortDesc) {
        this.couponShortDesc = couponShortDesc;
    }

    public Object getMaxNumPerUser() {
        return maxNumPerUser;
    }

    public void setMaxNumPerUser(Object maxNumPerUser) {
        this.maxNumPerUser = maxNumPerUser;
    }

    public Object getMaxNumPerUserDay() {
        return maxNumPerUserDay;
    }

    public void setMaxNumPerUserDay(Object maxNumPerUserDay) {
        this.maxNumPerUserDay = maxNumPerUserDay;
    }

    /**
     * Returns the stored Object. A numeric comparison against issueNum needs a cast or parse
     * first.
     */
    public Object getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Object maxNum) {
        this.maxNum = maxNum;
    }

    public Object getErCode() {
        return erCode;
    }

    public void setErCode(Object erCode) {
        this.erCode = erCode;
    }

    public Object getCouponChannelType() {
        return couponChannelType;
    }

    public void setCouponChannelType(Object couponChannelType) {
        this.couponChannelType = couponChannelType;
    }

    public Object getSiteStore() {
        return siteStore;
    }

    public void setSiteStore(Object siteStore) {
        this.siteStore = siteStore;
    }

    public Object getProduceNum() {
        return produceNum;
    }

    public void setProduceNum(Object produceNum) {
        this.produceNum = produceNum;
    }

    public int getIssueNum() {
        return issueNum;
    }

    /**
     * Stores the value as given. No check ties it to maxNum or produceNum.
     */
    public void setIssueNum(int issueNum) {
        this.issueNum = issueNum;
    }

}
