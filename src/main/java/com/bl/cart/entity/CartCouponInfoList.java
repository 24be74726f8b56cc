/*
 * Describes one coupon entry in the cart, with its prices, thresholds, dates and flags all held as
 * Strings, and passes it between Android components through Parcel. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must write and read the twenty fields in one shared
 * sequence. update copies only buttonFlag from a CartCouponBean, so a refreshed coupon bean can
 * change the button state of a cart entry without touching its prices or dates.
 */
package com.bl.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CartCouponInfoList implements Parcelable {
    private String cipher;
    private String buttonFlag;
    private String couponName;
    private String couponTemplateId;
    private String currPrice;//现价
    /**
     * A String here, while the field of the same name in CartCouponBean is an int, so values moved
     * between the two types need conversion.
     */
    private String effectDays;
    private String enableTimeFrom;
    private String enableTimeTo;
    private String goodsInfo;
    private String meetAmount;
    /**
     * Declared before needPrice, but needPrice comes first in the parcel sequence; the declaration
     * order does not show the parcel order.
     */
    private String offsetAmount;//减扣金额
    private String needPrice;
    private String oriPrice;//原价
    private String openTimeFrom;
    private String isCheckedNum;
    private String jumpType;
    private String jumpValue;
    private String openTimeTo;
    private String validType;
    private String waitDays;

    /**
     * The only declared constructor takes a Parcel, so code cannot call new without one. Each
     * readString must sit at the same position as its writeString in writeToParcel, or all later
     * fields receive shifted values.
     */
    public CartCouponInfoList(Parcel in) {
        cipher = in.readString();
        buttonFlag = in.readString();
        couponName = in.readString();
        couponTemplateId = in.readString();
        currPrice = in.readString();
        effectDays = in.readString();
        enableTimeFrom = in.readString();
        enableTimeTo = in.readString();
        goodsInfo = in.readString();
        meetAmount = in.readString();
        // needPrice is read before offsetAmount, matching the write order rather than the
        // declaration order.
        needPrice = in.readString();
        offsetAmount = in.readString();
        oriPrice = in.readString();
        openTimeFrom = in.readString();
        isCheckedNum = in.readString();
        jumpType = in.readString();
        jumpValue = in.readString();
        openTimeTo = in.readString();
        validType = in.readString();
        // waitDays is the last value; a new field must be appended at the end of both sequences.
        waitDays = in.readString();
    }


    /**
     * Android looks up this public static field by the exact name CREATOR when unparcelling;
     * renaming it breaks reconstruction.
     */
    public static final Creator<CartCouponInfoList> CREATOR = new Creator<CartCouponInfoList>() {
        @Override
        public CartCouponInfoList createFromParcel(Parcel in) {
            return new CartCouponInfoList(in);
        }

        @Override
        public CartCouponInfoList[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new CartCouponInfoList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cipher);
        parcel.writeString(buttonFlag);
        parcel.writeString(couponName);
        parcel.writeString(couponTemplateId);
        parcel.writeString(currPrice);
        parcel.writeString(effectDays);
        parcel.writeString(enableTimeFrom);
        parcel.writeString(enableTimeTo);
        parcel.writeString(goodsInfo);
        parcel.writeString(meetAmount);
        // needPrice is written before offsetAmount, and the constructor reads them in that same
        // order.
        parcel.writeString(needPrice);
        parcel.writeString(offsetAmount);
        parcel.writeString(oriPrice);
        parcel.writeString(openTimeFrom);
        parcel.writeString(isCheckedNum);
        parcel.writeString(jumpType);
        parcel.writeString(jumpValue);
        parcel.writeString(openTimeTo);
        parcel.writeString(validType);
        parcel.writeString(waitDays);
    }


    /**
     * The declared return type is Object although the field is a String, so callers need a cast to
     * call String methods on it; getEffectDays, getGoodsInfo, getJumpValue and getWaitDays do the
     * same.
     */
    public Object getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(String buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    /**
     * Returns Object; the value is always the String field or null.
     */
    public Object getEffectDays() {
        return effectDays;
    }

    public void setEffectDays(String effectDays) {
        this.effectDays = effectDays;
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

    public Object getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getMeetAmount() {
        return meetAmount;
    }

    public void setMeetAmount(String meetAmount) {
        this.meetAmount = meetAmount;
    }

    public String getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(String offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public String getNeedPrice() {
        return needPrice;
    }

    public void setNeedPrice(String needPrice) {
        this.needPrice = needPrice;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getOpenTimeFrom() {
        return openTimeFrom;
    }

    public void setOpenTimeFrom(String openTimeFrom) {
        this.openTimeFrom = openTimeFrom;
    }

    public String getIsCheckedNum() {
        return isCheckedNum;
    }

    public void setIsCheckedNum(String isCheckedNum) {
        this.isCheckedNum = isCheckedNum;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public Object getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public String getOpenTimeTo() {
        return openTimeTo;
    }

    public void setOpenTimeTo(String openTimeTo) {
        this.openTimeTo = openTimeTo;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public Object getWaitDays() {
        return waitDays;
    }

    public void setWaitDays(String waitDays) {
        this.waitDays = waitDays;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies only buttonFlag from the given CartCouponBean and leaves the other nineteen fields as
     * they were. A null bean throws NullPointerException, and a null buttonFlag in bean replaces
     * the current one.
     */
    public void update(CartCouponBean bean){
        setButtonFlag(bean.getButtonFlag());
    }
}
