/*
 * Holds one coupon's details and the current user's claim state as plain fields, and carries them
 * between Android components through Parcel. Serialization is split across two places that must
 * agree. writeToParcel writes every field in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so adding, removing or reordering a
 * field means changing both. The no-argument constructor leaves int fields at 0 and String fields
 * null. update refreshes only the claim counters and flags from a newer bean and keeps the rest,
 * such as names, dates and image addresses, as they were.
 */
package com.bl.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance travel inside an Intent or Bundle, where the receiver
 * gets a new object rebuilt from the written values rather than the same reference.
 */
public class CartCouponBean implements Parcelable {
    private String couponTemplateId;//优惠券模板ID
    private String couponName;//优惠券名称
    private String validType;//有效期类型
    private String enableTimeFrom;//有效期起始时间
    private String enableTimeTo;//有效期结束时间
    /**
     * The day and limit counts below are ints and default to 0 when never set, while several other
     * counts further down are Strings and default to null, so a missing value looks different
     * depending on the field.
     */
    private int waitDays;//优惠券获取后/几天内生效
    private int effectDays;//生效时间X天后/时失效（小时/天）
    private int pointsValue;//优惠券价值（积分）
    private String couponDesc;//优惠券使用介绍
    private String openTimeFrom;//提交时间起
    private String openTimeTo;//提交时间止
    /**
     * Kept as a String, so any arithmetic on the amount needs parsing first, and a null or
     * non-numeric value must be handled by the caller.
     */
    private String offsetAmount;//减免金额
    private String couponType;//优惠券类型
    private String signinAcquire ;//是否打卡获得
    private String canAcquireCoupon;//是否可以领取
    private String isAcquiredCoupon;//是否已领取
    private int dayCouponCount;//每天配发量
    private int userDayCouponCount;//用户每天领取
    private int userCouponCount;//用户优惠券领取上限
    private int maxNumDay;//每天最大可发放量
    private String jumpType;//跳转类型
    private String jumpValue;//跳转参数
    private String acquireType;//收券类型
    private String couponScope;//优惠券使用范围
    private String mpShopName;//店铺名称
    private String couponTypeId;//优惠券分类ID
    /**
     * Unlike dayCouponCount and maxNumDay, this count is a String, so it can be null where those
     * ints would read 0.
     */
    private String notSentCouponCount;//今日库存量
    private String suitShopCount;//适用门店数量
    private String couponPicUrl;//图片地址
    private String couponListUrl;//优惠券列表显示图片
    private String couponDetailUrl;//优惠券详情显示图片
    private int showOrder;//排列优先级
    private String contentTextApp;//描述文案APP
    private String contentTextPc;//描述文案PC
    private String contentTextScreen;//描述文案点餐屏
    private String couponShortDesc;//优惠券描述（短）
    private int maxNumPerUser;//每人限领
    private int maxNumPerUserDay;//每人每天限领
    /**
     * A String, while the per-user limits just above are ints; update copies both kinds as they
     * are.
     */
    private String maxNum;//总库存量

    private String couponChannelType;//适用渠道
    private String siteStore;//适用门店
    private String produceNum;//总领取量
    /**
     * Declared after the channel fields but written and read immediately after maxNum in the
     * parcel sequence, so its place in the file does not show its place in the parcel.
     */
    private String  erCode;

    private String acquireFlag;//编辑领取标识
    private String buttonFlag;//领取按钮标识
    private String buttonFlagMsg;//用于领取券之后，弹出按钮文字
    /**
     * The last value in both parcel sequences and one of the fields update refreshes.
     */
    private String receiveFlag;//可领取次数

    /**
     * A Parcel stores values without names, so each read here must match the type and position of
     * the matching write in writeToParcel. One missed or swapped line shifts every later value,
     * for example reading an int where a String was written, which yields wrong data for all
     * fields after it.
     */
    protected CartCouponBean(Parcel in) {
        couponTemplateId = in.readString();
        couponName = in.readString();
        validType = in.readString();
        enableTimeFrom = in.readString();
        enableTimeTo = in.readString();
        // These three were written with writeInt, so they must be read with readInt at this exact
        // point, not readString.
        waitDays = in.readInt();
        effectDays = in.readInt();
        pointsValue = in.readInt();
        couponDesc = in.readString();
        openTimeFrom = in.readString();
        openTimeTo = in.readString();
        offsetAmount = in.readString();
        couponType = in.readString();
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
        // maxNum is followed directly by erCode, mirroring writeToParcel, not by the declaration
        // order of the fields.
        maxNum = in.readString();
        erCode = in.readString();
        couponChannelType = in.readString();
        siteStore = in.readString();
        produceNum = in.readString();
        acquireFlag = in.readString();
        buttonFlag = in.readString();
        buttonFlagMsg = in.readString();
        // Any new field appended here must also be appended at the end of writeToParcel, or every
        // older parcel reads past its end.
        receiveFlag = in.readString();
    }


    /**
     * Leaves every int at 0 and every String at null until the setters fill them.
     */
    public CartCouponBean() {

    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild a
     * CartCouponBean from a Parcel; renaming it or making it non-public breaks unparcelling.
     */
    public static final Creator<CartCouponBean> CREATOR = new Creator<CartCouponBean>() {
        @Override
        public CartCouponBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the field sequence lives in one place on the
            // read side.
            return new CartCouponBean(in);
        }

        @Override
        public CartCouponBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new CartCouponBean[size];
        }
    };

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

    /**
     * Acquire and acquired states are Strings, not booleans, so checks on them are string
     * comparisons and a null means the value was never set.
     */
    public String getCanAcquireCoupon() {
        return canAcquireCoupon;
    }

    public void setCanAcquireCoupon(String canAcquireCoupon) {
        this.canAcquireCoupon = canAcquireCoupon;
    }

    /**
     * Refreshed by update together with canAcquireCoupon and buttonFlag.
     */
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

    /**
     * Returns the String total stock; the per-user limits read through the getters above are ints,
     * so mixing them needs parsing.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(couponTemplateId);
        parcel.writeString(couponName);
        parcel.writeString(validType);
        parcel.writeString(enableTimeFrom);
        parcel.writeString(enableTimeTo);
        // Written as ints to match the readInt calls at the same position in the constructor.
        parcel.writeInt(waitDays);
        parcel.writeInt(effectDays);
        parcel.writeInt(pointsValue);
        parcel.writeString(couponDesc);
        parcel.writeString(openTimeFrom);
        parcel.writeString(openTimeTo);
        parcel.writeString(offsetAmount);
        parcel.writeString(couponType);
        parcel.writeString(signinAcquire);
        parcel.writeString(canAcquireCoupon);
        parcel.writeString(isAcquiredCoupon);
        parcel.writeInt(dayCouponCount);
        parcel.writeInt(userDayCouponCount);
        parcel.writeInt(userCouponCount);
        parcel.writeInt(maxNumDay);
        parcel.writeString(jumpType);
        parcel.writeString(jumpValue);
        parcel.writeString(acquireType);
        parcel.writeString(couponScope);
        parcel.writeString(mpShopName);
        parcel.writeString(couponTypeId);
        parcel.writeString(notSentCouponCount);
        parcel.writeString(suitShopCount);
        parcel.writeString(couponPicUrl);
        parcel.writeString(couponListUrl);
        parcel.writeString(couponDetailUrl);
        parcel.writeInt(showOrder);
        parcel.writeString(contentTextApp);
        parcel.writeString(contentTextPc);
        parcel.writeString(contentTextScreen);
        parcel.writeString(couponShortDesc);
        parcel.writeInt(maxNumPerUser);
        parcel.writeInt(maxNumPerUserDay);
        parcel.writeString(maxNum);
        // erCode follows maxNum here as well; keep these two in step with the constructor.
        parcel.writeString(erCode);
        parcel.writeString(couponChannelType);
        parcel.writeString(siteStore);
        parcel.writeString(produceNum);
        parcel.writeString(acquireFlag);
        parcel.writeString(buttonFlag);
        parcel.writeString(buttonFlagMsg);
        // Last write; anything appended after it must be read last in the constructor.
        parcel.writeString(receiveFlag);
    }

    /**
     * Copies ten claim-related values from bean onto this one: buttonFlag, canAcquireCoupon,
     * isAcquiredCoupon, maxNum, dayCouponCount, maxNumPerUser, maxNumPerUserDay, userCouponCount,
     * userDayCouponCount and receiveFlag. Everything else, including buttonFlagMsg and
     * acquireFlag, keeps its old value. A null bean throws NullPointerException at the first
     * getter.
     */
    public void update(CartCouponBean bean){
        // Values are copied as they stand, with no null or zero check, so a null String in bean
        // replaces a non-null one here.
        setButtonFlag(bean.getButtonFlag());
        setCanAcquireCoupon(bean.getCanAcquireCoupon());
        setIsAcquiredCoupon(bean.getIsAcquiredCoupon());
        setMaxNum(bean.getMaxNum());
        // The int counts are copied the same way, so if bean has dayCouponCount 0 this bean's
        // becomes 0 even if it was 5 before.
        setDayCouponCount(bean.getDayCouponCount());
        setMaxNumPerUser(bean.getMaxNumPerUser());
        setMaxNumPerUserDay(bean.getMaxNumPerUserDay());
        setUserCouponCount(bean.getUserCouponCount());
        setUserDayCouponCount(bean.getUserDayCouponCount());
        // receiveFlag is the last of the ten refreshed values; the earlier setters have already
        // run, so a failure here leaves the first nine updated.
        setReceiveFlag(bean.getReceiveFlag());
    }

}
