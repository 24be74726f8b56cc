/*
 * Holds one cart product as a Parcelable. @Expose marks the fields that a Gson instance built to
 * require that annotation will map. Prices, counts and flags stay as strings; getGoodsNumber is
 * the one getter that computes, parsing the count and capping it at the purchase limit. The parcel
 * constructor and writeToParcel must handle the same fields in the same order, and subGoodsList
 * and seleGiftList hold further Goods that are parcelled recursively. CouponData reads many of
 * these getters to build a BLCalcGoods and flips the checked flag through setChecked.
 */
package com.bl.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 *
 * 商品信息
 */

public class Goods implements Cloneable, Parcelable {

    /**
     * memo is never written to or read from the parcel, so a Goods rebuilt from a parcel has memo
     * null.
     */
    public List<String> getMemo() {
        return memo;
    }

    public void setMemo(List<String> memo) {
        this.memo = memo;
    }

    /**
     * updateTime has no setter in this class; apart from JSON mapping, it is filled only by the
     * parcel constructor.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    @Expose
    private List<String>memo;

    @Expose
    private String updateTime;
    /** 商品在购物车中的索引 */
    @Expose
    private String goodsLineNbr;
    /** 购物车ID */
    @Expose
    private String shoppingCartId;
    /** 商品ID */
    @Expose
    private String goodsId;
    /** 统一码 */
    @Expose
    private String comsGoodsCode;
    /** 策略Id */
    @Expose
    private String strategyId;
    /** 商品名称 */
    @Expose
    private String goodsName;
    /** 商品链接 */
    @Expose
    private String goodsUrl;
    /** 商品缩略图 */
    @Expose
    private String goodsPicUrl;
    /**
     * Prices are strings; CouponData converts them with Float.valueOf only when they are
     * non-empty.
     */
    @Expose
    private String originalPrice;
    @Expose
    private String salePrice;
    /** 活动商品必传 */
    @Expose
    private String normalSalePrice;
    /** 活动适用的最低价格 */
    @Expose
    private String promotionPrice;
    /** 活动组ID */
    @Expose
    private String groupId;
    /**
     * Raw count as stored. Read it through getGoodsNumber, which parses it and applies the
     * limitBuySum cap; setGoodsNumber stores text unchanged.
     */
    @Expose
    private String goodsNumber;
    /** 小计价格 */
    @Expose
    private String totalPrice;
    /** 是否自提商品 */
    @Expose
    private String isTakenBySelf;
    /** 1商品价格（销售价） 2批发价商品 5签售价 6预售商品 */
    @Expose
    private String priceType;
    /** 0:全部商品	Type传值：PHYSICAL  虚拟商品	Type传值：COUPON   可叠加商品 Type传值：STACKS   生活黄页商品	Type传值：YELLOW   全球购商品Type传值：D7CS 积分商品	Type传值：INTEGRAL 秒杀 Type传值：SECKILL   心愿购   Type传值：DESIRE   航旅Type传值：TRAVEL   全球购蓝标商品	Type传值：GLOBAL   虚拟秒杀Type传值：VIRTUAL_SECKILL   实体秒杀Type传值：PHYSICAL_SECKILL   蓝券专区商品 Type传值：BLUE_COUPON_AREA   7天退换商品Type传值：PURE_B */
    @Expose
    private String goodsType;
    /** 商品库存状态 */
    @Expose
    private String stockStatus;
    /**
     * 能否预售标志
      0 商品未到预售时间
      1 商品正在预售期内
      2 预售结束，尾款正在支付期内
     */
    @Expose
    private String proSellBit;
    /** 实际库存 */
    @Expose
    private String stor;
    /** 限购总数 */
    @Expose
    private String limitBuySum;
    /** 单人限购数量 */
    @Expose
    private String limitBuyPersonSum;
    /**
     * CouponData copies type and rule into BLCalcGoods as "" when they are empty.
     */
    @Expose
    private String type;
    @Expose
    private String rule;
    @Expose
    private String colourSid;
    @Expose
    private String colourName;
    @Expose
    private String stanName;
    @Expose
    private String stanSid;
    /** Y 该商品支持7天退款*/
    @Expose
    private String if7Refund;
    /** 0:专供全球购,1:专供普通购，2通用 */
    @Expose
    private String globalType;
    /** 1：可售卖 0：不可售卖 */
    @Expose
    private String virtualSellFlag;
    /** 后台分类（生活黄页） */
    @Expose
    private String categoryid;
    /** 勾选状态 */
    @Expose
    private boolean checked;
    /** 店铺ID */
    @Expose
    private String shopSid;
    /** 设备编号(附近购) */
    @Expose
    private String deviceNo;
    /** 商品绑定子商品 */
    @Expose
    private List<Goods> subGoodsList;
    /** 满减活动(1:满减) */
    @Expose
    private String reduceTag;
    /** 满减金额 */
    @Expose
    private double reduceAmout;
    /** 超级满减，加价购商品价格 */
    @Expose
    private String addGoodsPrice;
    /** 可选的赠品列表 */
    @Expose
    private List<Goods> seleGiftList;
    /** 用户已经选赠品数量(单品通用) */
    @Expose
    private String isAllGiftListNum;
    /** 用户已经选单品赠品数量 */
    @Expose
    private String isGiftListNum;
    /**
     * 是否划开(自定义字段)
     *
     * */
    private boolean swipeOpen;
    /** 预售标示(1=预售)*/
    @Expose
    private String preBuyFlag;
    /**立减金额(优惠价)*/
    @Expose
    private String mpReduceMoney;
    /**折扣率*/
    @Expose
    private String discountRate;
    /**定金 */
    @Expose
    private String depositMoney;
    /**尾款 */
    @Expose
    private String finalPaymentMoney;
    /**定金支付时间 */
    @Expose
    private String depositStartTime;

    /** 公司编码 */
    @Expose
    private String comSid;
    @Expose
    private String brandSid;
    @Expose
    private String activeCode;
    @Expose
    private String isNewAdd;
    /** 活动的名称 */
    @Expose
    private String activityTitle;
    /** 活动的颜色 */
    @Expose
    private String activityColor;
    /** 是否是赠品 */
    @Expose
    private String ifGiftGoods;
    /** 破冰活动标示 */
    @Expose
    private boolean isCLFlag;
    /** 是否根据购物体系重新计算的金额 */
    @Expose
    private String showSalePrice;
    /** 活动规则 */
    @Expose
    private String activityRuleForProm;
    /** 活动条件(MM 满减 MH满赠 MZ满折 MJ满加 MT推荐搭配) */
    @Expose
    private String activityTypeForProm;
    /**
     * Returned by getKdjShopId, which CouponData uses as the BLCalcGoods shop id.
     */
    @Expose
    private String kdjShopId;
    @Expose
    private String storeIndustrySid;
    /**
     * Exposed through getBlad.
     */
    @Expose
    private String bl_ad;
    @Expose
    private String kdjmerchantID;
    /** 属性列表 */
    @Expose
    private List<Attr> attrList;
    /** 商品下所有赠品集合 */
    @Expose
    private List<BLGiftInfo> giftInfoList;
    /**
     * popDetails, attrList and giftInfoList have getters but are not parcelled, so they are null
     * on a copy rebuilt from a parcel.
     */
    @Expose
    private List<PopDetail> popDetails;

    private boolean isSelectWhenModify = false;

    public boolean isSelectWhenModify() {
        return isSelectWhenModify;
    }

    public void setSelectWhenModify(boolean selectWhenModify) {
        isSelectWhenModify = selectWhenModify;
    }

    /**
     * Copied unchanged into BLCalcGoods by CouponData.
     */
    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public String getBlad() {
        return bl_ad;
    }

    public String getKdjShopId() {
        return kdjShopId;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    /**
     * stor is passed unchanged into BLCalcGoods by CouponData.
     */
    public void setStor(String stor) {
        this.stor = stor;
    }

    public String getActivityTypeForProm() {
        return activityTypeForProm;
    }

    public String getActivityRuleForProm() {
        return activityRuleForProm;
    }

    public String getShowSalePrice() {
        return showSalePrice;
    }

    /**
     * Stored as a boolean and parcelled as a single byte, like checked, swipeOpen and
     * isSelectWhenModify.
     */
    public boolean isCLFlag() {
        return isCLFlag;
    }

    public String getIfGiftGoods() {
        return ifGiftGoods;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityColor() {
        return activityColor;
    }

    public String getIsNewAdd() {
        return isNewAdd;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public String getPreBuyFlag() {
        return preBuyFlag;
    }

    public String getMpReduceMoney() {
        return mpReduceMoney;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public String getFinalPaymentMoney() {
        return finalPaymentMoney;
    }

    public String getDepositStartTime() {
        return depositStartTime;
    }

    public String getStrategyId() {
        return strategyId;
    }

    /**
     * Returns the live list field, not a copy; its Goods are parcelled with this class's CREATOR.
     */
    public List<Goods> getSeleGiftList() {
        return seleGiftList;
    }

    public String getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public String getReduceTag() {
        return reduceTag;
    }

    /**
     * reduceAmout is the only double among the scalar fields, so it is parcelled with writeDouble
     * and readDouble rather than as a string.
     */
    public double getReduceAmout() {
        return reduceAmout;
    }

    /**
     * Returns the live field, so changes through the returned list affect this Goods and, after
     * clone, the copy as well.
     */
    public List<Goods> getSubGoodsList() {
        return subGoodsList;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public boolean isSwipeOpen() {
        return swipeOpen;
    }

    public void setSwipeOpen(boolean swipeOpen) {
        this.swipeOpen = swipeOpen;
    }

    public String getShopSid() {
        return shopSid;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public List<Attr> getAttrList() {
        return attrList;
    }

    /**
     * CouponData.change(Goods) turns this value into the string "true" or "false", and
     * CouponData.change(String, boolean) sets it through setChecked.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getGlobalType() {// 0:专供全球购,1:专供普通购，2通用
        return globalType;
    }

    public String getVirtualSellFlag() {
        return virtualSellFlag;
    }

    /**
     * 获取商品赠品列表
     */
    public List<BLGiftInfo> getGiftInfoList() {
        return giftInfoList;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getNormalSalePrice() {
        return normalSalePrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Parses goodsNumber on every call and caps it at limitBuySum when the limit is positive.
     * Count "5" with limit "3" returns "3"; a limit of "0" or "" returns "5"; a limit of "8"
     * returns "5". A null or non-numeric goodsNumber, or a non-empty non-numeric limitBuySum,
     * throws NumberFormatException.
     */
    public String getGoodsNumber() {

        int number = Integer.parseInt(goodsNumber);

        if (!TextUtils.isEmpty(limitBuySum)) {
            int limit = Integer.parseInt(limitBuySum);
            if (limit > 0 && limit < number) {
                number = limit;
            }
        }

        // The result is re-rendered from the int, so a stored "05" comes back as "5".
        return "" + number;
    }

    public String getIsTakenBySelf() {
        return isTakenBySelf;
    }

    /**
     * 1商品价格（销售价） 2批发价商品 5签售价 6预售商品
     */
    public String getPriceType() {
        return priceType;
    }

    /**
     * 0:全部商品, 虚拟商品/可叠加商品/生活黄页商品/全球购商品/积分商品/秒杀商品/心愿购/航旅/全球购蓝标/虚拟秒杀/实体秒杀
     */
    public String getGoodsType() {
        return goodsType;
    }



    public String getProSellBit() {
        return proSellBit;
    }

    public String getStor() {
        return stor;
    }

    public String getLimitBuySum() {
        return limitBuySum;
    }

    public String getType() {
        return type;
    }

    public String getRule() {
        return rule;
    }

    public List<PopDetail> getPopDetails() {
        return popDetails;
    }

    /**
     * Stores the text as given; the limitBuySum cap is applied only when the value is read.
     */
    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    /**
     * Shallow copy via Object.clone: strings and primitives are copied, but subGoodsList,
     * seleGiftList and the other lists stay shared with the original. Any exception is swallowed
     * and null is returned.
     */
    @Override
    public Goods clone() {

        Goods goods = null;

        try {
            goods = (Goods) super.clone();
        } catch (Exception e) {

        }
        return goods;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; each boolean comes back from a
     * single byte, where any non-zero value means true. A new field must go at the same position
     * in both methods.
     */
    protected Goods(Parcel in) {
        goodsLineNbr = in.readString();
        shoppingCartId = in.readString();
        goodsId = in.readString();
        comsGoodsCode = in.readString();
        strategyId = in.readString();
        goodsName = in.readString();
        goodsUrl = in.readString();
        goodsPicUrl = in.readString();
        originalPrice = in.readString();
        salePrice = in.readString();
        normalSalePrice = in.readString();
        promotionPrice = in.readString();
        groupId = in.readString();
        goodsNumber = in.readString();
        totalPrice = in.readString();
        isTakenBySelf = in.readString();
        priceType = in.readString();
        goodsType = in.readString();
        stockStatus = in.readString();
        proSellBit = in.readString();
        stor = in.readString();
        limitBuySum = in.readString();
        limitBuyPersonSum = in.readString();
        type = in.readString();
        rule = in.readString();
        colourSid = in.readString();
        colourName = in.readString();
        stanName = in.readString();
        stanSid = in.readString();
        if7Refund = in.readString();
        globalType = in.readString();
        virtualSellFlag = in.readString();
        categoryid = in.readString();
        checked = in.readByte() != 0;
        shopSid = in.readString();
        deviceNo = in.readString();
        // Nested goods lists are rebuilt with this class's CREATOR to match writeTypedList on the
        // write side; a null list comes back as null.
        subGoodsList = in.createTypedArrayList(CREATOR);
        reduceTag = in.readString();
        reduceAmout = in.readDouble();
        addGoodsPrice = in.readString();
        seleGiftList = in.createTypedArrayList(CREATOR);
        isAllGiftListNum = in.readString();
        isGiftListNum = in.readString();
        swipeOpen = in.readByte() != 0;
        preBuyFlag = in.readString();
        mpReduceMoney = in.readString();
        discountRate = in.readString();
        depositMoney = in.readString();
        finalPaymentMoney = in.readString();
        depositStartTime = in.readString();
        comSid = in.readString();
        brandSid = in.readString();
        activeCode = in.readString();
        isNewAdd = in.readString();
        activityTitle = in.readString();
        activityColor = in.readString();
        ifGiftGoods = in.readString();
        isCLFlag = in.readByte() != 0;
        showSalePrice = in.readString();
        activityRuleForProm = in.readString();
        activityTypeForProm = in.readString();
        kdjShopId = in.readString();
        storeIndustrySid = in.readString();
        bl_ad = in.readString();
        kdjmerchantID = in.readString();
        // updateTime and isSelectWhenModify come last because writeToParcel appends them after
        // kdjmerchantID.
        updateTime=in.readString();
        isSelectWhenModify = in.readByte() != 0;
    }

    /**
     * Used by Android to recreate Goods from a parcel, and passed explicitly to
     * createTypedArrayList for the nested lists.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsLineNbr);
        dest.writeString(shoppingCartId);
        dest.writeString(goodsId);
        dest.writeString(comsGoodsCode);
        dest.writeString(strategyId);
        dest.writeString(goodsName);
        dest.writeString(goodsUrl);
        dest.writeString(goodsPicUrl);
        dest.writeString(originalPrice);
        dest.writeString(salePrice);
        dest.writeString(normalSalePrice);
        dest.writeString(promotionPrice);
        dest.writeString(groupId);
        dest.writeString(goodsNumber);
        dest.writeString(totalPrice);
        dest.writeString(isTakenBySelf);
        dest.writeString(priceType);
        dest.writeString(goodsType);
        dest.writeString(stockStatus);
        dest.writeString(proSellBit);
        dest.writeString(stor);
        dest.writeString(limitBuySum);
        dest.writeString(limitBuyPersonSum);
        dest.writeString(type);
        dest.writeString(rule);
        dest.writeString(colourSid);
        dest.writeString(colourName);
        dest.writeString(stanName);
        dest.writeString(stanSid);
        dest.writeString(if7Refund);
        dest.writeString(globalType);
        dest.writeString(virtualSellFlag);
        dest.writeString(categoryid);
        // Booleans are written as 1 or 0 bytes, and the constructor reads them back by comparing
        // with 0.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(shopSid);
        dest.writeString(deviceNo);
        // writeTypedList writes each element's fields without a class name, which is why the
        // constructor must name CREATOR when it reads the list back.
        dest.writeTypedList(subGoodsList);
        dest.writeString(reduceTag);
        dest.writeDouble(reduceAmout);
        dest.writeString(addGoodsPrice);
        dest.writeTypedList(seleGiftList);
        dest.writeString(isAllGiftListNum);
        dest.writeString(isGiftListNum);
        dest.writeByte((byte) (swipeOpen ? 1 : 0));
        dest.writeString(preBuyFlag);
        dest.writeString(mpReduceMoney);
        dest.writeString(discountRate);
        dest.writeString(depositMoney);
        dest.writeString(finalPaymentMoney);
        dest.writeString(depositStartTime);
        dest.writeString(comSid);
        dest.writeString(brandSid);
        dest.writeString(activeCode);
        dest.writeString(isNewAdd);
        dest.writeString(activityTitle);
        dest.writeString(activityColor);
        dest.writeString(ifGiftGoods);
        dest.writeByte((byte) (isCLFlag ? 1 : 0));
        dest.writeString(showSalePrice);
        dest.writeString(activityRuleForProm);
        dest.writeString(activityTypeForProm);
        dest.writeString(kdjShopId);
        dest.writeString(storeIndustrySid);
        dest.writeString(bl_ad);
        dest.writeString(kdjmerchantID);
        dest.writeString(updateTime);
        // The final value in the parcel; anything appended after it must also be read after
        // isSelectWhenModify in the constructor.
        dest.writeByte((byte) (isSelectWhenModify?1:0));
    }


}
