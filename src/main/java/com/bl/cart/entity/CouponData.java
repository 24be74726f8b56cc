/*
 * Holds one group of cart coupon data and passes it between Android components as a Parcelable;
 * each Coupon carries the cart Goods it applies to. The parcel constructors and writeToParcel
 * methods of CouponData, Coupon and Goods each handle their fields in one fixed order, so the
 * nested coupon and goods lists rebuild correctly only while those orders match. change(String,
 * boolean) walks every coupon's goods and sets the checked flag on each item whose id plus line
 * number equals a key. The private change(Goods) copies one Goods into a BLCalcGoods and turns its
 * string prices and count into numbers.
 */
package com.bl.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CouponData implements Parcelable {

    /**
     * The amounts here are kept as the strings they arrive in, so any arithmetic on them needs
     * parsing first.
     */
    public String showOrderAmount;
    public String groupId;
    public String deliveryCharge;
    public String freightDiscount;
    public String ticketMoney;
    public String checked;      //用户手动勾选的优惠券还是非勾选状态

    /**
     * Elements are Coupon objects; writeList stores each with its Parcelable class name, and
     * readArrayList in the constructor rebuilds them from that name.
     */
    public List<Coupon> cartCouponInfoList;

    /**
     * One coupon entry: amounts, dates and flags stay as raw strings, and goodsList holds the cart
     * items that change(String, boolean) updates.
     */
    public static class Coupon implements Parcelable{

        public List<Goods> goodsList;
        public String offsetAmount;
        public String buttonFlag;  // 2 箭头显示在优惠券（跳转 & 调用） 4箭头显示在优惠券上面（提示用）
        public String needPrice;
        public String couponTemplateId;
        public String couponName;
        public String enableTimeTo;
        public String openTimeTo;
        public String oriPrice;
        public String meetAmount;
        public String openTimeFrom;
        public String currPrice;
        public String enableTimeFrom;
        public String isCheckedNum;  // "": 未选中, "1": 红色勾选框, "2": 蓝色勾选框
        public String jumpType;      // 1. URL 2. 点击事件
        public String jumpValue;
        public String effectDays;

        /** 有效类型 director：领取日起指定天数内有效 ，  area：领取日 至 到期日有效*/
        public String validType;
        /** 有效类型为director时，领取日起指定天数内有效 */
        public String waitDays;

        /**
         * Reads fields in exactly the order writeToParcel writes them, including waitDays before
         * validType, which is the reverse of their declaration order. A new field must be read and
         * written at the same position in both methods.
         */
        protected Coupon(Parcel in) {
            offsetAmount = in.readString();
            buttonFlag = in.readString();
            needPrice = in.readString();
            couponTemplateId = in.readString();
            couponName = in.readString();
            enableTimeTo = in.readString();
            openTimeTo = in.readString();
            oriPrice = in.readString();
            meetAmount = in.readString();
            openTimeFrom = in.readString();
            currPrice = in.readString();
            enableTimeFrom = in.readString();
            isCheckedNum = in.readString();
            jumpType = in.readString();
            jumpValue = in.readString();
            effectDays = in.readString();
            waitDays = in.readString();
            validType = in.readString();
            // goodsList is read last because it is written last; its Goods elements are recreated
            // through their own CREATOR, found via this class's loader.
            goodsList = in.readArrayList(getClass().getClassLoader());
        }


        /**
         * Android looks up this static field by name to rebuild Coupon objects, including the ones
         * inside CouponData's list.
         */
        public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel in) {
                return new Coupon(in);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(offsetAmount);
            dest.writeString(buttonFlag);
            dest.writeString(needPrice);
            dest.writeString(couponTemplateId);
            dest.writeString(couponName);
            dest.writeString(enableTimeTo);
            dest.writeString(openTimeTo);
            dest.writeString(oriPrice);
            dest.writeString(meetAmount);
            dest.writeString(openTimeFrom);
            dest.writeString(currPrice);
            dest.writeString(enableTimeFrom);
            dest.writeString(isCheckedNum);
            dest.writeString(jumpType);
            dest.writeString(jumpValue);
            dest.writeString(effectDays);
            dest.writeString(waitDays);
            dest.writeString(validType);
            // writeList records each Goods with its class name, which is what lets readArrayList
            // in the constructor recreate them.
            dest.writeList(goodsList);
        }
    }

    /**
     * 修改对应的商品对应勾选状态
     * @param goodsKey goodsid + goodsLineNbr
     * @param checked 是否勾选
     */
    public void change(@NotNull String goodsKey, boolean checked) {

        //优惠券勾选取消 修改优惠券对应子商品的勾选状态
        if (cartCouponInfoList == null || cartCouponInfoList.size() == 0) {
            // Returns with nothing changed when there is no coupon list or the list is empty.
            return;
        }

        // Does not stop at the first match: the same goods key can appear under several coupons,
        // and every occurrence is set.
        for (Coupon coupon : cartCouponInfoList) {
            if (coupon.goodsList == null) {
                continue;
            }
            for (Goods goods : coupon.goodsList) {
                // The key is goodsId followed directly by goodsLineNbr with no separator, so
                // goodsId "1001" with line number "2" matches the key "10012"; a null part is
                // concatenated as the text "null".
                if (TextUtils.equals(goods.getGoodsId() + "" + goods.getGoodsLineNbr(), goodsKey)) {
                    goods.setChecked(checked);
                }
            }
        }
    }


    /**
     * Builds a BLCalcGoods from one Goods: checked becomes the string "true" or "false"; type,
     * rule, picture URL and line number become "" when empty; the remaining values are copied as
     * the getters return them.
     */
    private BLCalcGoods change(Goods goods) {
        BLCalcGoods blCalcGoods = new BLCalcGoods();
        blCalcGoods.setChecked(goods.getChecked()?"true":"false");
        blCalcGoods.setCLFlag(goods.isCLFlag());
        blCalcGoods.setGoodsId(goods.getGoodsId());
        blCalcGoods.setGoodsName(goods.getGoodsName());
        blCalcGoods.setType(TextUtils.isEmpty(goods.getType())?"":goods.getType());
        blCalcGoods.setRule(TextUtils.isEmpty(goods.getRule())?"":goods.getRule());
        blCalcGoods.setGoodsPicUrl(TextUtils.isEmpty(goods.getGoodsPicUrl())?"":goods.getGoodsPicUrl());
        blCalcGoods.setGoodsLineNbr(TextUtils.isEmpty(goods.getGoodsLineNbr())?"":goods.getGoodsLineNbr());
        blCalcGoods.setIfGiftGoods(goods.getIfGiftGoods());
        blCalcGoods.setKdjmerchantID(goods.getKdjmerchantID());
        blCalcGoods.setShoppingCartId(goods.getShoppingCartId());
        // Goods exposes the shop id as kdjShopId, and that value is passed on as the BLCalcGoods
        // shop id.
        blCalcGoods.setShopId(goods.getKdjShopId());
        blCalcGoods.setStoreIndustrySid(goods.getStoreIndustrySid());
        // Prices and the count are converted only when non-empty, so an empty value leaves that
        // BLCalcGoods field as it started. A non-numeric string makes Float.valueOf or
        // Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(goods.getOriginalPrice())) {
            blCalcGoods.setOriginalPrice(Float.valueOf(goods.getOriginalPrice()));
        }
        if (!TextUtils.isEmpty(goods.getSalePrice())) {
            blCalcGoods.setSalePrice(Float.valueOf(goods.getSalePrice()));
        }
        // getGoodsNumber returns the quantity already capped by limitBuySum. It parses goodsNumber
        // itself, so a null or non-numeric count throws before this emptiness check is reached.
        if (!TextUtils.isEmpty(goods.getGoodsNumber())) {
            blCalcGoods.setGoodsNumber(Integer.valueOf(goods.getGoodsNumber()));
        }
        if (!TextUtils.isEmpty(goods.getActivityTitle())) {
            blCalcGoods.setActivityTitle(goods.getActivityTitle());
        }
        if (!TextUtils.isEmpty(goods.getActivityColor())) {
            blCalcGoods.setActivityColor(goods.getActivityColor());
        }
        blCalcGoods.setReduceAmout(goods.getReduceAmout());
        blCalcGoods.setActiveCode(goods.getActiveCode());
        blCalcGoods.setNormalSalePrice(goods.getNormalSalePrice());
        blCalcGoods.setPromotionPrice(goods.getPromotionPrice());
        blCalcGoods.setPriceType(goods.getPriceType());
        blCalcGoods.setStor(goods.getStor());
        blCalcGoods.setProSellBit(goods.getProSellBit());
        blCalcGoods.setLimitBuySum(goods.getLimitBuySum());
        blCalcGoods.setLimitBuyPersonSum(goods.getLimitBuyPersonSum());
        blCalcGoods.setGroupId(goods.getGroupId());
        blCalcGoods.setPreBuyFlag(goods.getPreBuyFlag());
        blCalcGoods.setMpReduceMoney(goods.getMpReduceMoney());
        blCalcGoods.setDiscountRate(goods.getDiscountRate());
        blCalcGoods.setDepositMoney(goods.getDepositMoney());
        blCalcGoods.setFinalPaymentMoney(goods.getFinalPaymentMoney());
        blCalcGoods.setDepositStartTime(goods.getDepositStartTime());
        blCalcGoods.setActivityRuleForProm(goods.getActivityRuleForProm());
        blCalcGoods.setActivityTypeForProm(goods.getActivityTypeForProm());
        return blCalcGoods;
    }


    /**
     * Mirrors writeToParcel below: the six strings in declaration order, then the coupon list.
     */
    protected CouponData(Parcel in) {
        showOrderAmount = in.readString();
        groupId = in.readString();
        deliveryCharge = in.readString();
        freightDiscount = in.readString();
        ticketMoney = in.readString();
        checked = in.readString();
        // The Coupon and Goods classes must be reachable from this loader for the list elements to
        // be recreated.
        cartCouponInfoList = in.readArrayList(getClass().getClassLoader());
    }

    /**
     * Android finds this field by name when it recreates CouponData from a parcel.
     */
    public static final Creator<CouponData> CREATOR = new Creator<CouponData>() {
        @Override
        public CouponData createFromParcel(Parcel in) {
            return new CouponData(in);
        }

        @Override
        public CouponData[] newArray(int size) {
            return new CouponData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showOrderAmount);
        dest.writeString(groupId);
        dest.writeString(deliveryCharge);
        dest.writeString(freightDiscount);
        dest.writeString(ticketMoney);
        dest.writeString(checked);
        // Written last, matching the constructor, which reads the list after the six strings.
        dest.writeList(cartCouponInfoList);
    }
}
