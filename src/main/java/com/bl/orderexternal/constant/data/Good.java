/*
 * Models one good in an order as an observable entity whose values, including prices, counts and
 * flags, are kept as strings. Fields marked Flag.NUMBER hold numeric text, and four carry
 * CompleteCheck.Necessary; code that reads this class by reflection can inspect both annotations.
 * The one bound property is goodsNumberDes. setGoodsNumber derives it as "X" plus the count and
 * hands it to setGoodsNumberDes, which calls the notifyPropertyChanged inherited from BaseEntity
 * with BR.goodsNumberDes. Sub-goods and gift goods hang off the good as lists of SubGood and
 * PresentGood.
 */
package com.bl.orderexternal.constant.data;

import android.databinding.Bindable;

import com.bl.orderexternal.BR;
import com.bl.sdk.entity.BaseEntity;
import com.bl.sdk.utils.annotation.annotations.CompleteCheck;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 商品模型
 */
public class Good extends BaseEntity {
    public String activeCode;
    /**
     * Marked both Necessary and numeric; a price such as "12.50" stays text until parsed.
     */
    @CompleteCheck.Necessary
    @Flag.NUMBER
    public String addGoodsPrice;
    public String bizId;
    @Flag.NUMBER
    public String capacity;
    public String categoryid;
    /**
     * Plain boolean, false by default; setChecked sends no change notice.
     */
    public boolean checked;
    @Flag.NUMBER
    public String currPrice;
    @Flag.NUMBER
    public String deliveryCharge;
    public String depositMoney;
    public String deviceComSid;
    public String deviceNo;
    public String deviceStore;
    public String deviceType;
    public String discountRate;
    public String editable;
    @Flag.NUMBER
    public String finalPaymentMoney;
    @Flag.NUMBER
    public String freightMoney;
    @Flag.NUMBER
    public String globalType;
    @Flag.NUMBER
    public String goodsDiscount;
    /**
     * goodsId, goodsLineNbr and goodsNumber below are the other fields marked Necessary, alongside
     * addGoodsPrice.
     */
    @CompleteCheck.Necessary
    public String goodsId;
    @CompleteCheck.Necessary
    public String goodsLineNbr;
    public String goodsName;
    /**
     * Writing this public field directly skips setGoodsNumber and leaves goodsNumberDes unchanged.
     */
    @Flag.NUMBER
    @CompleteCheck.Necessary
    public String goodsNumber;
    /**
     * Bindable display text for the count, kept in step by setGoodsNumber and announced under
     * BR.goodsNumberDes. Expose makes it visible to Gson when Gson is configured to require that
     * annotation.
     */
    @Expose
    @Bindable
    public String goodsNumberDes;
    public String goodsPicUrl;
    public String goodsPopDiscount2;
    public String goodsUrl;
    public String groupId;
    public String infoStoreSid;
    public String introducerInfo;
    public String isCLFlag;
    @Flag.NUMBER
    public String isDelivery;
    @Flag.NUMBER
    public String isGift;
    public String kdjmerchantID;
    // 限购人数
    @Flag.NUMBER
    public String limitBuyPersonSum;
    // 限购件数
    @Flag.NUMBER
    public String limitBuySum;
    @Flag.NUMBER
    public String mpReduceMoney;
    @Flag.NUMBER
    public String normalSalePrice;
    @Flag.NUMBER
    public String oldSalePrice;
    @Flag.NUMBER
    public String originalPrice;
    @Flag.NUMBER
    public String preBuyFlag;
    @Flag.NUMBER
    public String priceType;
    /**
     * Boolean, not a numeric string, so it carries no Flag.NUMBER mark.
     */
    public boolean pricechange;
    @Flag.NUMBER
    public String proSellBit;
    public String promotionMark;
    @Flag.NUMBER
    public String promotionPrice;
    public String qrId;
    @Flag.NUMBER
    public String reduceAmout;
    @Flag.NUMBER
    public String referencePrice;
    public String rule;
    @Flag.NUMBER
    public String salePrice;
    @Flag.NUMBER
    public String saleSum;
    public String selfTakenShopId;
    public String kdjShopId;
    @Flag.NUMBER
    public String shoppingCartType;
    @Flag.NUMBER
    public String stor;
    @Flag.NUMBER
    public String tariff;
    public String tariffRate;
    @Flag.NUMBER
    public String totalCapacity;
    @Flag.NUMBER
    public String totalPrice;
    @Flag.NUMBER
    public String totalWeight;
    @Flag.NUMBER
    public String type;
    @Flag.NUMBER
    public String virtualSellFlag;
    @Flag.NUMBER
    public String weight;
    /**
     * Typed Object, so the runtime type is whatever was assigned; callers must check and cast it
     * before reading any fields.
     */
    public Object ptDetail;

    /**
     * 子商品
     */
    public List<SubGood> subGoodsList;
    /**
     * 赠送商品
     */
    public List<PresentGood> giftInfoList;

    /**
     * String flag with no Flag.NUMBER mark, unlike most flag fields here.
     */
    public String if7Refund;

    public String getIf7Refund() {
        return if7Refund;
    }

    public void setIf7Refund(String if7Refund) {
        this.if7Refund = if7Refund;
    }

    /**
     * Returns the stored list itself, null until set. There is no add method, so callers either
     * edit this list or replace it.
     */
    public List<PresentGood> getGiftInfoList() {
        return giftInfoList;
    }

    /**
     * Same contract as getGiftInfoList: the live list or null.
     */
    public List<SubGood> getSubGoodsList() {
        return subGoodsList;
    }

    /**
     * Same as setGiftInfoList: the list is stored, not copied.
     */
    public void setSubGoodsList(List<SubGood> subGoodsList) {
        this.subGoodsList = subGoodsList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this good.
     */
    public void setGiftInfoList(List<PresentGood> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    /**
     * Reflects whichever of setGoodsNumber or setGoodsNumberDes ran last, unless the field was
     * assigned directly.
     */
    public String getGoodsNumberDes() {
        return goodsNumberDes;
    }

    /**
     * Stores the text and raises the only change notice this class sends; setGoodsNumber reaches
     * it as well.
     */
    public void setGoodsNumberDes(String goodsNumberDes) {
        this.goodsNumberDes = goodsNumberDes;
        // Without this call, bound views would keep showing the old count text.
        notifyPropertyChanged(BR.goodsNumberDes);
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getSelfTakenShopId() {
        return selfTakenShopId;
    }

    public void setSelfTakenShopId(String selfTakenShopId) {
        this.selfTakenShopId = selfTakenShopId;
    }

    public String getKdjShopId() {
        return kdjShopId;
    }

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    /**
     * Returns the raw text; parse it before adding or comparing prices, and expect null if it was
     * never set.
     */
    public String getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public void setAddGoodsPrice(String addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * No BR id exists for checked, so this sends no notice.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDeviceComSid() {
        return deviceComSid;
    }

    public void setDeviceComSid(String deviceComSid) {
        this.deviceComSid = deviceComSid;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceStore() {
        return deviceStore;
    }

    public void setDeviceStore(String deviceStore) {
        this.deviceStore = deviceStore;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getFinalPaymentMoney() {
        return finalPaymentMoney;
    }

    public void setFinalPaymentMoney(String finalPaymentMoney) {
        this.finalPaymentMoney = finalPaymentMoney;
    }

    public String getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(String freightMoney) {
        this.freightMoney = freightMoney;
    }

    public String getGlobalType() {
        return globalType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(String goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    /**
     * Necessary-marked identifier, returned as stored and null if never set.
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the count as text, for example "3", not as a number.
     */
    public String getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * Sets the count and rebuilds its display text: "3" becomes "X3", and null becomes "Xnull"
     * because Java string concatenation writes null as that word. No parsing happens, so any text
     * is accepted.
     */
    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
        // Assigns the field first, then passes the same value on so the notice goes out through
        // one path.
        goodsNumberDes = "X" + goodsNumber;
        setGoodsNumberDes(goodsNumberDes);
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getGoodsPopDiscount2() {
        return goodsPopDiscount2;
    }

    public void setGoodsPopDiscount2(String goodsPopDiscount2) {
        this.goodsPopDiscount2 = goodsPopDiscount2;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getInfoStoreSid() {
        return infoStoreSid;
    }

    public void setInfoStoreSid(String infoStoreSid) {
        this.infoStoreSid = infoStoreSid;
    }

    public String getIntroducerInfo() {
        return introducerInfo;
    }

    public void setIntroducerInfo(String introducerInfo) {
        this.introducerInfo = introducerInfo;
    }

    /**
     * Flag held as numeric text; compare it with equals or parse it, since == on strings compares
     * references.
     */
    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    /**
     * Returned unparsed; a null or empty value makes Integer.parseInt throw, so callers check it
     * first.
     */
    public String getLimitBuySum() {
        return limitBuySum;
    }

    public void setLimitBuySum(String limitBuySum) {
        this.limitBuySum = limitBuySum;
    }

    public String getMpReduceMoney() {
        return mpReduceMoney;
    }

    public void setMpReduceMoney(String mpReduceMoney) {
        this.mpReduceMoney = mpReduceMoney;
    }

    public String getNormalSalePrice() {
        return normalSalePrice;
    }

    public void setNormalSalePrice(String normalSalePrice) {
        this.normalSalePrice = normalSalePrice;
    }

    public String getOldSalePrice() {
        return oldSalePrice;
    }

    public void setOldSalePrice(String oldSalePrice) {
        this.oldSalePrice = oldSalePrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPreBuyFlag() {
        return preBuyFlag;
    }

    public void setPreBuyFlag(String preBuyFlag) {
        this.preBuyFlag = preBuyFlag;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public boolean isPricechange() {
        return pricechange;
    }

    /**
     * Only sets the field; nothing else in this class depends on it.
     */
    public void setPricechange(boolean pricechange) {
        this.pricechange = pricechange;
    }

    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public String getPromotionMark() {
        return promotionMark;
    }

    public void setPromotionMark(String promotionMark) {
        this.promotionMark = promotionMark;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public String getReduceAmout() {
        return reduceAmout;
    }

    public void setReduceAmout(String reduceAmout) {
        this.reduceAmout = reduceAmout;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * Setters for price fields store the text as given, with no format check and no change notice.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(String saleSum) {
        this.saleSum = saleSum;
    }

    public String getShoppingCartType() {
        return shoppingCartType;
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    public String getStor() {
        return stor;
    }

    public void setStor(String stor) {
        this.stor = stor;
    }

    /**
     * tariff and tariffRate are stored separately, and this class never derives one from the
     * other.
     */
    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getTariffRate() {
        return tariffRate;
    }

    public void setTariffRate(String tariffRate) {
        this.tariffRate = tariffRate;
    }

    public String getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(String totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stored on its own; nothing here recomputes it when salePrice or goodsNumber changes.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVirtualSellFlag() {
        return virtualSellFlag;
    }

    public void setVirtualSellFlag(String virtualSellFlag) {
        this.virtualSellFlag = virtualSellFlag;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Likewise leaves totalWeight untouched, since each weight field is set on its own.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
