/*
 * Holds one goods entry of a search result as public mutable fields, with no logic beyond
 * toString. Most values are strings, including prices, counts, scores and flags. Fields typed
 * Object take whatever value is assigned to them. SuitableGoodsCombine reads the first bean of
 * each row list, sets itemEvent to itself and builds a floor from the bean, so that floor's clicks
 * come back to the combine through the nested interface.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableRowsBean {

    public String goodsId;
    /**
     * Prices are held as strings, so any comparison or arithmetic needs parsing first, and a null
     * or empty value must be handled by the reader.
     */
    public String marketPrice;
    public String goodsPrice;
    public String goodsMsg;
    public String goodsImgPath;
    public String comSid;
    public String supplierSid;
    public String mdmGoodsId;
    public String proSellPoint;
    public String categoryid;
    public String categoryBackId;
    public String brandSid;
    public String productName;
    public String productSid;
    public String if7Refund;
    /**
     * The Object-typed fields here and below have no fixed type, so a reader must check what was
     * actually assigned before casting.
     */
    public Object actStartTime;
    public Object actEndTime;
    public Object actStart;
    public Object actEnd;
    public Object isStoreAvi;
    public Object storePrice;
    public String customCategory;
    public String shipOriginPlace;
    public String placeOfOrgin;
    public String customRate;
    public String crossBorderType;
    public String importPort;
    public String infoMarchantName;
    public String infoMarchantSid;
    public String infoStoreSid;
    public String infoStoreName;
    public String goodsNum;
    public String activityType;
    public String isAvailable;
    public String yunType;
    public Object activityCode;
    public Object limitBuyPersonSum;
    public Object limitBuySum;
    public String color;
    public Object actSortOrder;
    public String isMajorGoods;
    public String systemScore;
    public String totalEvaluate;
    public String goodRatio;
    public String bestSeller;
    public Object categorySearchInfo;
    public String newGoods;
    public Object saleStockSum;
    public String goodsType;
    /**
     * Unlike the string flags around it, this is an int, so it defaults to 0 rather than null.
     */
    public int isMultiTypeBind;
    public String maxCount;
    public String ptActivityType;
    public String ptActivityCode;
    public String ptActivityInfo;
    public String boughtGood;
    /**
     * This is a primitive boolean, so it reads false when never assigned.
     */
    public boolean isSpu;
    public String markFlag;
    public String ruleType;
    public String popDes;
    /**
     * Lists stay null until they are assigned, so callers must check for null before iterating.
     */
    public List<String> promotion;
    public List<?> hotPropValues;
    /**
     * Nested result beans for this entry, printed through their own toString by the method below.
     */
    public List<SuitableResultListBean> resultList;

    /**
     * Receiver of this bean's clicks. Nothing in this class sets it, so it stays null until a
     * holder such as SuitableGoodsCombine assigns it, and toString leaves it out.
     */
    public RowsBeanSingleItemEvent itemEvent;

    /**
     * Both callbacks receive the clicked bean itself. In SuitableGoodsCombine the item click opens
     * goods detail and the shop click adds the goods to the cart after a login check.
     */
    public interface RowsBeanSingleItemEvent {
        void onSingleItemClick(SuitableRowsBean bean);

        void onSingleShopClick(SuitableRowsBean bean);
    }

    @Override
    public String toString() {
        // Quotes string fields and prints the others bare, so a null goodsId shows as
        // goodsId='null' while a null actStartTime shows as actStartTime=null. itemEvent is left
        // out, and promotion is printed after isMultiTypeBind rather than in declaration order.
        return "SuitableRowsBean{" +
                "goodsId='" + goodsId + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsMsg='" + goodsMsg + '\'' +
                ", goodsImgPath='" + goodsImgPath + '\'' +
                ", comSid='" + comSid + '\'' +
                ", supplierSid='" + supplierSid + '\'' +
                ", mdmGoodsId='" + mdmGoodsId + '\'' +
                ", proSellPoint='" + proSellPoint + '\'' +
                ", categoryid='" + categoryid + '\'' +
                ", categoryBackId='" + categoryBackId + '\'' +
                ", brandSid='" + brandSid + '\'' +
                ", productName='" + productName + '\'' +
                ", productSid='" + productSid + '\'' +
                ", if7Refund='" + if7Refund + '\'' +
                ", actStartTime=" + actStartTime +
                ", actEndTime=" + actEndTime +
                ", actStart=" + actStart +
                ", actEnd=" + actEnd +
                ", isStoreAvi=" + isStoreAvi +
                ", storePrice=" + storePrice +
                ", customCategory='" + customCategory + '\'' +
                ", shipOriginPlace='" + shipOriginPlace + '\'' +
                ", placeOfOrgin='" + placeOfOrgin + '\'' +
                ", customRate='" + customRate + '\'' +
                ", crossBorderType='" + crossBorderType + '\'' +
                ", importPort='" + importPort + '\'' +
                ", infoMarchantName='" + infoMarchantName + '\'' +
                ", infoMarchantSid='" + infoMarchantSid + '\'' +
                ", infoStoreSid='" + infoStoreSid + '\'' +
                ", infoStoreName='" + infoStoreName + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", activityType='" + activityType + '\'' +
                ", isAvailable='" + isAvailable + '\'' +
                ", yunType='" + yunType + '\'' +
                ", activityCode=" + activityCode +
                ", limitBuyPersonSum=" + limitBuyPersonSum +
                ", limitBuySum=" + limitBuySum +
                ", color='" + color + '\'' +
                ", actSortOrder=" + actSortOrder +
                ", isMajorGoods='" + isMajorGoods + '\'' +
                ", systemScore='" + systemScore + '\'' +
                ", totalEvaluate='" + totalEvaluate + '\'' +
                ", goodRatio='" + goodRatio + '\'' +
                ", bestSeller='" + bestSeller + '\'' +
                ", categorySearchInfo=" + categorySearchInfo +
                ", newGoods='" + newGoods + '\'' +
                ", saleStockSum=" + saleStockSum +
                ", goodsType='" + goodsType + '\'' +
                ", isMultiTypeBind=" + isMultiTypeBind +
                ", promotion=" + promotion +
                ", maxCount='" + maxCount + '\'' +
                ", ptActivityType='" + ptActivityType + '\'' +
                ", ptActivityCode='" + ptActivityCode + '\'' +
                ", ptActivityInfo='" + ptActivityInfo + '\'' +
                ", boughtGood='" + boughtGood + '\'' +
                ", isSpu=" + isSpu +
                ", hotPropValues=" + hotPropValues +
                ", markFlag='" + markFlag + '\'' +
                ", resultList=" + resultList +
                ", ruleType='" + ruleType + '\'' +
                ", popDes='" + popDes + '\'' +
                '}';
    }
}
