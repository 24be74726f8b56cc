/*
 * Carries one coupon's data and lets Android pass it between components as a Parcelable: template
 * and validity values, acquisition limits and check-in state, display text and image URLs, and
 * button flags. writeToParcel writes all 47 fields in declaration order, and the Parcel
 * constructor reads them back in the same order with matching readString or readInt calls, so the
 * two sequences must stay in lockstep. update(QhCouponBean) refreshes only the acquisition and
 * count fields from another instance, while the rest keep their values.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券Bean
 */

public class QhCouponBean implements Parcelable {

    private String couponTemplateId;
    private String couponName;
    private String validType;
    private String enableTimeFrom;
    private String enableTimeTo;
    /**
     * waitDays, effectDays and pointsValue are primitive ints, so they default to 0 rather than
     * null and travel through the parcel with writeInt/readInt. Changing one to String means
     * changing both the write call and the read call at its position.
     */
    private int waitDays;
    private int effectDays;
    private int pointsValue;
    private String couponDesc;
    private String openTimeFrom;
    private String openTimeTo;
    /**
     * 抵扣金额
     */
    private String offsetAmount;
    private String couponType;
    /**
     * signinAcquire：否是可以签到
     */
    private String signinAcquire;
    /**
     * canAcquireCoupon:成功签到后，是否可以继续领取该优惠券，1：可以 0：不可以
     */
    private String canAcquireCoupon;
    /**
     * isAcquiredCoupon 是否已经签到并领取了该优惠券，1：是 0：否
     */
    private String isAcquiredCoupon;
    /**
     * day_coupon_count 签到时领取优惠券个数
     */
    private int dayCouponCount;
    /**
     * userDayCouponCount 签到时已领取优惠券个数
     */
    private int userDayCouponCount;
    /**
     * 参与活动时领取优惠券个数
     */
    private int userCouponCount;
    /**
     * max_num_day 签到次数
     */
    private int maxNumDay;
    /**
     * 跳转类型
     */
    private String jumpType;
    /**
     * 跳转参数值
     */
    private String jumpValue;
    /**
     * 优惠券获取类型
     */
    private String acquireType;
    /**
     * 优惠券使用范围
     */
    private String couponScope;
    /**
     * 优惠券使用门店
     */
    private String mpShopName;
    /**
     * 优惠券id，用于记录用户签到活动时用户已领取券数量
     */
    private String couponTypeId;
    /**
     * 未发送优惠券数量
     */
    private String notSentCouponCount;
    /**
     * 使用该优惠券可使用的门店列表
     */
    private String suitShopCount;
    /**
     * 优惠券卡片背景图片
     */
    private String couponPicUrl;
    /**
     * 优惠券列表背景图片
     */
    private String couponListUrl;
    /**
     * 优惠券详情大图
     */
    private String couponDetailUrl;
    /**
     * An int placed between couponDetailUrl and contentTextApp in the parcel order and written
     * with writeInt; it is 0 when never set.
     */
    private int showOrder;
    /**
     * 优惠券卡片文字内容（android）
     */
    private String contentTextApp;
    /**
     * 优惠券卡片文字内容（pc）
     */
    private String contentTextPc;
    /**
     * 优惠券卡片文字内容（大屏）
     */
    private String contentTextScreen;
    /**
     * 优惠券简短描述
     */
    private String couponShortDesc;
    /**
     * 每人总的可领取优惠券数量
     */
    private int maxNumPerUser;
    /**
     * 每人每天可领取优惠券数量
     */
    private int maxNumPerUserDay;
    /**
     * 优惠券总的可发放的数量
     */
    private String maxNum;
    /**
     * 优惠券二维码地址
     */
    private String erCode;
    /**
     * 优惠券拱团渠道类型
     */
    private String couponChannelType;
    /**
     * 配送址类型
     */
    private String siteStore;
    /**
     * 自提营业部
     */
    private String produceNum;
    /**
     * acquireFlag is parcelled but not copied by update, so after an update it keeps its old value
     * while buttonFlag beside it is refreshed.
     */
    private String acquireFlag;
    private String buttonFlag;
    /**
     * 券使用提醒
     */
    private String buttonFlagMsg;
    /**
     * Last value both written and read in the parcel. A new field appended after it needs a
     * matching write call and read call placed after this one in both methods.
     */
    private String receiveFlag;


    /**
     * Leaves every String null and every int 0; fields are then filled through setters.
     */
    public QhCouponBean() {
    }

    /**
     * Rebuilds a coupon by reading values in the exact sequence writeToParcel wrote them. A Parcel
     * records no field names, so position alone decides which value lands in which field. If
     * writeToParcel gained a string after couponName but this constructor did not, validType would
     * receive that new string and every later field would shift by one, with readInt calls then
     * misreading string data. The constructor is protected, so code outside the package and its
     * subclasses rebuilds instances through CREATOR.
     */
    protected QhCouponBean(Parcel in) {
        // readString returns null for a value written from a null field, so unset Strings survive
        // the round trip as null.
        couponTemplateId = in.readString();
        couponName = in.readString();
        validType = in.readString();
        enableTimeFrom = in.readString();
        enableTimeTo = in.readString();
        // Ints must be read exactly where ints were written; swapping a readInt for a readString
        // here would misalign every read that follows.
        waitDays = in.readInt();
        effectDays = in.readInt();
        pointsValue = in.readInt();
        couponDesc = in.readString();
        openTimeFrom = in.readString();
        openTimeTo = in.readString();
        offsetAmount = in.readString();
        couponType = in.readString();
        // signinAcquire, canAcquireCoupon and isAcquiredCoupon are Strings, so their documented
        // 1/0 values are compared as text; update overwrites the last two.
        signinAcquire = in.readString();
        canAcquireCoupon = in.readString();
        isAcquiredCoupon = in.readString();
        dayCouponCount = in.readInt();
        userDayCouponCount = in.readInt();
        userCouponCount = in.readInt();
        maxNumDay = in.readInt();
        jumpType = in.readString();
        jumpValue = in.readString();
        acquireType = in.readString();
        couponScope = in.readString();
        mpShopName = in.readString();
        couponTypeId = in.readString();
        notSentCouponCount = in.readString();
        suitShopCount = in.readString();
        couponPicUrl = in.readString();
        couponListUrl = in.readString();
        couponDetailUrl = in.readString();
        showOrder = in.readInt();
        contentTextApp = in.readString();
        contentTextPc = in.readString();
        contentTextScreen = in.readString();
        couponShortDesc = in.readString();
        maxNumPerUser = in.readInt();
        maxNumPerUserDay = in.readInt();
        // maxNum is a String while the per-user limits next to it are ints, so it is read with
        // readString here and written with writeString at the same position.
        maxNum = in.readString();
        erCode = in.readString();
        couponChannelType = in.readString();
        siteStore = in.readString();
        produceNum = in.readString();
        acquireFlag = in.readString();
        buttonFlag = in.readString();
        buttonFlagMsg = in.readString();
        receiveFlag = in.readString();
    }

    /**
     * Writes the 47 fields as a flat sequence, strings with writeString and ints with writeInt,
     * and never uses flags. The order here defines the layout that the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponTemplateId);
        dest.writeString(couponName);
        dest.writeString(validType);
        dest.writeString(enableTimeFrom);
        dest.writeString(enableTimeTo);
        dest.writeInt(waitDays);
        dest.writeInt(effectDays);
        dest.writeInt(pointsValue);
        dest.writeString(couponDesc);
        dest.writeString(openTimeFrom);
        dest.writeString(openTimeTo);
        dest.writeString(offsetAmount);
        dest.writeString(couponType);
        dest.writeString(signinAcquire);
        dest.writeString(canAcquireCoupon);
        dest.writeString(isAcquiredCoupon);
        dest.writeInt(dayCouponCount);
        dest.writeInt(userDayCouponCount);
        dest.writeInt(userCouponCount);
        dest.writeInt(maxNumDay);
        dest.writeString(jumpType);
        dest.writeString(jumpValue);
        dest.writeString(acquireType);
        dest.writeString(couponScope);
        dest.writeString(mpShopName);
        dest.writeString(couponTypeId);
        dest.writeString(notSentCouponCount);
        dest.writeString(suitShopCount);
        dest.writeString(couponPicUrl);
        dest.writeString(couponListUrl);
        dest.writeString(couponDetailUrl);
        dest.writeInt(showOrder);
        dest.writeString(contentTextApp);
        dest.writeString(contentTextPc);
        dest.writeString(contentTextScreen);
        dest.writeString(couponShortDesc);
        dest.writeInt(maxNumPerUser);
        dest.writeInt(maxNumPerUserDay);
        dest.writeString(maxNum);
        dest.writeString(erCode);
        dest.writeString(couponChannelType);
        dest.writeString(siteStore);
        dest.writeString(produceNum);
        dest.writeString(acquireFlag);
        dest.writeString(buttonFlag);
        dest.writeString(buttonFlagMsg);
        dest.writeString(receiveFlag);
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getAcquireFlag() {
        return acquireFlag;
    }

    public void setAcquireFlag(String acquireFlag) {
        this.acquireFlag = acquireFlag;
    }

    public String getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(String buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

    public String getButtonFlagMsg() {
        return buttonFlagMsg;
    }

    public void setButtonFlagMsg(String buttonFlagMsg) {
        this.buttonFlagMsg = buttonFlagMsg;
    }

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

    public int getWaitDays() {
        return waitDays;
    }

    public void setWaitDays(int waitDays) {
        this.waitDays = waitDays;
    }

    public int getEffectDays() {
        return effectDays;
    }

    public void setEffectDays(int effectDays) {
        this.effectDays = effectDays;
    }

    public int getPointsValue() {
        return pointsValue;
    }

    public void setPointsValue(int pointsValue) {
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

    public String getCanAcquireCoupon() {
        return canAcquireCoupon;
    }

    public void setCanAcquireCoupon(String canAcquireCoupon) {
        this.canAcquireCoupon = canAcquireCoupon;
    }

    public String getIsAcquiredCoupon() {
        return isAcquiredCoupon;
    }

    public void setIsAcquiredCoupon(String isAcquiredCoupon) {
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

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public String getAcquireType() {
        return acquireType;
    }

    public void setAcquireType(String acquireType) {
        this.acquireType = acquireType;
    }

    public String getCouponScope() {
        return couponScope;
    }

    public void setCouponScope(String couponScope) {
        this.couponScope = couponScope;
    }

    public String getMpShopName() {
        return mpShopName;
    }

    public void setMpShopName(String mpShopName) {
        this.mpShopName = mpShopName;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getNotSentCouponCount() {
        return notSentCouponCount;
    }

    public void setNotSentCouponCount(String notSentCouponCount) {
        this.notSentCouponCount = notSentCouponCount;
    }

    public String getSuitShopCount() {
        return suitShopCount;
    }

    public void setSuitShopCount(String suitShopCount) {
        this.suitShopCount = suitShopCount;
    }

    public String getCouponPicUrl() {
        return couponPicUrl;
    }

    public void setCouponPicUrl(String couponPicUrl) {
        this.couponPicUrl = couponPicUrl;
    }

    public String getCouponListUrl() {
        return couponListUrl;
    }

    public void setCouponListUrl(String couponListUrl) {
        this.couponListUrl = couponListUrl;
    }

    public String getCouponDetailUrl() {
        return couponDetailUrl;
    }

    public void setCouponDetailUrl(String couponDetailUrl) {
        this.couponDetailUrl = couponDetailUrl;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getContentTextApp() {
        return contentTextApp;
    }

    public void setContentTextApp(String contentTextApp) {
        this.contentTextApp = contentTextApp;
    }

    public String getContentTextPc() {
        return contentTextPc;
    }

    public void setContentTextPc(String contentTextPc) {
        this.contentTextPc = contentTextPc;
    }

    public String getContentTextScreen() {
        return contentTextScreen;
    }

    public void setContentTextScreen(String contentTextScreen) {
        this.contentTextScreen = contentTextScreen;
    }

    public String getCouponShortDesc() {
        return couponShortDesc;
    }

    public void setCouponShortDesc(String couponShortDesc) {
        this.couponShortDesc = couponShortDesc;
    }

    public int getMaxNumPerUser() {
        return maxNumPerUser;
    }

    public void setMaxNumPerUser(int maxNumPerUser) {
        this.maxNumPerUser = maxNumPerUser;
    }

    public int getMaxNumPerUserDay() {
        return maxNumPerUserDay;
    }

    public void setMaxNumPerUserDay(int maxNumPerUserDay) {
        this.maxNumPerUserDay = maxNumPerUserDay;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getErCode() {
        return erCode;
    }

    public void setErCode(String erCode) {
        this.erCode = erCode;
    }

    public String getCouponChannelType() {
        return couponChannelType;
    }

    public void setCouponChannelType(String couponChannelType) {
        this.couponChannelType = couponChannelType;
    }

    public String getSiteStore() {
        return siteStore;
    }

    public void setSiteStore(String siteStore) {
        this.siteStore = siteStore;
    }

    public String getProduceNum() {
        return produceNum;
    }

    public void setProduceNum(String produceNum) {
        this.produceNum = produceNum;
    }

    public String getReceiveFlag() {
        return receiveFlag;
    }

    public void setReceiveFlag(String receiveFlag) {
        this.receiveFlag = receiveFlag;
    }

    /**
     * 优惠券更新
     * 按钮状态，0：可用，1：置灰
     */
    public void update(QhCouponBean co){
        // Copies ten fields from co: buttonFlag, the two acquisition flags, maxNum and the two
        // per-user limits, the day and user counts, and receiveFlag. Identity, text, image, jump
        // and validity fields stay as they were, as do acquireFlag and buttonFlagMsg. A refreshed
        // coupon can therefore show a new buttonFlag next to an older buttonFlagMsg. co must not
        // be null, since its getters are called directly. For example, a co with buttonFlag "1"
        // and userDayCouponCount 3 overwrites this coupon's values with "1" and 3, whatever they
        // were before.
        setButtonFlag(co.getButtonFlag());
        setCanAcquireCoupon(co.getCanAcquireCoupon());
        setIsAcquiredCoupon(co.getIsAcquiredCoupon());
        setMaxNum(co.getMaxNum());
        setDayCouponCount(co.getDayCouponCount());
        setMaxNumPerUser(co.getMaxNumPerUser());
        setMaxNumPerUserDay(co.getMaxNumPerUserDay());
        setUserCouponCount(co.getUserCouponCount());
        setUserDayCouponCount(co.getUserDayCouponCount());
        setReceiveFlag(co.getReceiveFlag());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild QhCouponBean instances from a
     * Parcel, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<QhCouponBean> CREATOR = new Creator<QhCouponBean>() {
        @Override
        public QhCouponBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so the read order lives in one place.
            return new QhCouponBean(in);
        }

        @Override
        public QhCouponBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the caller fills
            // them.
            return new QhCouponBean[size];
        }
    };
}
