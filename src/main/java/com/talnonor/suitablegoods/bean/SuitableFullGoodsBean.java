/*
 * Mirrors one goods line of a full cart response, with its prices, delivery, tax, limits and
 * promotions. Nearly every value is a String, so numbers and flags arrive as text and a missing
 * key leaves null. Only checked and pricechange are booleans, which default to false. A list of
 * these sits in SuitableFullInfoBean.goodsList.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableFullGoodsBean {
    public String basketProm;
    public String brandName;
    public String brandSid;
    public String capacity;
    public String categoryBackIds;
    public String categoryid;
    /**
     * Unlike the String checked in SuitableOrderGoods, this is a real boolean, so a JSON true or
     * false maps straight in and an absent key reads as false.
     */
    public boolean checked;
    public String comName;
    public String comSid;
    public String comType;
    public String comsGoodsCode;
    /**
     * deliveryCharge and freightMoney are text amounts. Adding them, for example "5.00" and "3.00"
     * into 8.00, needs parsing first, and either may be null.
     */
    public String deliveryCharge;
    public String editable;
    public String freightMoney;
    public String globalType;
    public String goodsDiscount;
    /**
     * goodsId, goodsLineNbr, goodsNumber, goodsName and categoryid share names with
     * SuitableDeleteGoodsBean fields, so a line can be copied across field by field to build a
     * delete request.
     */
    public String goodsId;
    public String goodsLineNbr;
    public String goodsName;
    public String goodsNumber;
    public String goodsPicUrl;
    public String goodsPopDiscount2;
    public String goodsType;
    public String goodsUrl;
    public String groupId;
    public String if7Refund;
    /**
     * isDelevery and isDelivery are separate fields, and each is filled only from a JSON key that
     * matches its own spelling.
     */
    public String isDelevery;
    public String isDelivery;
    public String isGift;
    public String isTakenBySelf;
    /**
     * Purchase limits are kept as text. Comparing them with goodsNumber needs both parsed, and a
     * null means the key was absent.
     */
    public String limitBuyPersonSum;
    public String limitBuySum;
    public String logisticsType;
    public String measureUnit;
    /**
     * normalSalePrice, oldSalePrice, originalPrice, promotionPrice, referencePrice, salePrice and
     * showSalePrice are all separate text values, and none is derived from another in this class.
     */
    public String normalSalePrice;
    public String numberChangeFlag;
    public String oldSalePrice;
    public String orderLineNbr;
    public String originalPrice;
    public String preBuyFlag;
    public String priceType;
    /**
     * A primitive boolean, so it reads false when the response omits it.
     */
    public boolean pricechange;
    public String proSellBit;
    public String productSid;
    public String promotionMark;
    public String promotionPrice;
    public String referencePrice;
    public String sType;
    public String salePrice;
    public String showSalePrice;
    public String saleSum;
    public String shipOrigin;
    /**
     * shoppingCartId and shoppingCartType match names in SuitableDeleteRequestBean and
     * SuitableDeleteGoodsBean, so they can be carried from a cart line into a delete request.
     */
    public String shoppingCartId;
    public String shoppingCartType;
    public String stor;
    public String supplierId;
    /**
     * tariff, tariffRate and tax are text. A rate such as "0.1" must be parsed before it is
     * applied to a price.
     */
    public String tariff;
    public String tariffRate;
    public String tax;
    /**
     * totalCapacity, totalPrice and totalWeight are whatever the response sends; nothing here
     * computes them from the per-unit values.
     */
    public String totalCapacity;
    public String totalPrice;
    public String totalWeight;
    public String updateTime;
    public String userId;
    public String virtualSellFlag;
    public String weight;
    public String yunType;
    /**
     * The element type is unknown, so Gson fills it with generic values; JSON objects become maps,
     * not beans.
     */
    public List<?> couponDetails;
    /**
     * Each promotion is a SuitableFullDetailsBean, with its own discountAmount and isMatch.
     */
    public List<SuitableFullDetailsBean> popDetails;

    /**
     * Prints String fields in quotes, so an absent brandName shows as brandName='null'. The two
     * lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "SuitableFullGoodsBean{" +
                "basketProm='" + basketProm + '\'' +
                ", brandName='" + brandName + '\'' +
                ", brandSid='" + brandSid + '\'' +
                ", capacity='" + capacity + '\'' +
                ", categoryBackIds='" + categoryBackIds + '\'' +
                ", categoryid='" + categoryid + '\'' +
                ", checked=" + checked +
                ", comName='" + comName + '\'' +
                ", comSid='" + comSid + '\'' +
                ", comType='" + comType + '\'' +
                ", comsGoodsCode='" + comsGoodsCode + '\'' +
                ", deliveryCharge='" + deliveryCharge + '\'' +
                ", editable='" + editable + '\'' +
                ", freightMoney='" + freightMoney + '\'' +
                ", globalType='" + globalType + '\'' +
                ", goodsDiscount='" + goodsDiscount + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsLineNbr='" + goodsLineNbr + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNumber='" + goodsNumber + '\'' +
                ", goodsPicUrl='" + goodsPicUrl + '\'' +
                ", goodsPopDiscount2='" + goodsPopDiscount2 + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", goodsUrl='" + goodsUrl + '\'' +
                ", groupId='" + groupId + '\'' +
                ", if7Refund='" + if7Refund + '\'' +
                ", isDelevery='" + isDelevery + '\'' +
                ", isDelivery='" + isDelivery + '\'' +
                ", isGift='" + isGift + '\'' +
                ", isTakenBySelf='" + isTakenBySelf + '\'' +
                ", limitBuyPersonSum='" + limitBuyPersonSum + '\'' +
                ", limitBuySum='" + limitBuySum + '\'' +
                ", logisticsType='" + logisticsType + '\'' +
                ", measureUnit='" + measureUnit + '\'' +
                ", normalSalePrice='" + normalSalePrice + '\'' +
                ", numberChangeFlag='" + numberChangeFlag + '\'' +
                ", oldSalePrice='" + oldSalePrice + '\'' +
                ", orderLineNbr='" + orderLineNbr + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", preBuyFlag='" + preBuyFlag + '\'' +
                ", priceType='" + priceType + '\'' +
                ", pricechange=" + pricechange +
                ", proSellBit='" + proSellBit + '\'' +
                ", productSid='" + productSid + '\'' +
                ", promotionMark='" + promotionMark + '\'' +
                ", promotionPrice='" + promotionPrice + '\'' +
                ", referencePrice='" + referencePrice + '\'' +
                ", sType='" + sType + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", showSalePrice='" + showSalePrice + '\'' +
                ", saleSum='" + saleSum + '\'' +
                ", shipOrigin='" + shipOrigin + '\'' +
                ", shoppingCartId='" + shoppingCartId + '\'' +
                ", shoppingCartType='" + shoppingCartType + '\'' +
                ", stor='" + stor + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", tariff='" + tariff + '\'' +
                ", tariffRate='" + tariffRate + '\'' +
                ", tax='" + tax + '\'' +
                ", totalCapacity='" + totalCapacity + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", totalWeight='" + totalWeight + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userId='" + userId + '\'' +
                ", virtualSellFlag='" + virtualSellFlag + '\'' +
                ", weight='" + weight + '\'' +
                ", yunType='" + yunType + '\'' +
                ", couponDetails=" + couponDetails +
                ", popDetails=" + popDetails +
                '}';
    }
}
