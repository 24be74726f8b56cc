/*
 * Holds the data of one goods line as a mutable bean made of private fields with a public getter
 * and setter for each. No method computes, checks or links values: each setter stores its argument
 * as given, and each getter returns that same reference. Fields come in three kinds. Object fields
 * accept any value or null, String fields hold prices, quantities, flags and times as text, and
 * three boolean fields start at false. Instances share no state, and the accessors can be called
 * in any order, any number of times.
 */
package com.bl.orderexternal.constant.data;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every reference field
 * starts as null. The class does not override equals, hashCode or toString. Two instances holding
 * identical values are therefore unequal under equals, and toString prints only the class name and
 * a hash code.
 */
public class SubGood {
    /**
     * Object-typed fields such as this one keep whatever runtime type the caller stored. Readers
     * must check with instanceof before casting. A cast to the wrong type throws
     * ClassCastException in the calling code, not here.
     */
    private Object cipher;
    private Object giftId;
    private Object ptDetail;
    /**
     * Stored as text with no format check. An empty string and null are both accepted and remain
     * distinct values.
     */
    private String promBillNo;
    private Object sumTimeMode;
    private Object strategyId;
    private Object stagedId;
    private Object ylchar1;
    private Object promotionGift;
    private Object seleGiftList;
    /**
     * These count and amount fields are Strings, so nothing here parses them. A value such as
     * "abc" is stored and returned unchanged, and any NumberFormatException surfaces only where a
     * caller converts it.
     */
    private String basketLimitGoodsNum;
    private String checkLevel;
    private String addGoodsPrice;
    private String reduceAmout;
    private String reduceTag;
    private Object basketProm;
    private Object fid;
    private Object rid;
    private Object importPort;
    private Object importWarehouse;
    private Object userId;
    /**
     * The accessors for this field are get_id and set_id. Under JavaBeans naming, the property
     * they expose is named "_id", matching the field.
     */
    private Object _id;
    private Object goodsLineNbr;
    private Object shoppingCartId;
    private String goodsId;
    private Object channelId;
    private Object goodsCode;
    private String comsGoodsCode;
    private String goodsName;
    private Object goodsDesc;
    private String goodsUrl;
    private Object goodsPicUrl;
    /**
     * The six price fields that start here are independent. Setting one never copies, clears or
     * compares another. Assigning salePrice "80" leaves oldSalePrice, normalSalePrice and
     * promotionPrice at whatever they last held, or null.
     */
    private String originalPrice;
    private String salePrice;
    private String oldSalePrice;
    private String referencePrice;
    private String normalSalePrice;
    private String promotionPrice;
    private String priceType;
    private Object stockStatus;
    private String supplierId;
    private Object supplierName;
    private String groupId;
    private Object groupName;
    private String comSid;
    private String comName;
    private String goodsType;
    private String comType;
    private String brandSid;
    private String brandName;
    private String categoryid;
    private Object cateName;
    /**
     * Quantity and total are not tied together. With goodsNumber "2" and salePrice "5", totalPrice
     * stays at its last set value instead of becoming "10". Any caller that needs them consistent
     * must set both.
     */
    private String goodsNumber;
    private String totalPrice;
    private Object shopSid;
    private Object selfTakenShopId;
    private Object shopSName;
    private Object shopName;
    private Object stanSid;
    private String stanName;
    private String stor;
    private Object colourSid;
    private String colourName;
    private Object popDetails;
    private Object couponDetails;
    /**
     * Being a primitive boolean, this field is false until set and can never be null, so a missing
     * value cannot be told apart from an explicit false.
     */
    private boolean checked;
    private Object activeCode;
    private Object activityId;
    private Object activityType;
    private String proSellBit;
    private Object substanSid;
    private Object subStanName;
    /**
     * weight and totalWeight, like capacity and totalCapacity below, are unrelated Strings.
     * Changing goodsNumber or weight does not rescale either total.
     */
    private String weight;
    private String totalWeight;
    private String capacity;
    private String totalCapacity;
    /**
     * This field is exposed through getSType and setSType, so introspection sees the property as
     * "SType" rather than "sType".
     */
    private String sType;
    private String logisticsType;
    private String saleSum;
    private Object orderLineNbr;
    private Object introducerInfo;
    private Object deviceComSid;
    private Object deviceStore;
    private Object deviceType;
    private Object deviceNo;
    private Object promoCode;
    private Object promoFlag;
    private String tax;
    private Object qrId;
    private String limitBuySum;
    private String limitBuyPersonSum;
    private Object rule;
    private Object type;
    /**
     * Discount values are text with no range check. A value like "-5" or "150" is stored exactly
     * as given.
     */
    private String goodsDiscount;
    private String goodsPopDiscount2;
    /**
     * The second of the three primitive booleans. It defaults to false and is exposed through
     * isPricechange.
     */
    private boolean pricechange;
    private String freightMoney;
    private String if7Refund;
    private Object ifUsed;
    private String yunType;
    private String isTakenBySelf;
    private String virtualSellFlag;
    private String categoryBackIds;
    private Object storeIndustrySid;
    private String productSid;
    private Object giftInfoList;
    private Object calcEventsStrategy;
    private Object goodsInfoRow;
    /**
     * Flag-like fields such as this one are Strings, not booleans, so "true", "1" and "Y" are all
     * distinct stored values. Boolean.parseBoolean("1") returns false, so a caller converting
     * these must know the convention its source uses.
     */
    private String isGift;
    private Object updateTime;
    private String shoppingCartType;
    private String tariffRate;
    private String tariff;
    private String overseasShoppingExpress;
    private String shipOrigin;
    private String measureUnit;
    private String preBuyFlag;
    /**
     * isDelevery and isDelivery further down are two separate fields with separate accessors.
     * Writing one never changes the other, so they can hold different values at the same time.
     */
    private String isDelevery;
    private String editable;
    private String globalType;
    private String promotionMark;
    private String isDelivery;
    private String deliveryCharge;
    private String groupGoodCode;
    /**
     * currPrice, discountRate and price sit apart from the earlier price fields and are not
     * derived from them. For example, price "100" with discountRate "0.8" does not yield any
     * currPrice here.
     */
    private String currPrice;
    private String discountRate;
    private String price;
    /**
     * The last primitive boolean. It is false on a fresh instance.
     */
    private boolean useNewSearch;
    private String goodsGiftNumber;
    private String isNewAdd;
    private String isMergeTemplete;
    /**
     * Deposit, final payment and the two deposit times are plain Strings. Nothing checks that
     * depositMoney plus finalPaymentMoney matches any price, or that the start time comes before
     * the end time.
     */
    private String depositMoney;
    private String finalPaymentMoney;
    private String depositStartTime;
    private String depositEndTime;
    private String categorySearchInfo;
    /**
     * The last field. Like the other amounts it is text with no numeric handling.
     */
    private String mpReduceMoney;

    /**
     * Every getter from here on returns the stored field directly, with no copy or default. A
     * getter called before its setter returns null for reference fields and false for the boolean
     * ones.
     */
    public Object getCipher() {
        return cipher;
    }

    /**
     * Setters accept any argument, including null, and overwrite the previous value with no
     * notification. Passing null is the only way to clear a field.
     */
    public void setCipher(Object cipher) {
        this.cipher = cipher;
    }

    public Object getGiftId() {
        return giftId;
    }

    public void setGiftId(Object giftId) {
        this.giftId = giftId;
    }

    public Object getPtDetail() {
        return ptDetail;
    }

    public void setPtDetail(Object ptDetail) {
        this.ptDetail = ptDetail;
    }

    public String getPromBillNo() {
        return promBillNo;
    }

    public void setPromBillNo(String promBillNo) {
        this.promBillNo = promBillNo;
    }

    public Object getSumTimeMode() {
        return sumTimeMode;
    }

    public void setSumTimeMode(Object sumTimeMode) {
        this.sumTimeMode = sumTimeMode;
    }

    public Object getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(Object strategyId) {
        this.strategyId = strategyId;
    }

    public Object getStagedId() {
        return stagedId;
    }

    public void setStagedId(Object stagedId) {
        this.stagedId = stagedId;
    }

    public Object getYlchar1() {
        return ylchar1;
    }

    public void setYlchar1(Object ylchar1) {
        this.ylchar1 = ylchar1;
    }

    public Object getPromotionGift() {
        return promotionGift;
    }

    public void setPromotionGift(Object promotionGift) {
        this.promotionGift = promotionGift;
    }

    /**
     * If a mutable object such as a list is stored here, the getter hands back the same instance.
     * A caller's later edits to it show up in this bean without any setter call.
     */
    public Object getSeleGiftList() {
        return seleGiftList;
    }

    public void setSeleGiftList(Object seleGiftList) {
        this.seleGiftList = seleGiftList;
    }

    public String getBasketLimitGoodsNum() {
        return basketLimitGoodsNum;
    }

    /**
     * Storing "3" and later "0" simply replaces the text. Nothing here enforces the limit against
     * goodsNumber or any other field.
     */
    public void setBasketLimitGoodsNum(String basketLimitGoodsNum) {
        this.basketLimitGoodsNum = basketLimitGoodsNum;
    }

    public String getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(String checkLevel) {
        this.checkLevel = checkLevel;
    }

    public String getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public void setAddGoodsPrice(String addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    public String getReduceAmout() {
        return reduceAmout;
    }

    public void setReduceAmout(String reduceAmout) {
        this.reduceAmout = reduceAmout;
    }

    public String getReduceTag() {
        return reduceTag;
    }

    public void setReduceTag(String reduceTag) {
        this.reduceTag = reduceTag;
    }

    public Object getBasketProm() {
        return basketProm;
    }

    public void setBasketProm(Object basketProm) {
        this.basketProm = basketProm;
    }

    public Object getFid() {
        return fid;
    }

    public void setFid(Object fid) {
        this.fid = fid;
    }

    public Object getRid() {
        return rid;
    }

    public void setRid(Object rid) {
        this.rid = rid;
    }

    public Object getImportPort() {
        return importPort;
    }

    public void setImportPort(Object importPort) {
        this.importPort = importPort;
    }

    public Object getImportWarehouse() {
        return importWarehouse;
    }

    public void setImportWarehouse(Object importWarehouse) {
        this.importWarehouse = importWarehouse;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    /**
     * The getter named get_id maps to the property "_id", so callers relying on bean introspection
     * address it by that exact name.
     */
    public Object get_id() {
        return _id;
    }

    public void set_id(Object _id) {
        this._id = _id;
    }

    public Object getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(Object goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public Object getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(Object shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * goodsId is not checked for emptiness or uniqueness, so two beans may carry the same id
     * without any complaint here.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Object getChannelId() {
        return channelId;
    }

    public void setChannelId(Object channelId) {
        this.channelId = channelId;
    }

    public Object getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(Object goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getComsGoodsCode() {
        return comsGoodsCode;
    }

    public void setComsGoodsCode(String comsGoodsCode) {
        this.comsGoodsCode = comsGoodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Object getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(Object goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public Object getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(Object goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * Changing salePrice does not first move the old value into oldSalePrice. A caller that wants
     * the previous price recorded must call setOldSalePrice itself, before overwriting.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getOldSalePrice() {
        return oldSalePrice;
    }

    public void setOldSalePrice(String oldSalePrice) {
        this.oldSalePrice = oldSalePrice;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getNormalSalePrice() {
        return normalSalePrice;
    }

    public void setNormalSalePrice(String normalSalePrice) {
        this.normalSalePrice = normalSalePrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public Object getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(Object stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public Object getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(Object supplierName) {
        this.supplierName = supplierName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public Object getCateName() {
        return cateName;
    }

    public void setCateName(Object cateName) {
        this.cateName = cateName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * Setting a new quantity leaves totalPrice, totalWeight and totalCapacity untouched. Going
     * from "1" to "3" items with salePrice "20" keeps totalPrice at its old value until
     * setTotalPrice is called.
     */
    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * totalPrice is stored as given. A value that disagrees with goodsNumber times salePrice is
     * accepted and returned unchanged.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Object getShopSid() {
        return shopSid;
    }

    public void setShopSid(Object shopSid) {
        this.shopSid = shopSid;
    }

    public Object getSelfTakenShopId() {
        return selfTakenShopId;
    }

    public void setSelfTakenShopId(Object selfTakenShopId) {
        this.selfTakenShopId = selfTakenShopId;
    }

    public Object getShopSName() {
        return shopSName;
    }

    public void setShopSName(Object shopSName) {
        this.shopSName = shopSName;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public Object getStanSid() {
        return stanSid;
    }

    public void setStanSid(Object stanSid) {
        this.stanSid = stanSid;
    }

    public String getStanName() {
        return stanName;
    }

    public void setStanName(String stanName) {
        this.stanName = stanName;
    }

    public String getStor() {
        return stor;
    }

    public void setStor(String stor) {
        this.stor = stor;
    }

    public Object getColourSid() {
        return colourSid;
    }

    public void setColourSid(Object colourSid) {
        this.colourSid = colourSid;
    }

    public String getColourName() {
        return colourName;
    }

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }

    public Object getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(Object popDetails) {
        this.popDetails = popDetails;
    }

    public Object getCouponDetails() {
        return couponDetails;
    }

    public void setCouponDetails(Object couponDetails) {
        this.couponDetails = couponDetails;
    }

    /**
     * A boolean getter using the "is" prefix exposes the property "checked". The matching setter
     * is setChecked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Object getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(Object activeCode) {
        this.activeCode = activeCode;
    }

    public Object getActivityId() {
        return activityId;
    }

    public void setActivityId(Object activityId) {
        this.activityId = activityId;
    }

    public Object getActivityType() {
        return activityType;
    }

    public void setActivityType(Object activityType) {
        this.activityType = activityType;
    }

    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public Object getSubstanSid() {
        return substanSid;
    }

    public void setSubstanSid(Object substanSid) {
        this.substanSid = substanSid;
    }

    public Object getSubStanName() {
        return subStanName;
    }

    public void setSubStanName(Object subStanName) {
        this.subStanName = subStanName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * totalWeight is never computed from weight. With weight "0.5" and goodsNumber "4", this
     * getter still returns whatever setTotalWeight last stored, not "2.0".
     */
    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(String totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    /**
     * Because the first two letters after "get" are upper case, JavaBeans introspection keeps the
     * property name as "SType" instead of lower-casing it.
     */
    public String getSType() {
        return sType;
    }

    public void setSType(String sType) {
        this.sType = sType;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(String saleSum) {
        this.saleSum = saleSum;
    }

    public Object getOrderLineNbr() {
        return orderLineNbr;
    }

    public void setOrderLineNbr(Object orderLineNbr) {
        this.orderLineNbr = orderLineNbr;
    }

    public Object getIntroducerInfo() {
        return introducerInfo;
    }

    public void setIntroducerInfo(Object introducerInfo) {
        this.introducerInfo = introducerInfo;
    }

    public Object getDeviceComSid() {
        return deviceComSid;
    }

    public void setDeviceComSid(Object deviceComSid) {
        this.deviceComSid = deviceComSid;
    }

    public Object getDeviceStore() {
        return deviceStore;
    }

    public void setDeviceStore(Object deviceStore) {
        this.deviceStore = deviceStore;
    }

    public Object getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Object deviceType) {
        this.deviceType = deviceType;
    }

    public Object getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(Object deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Object getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(Object promoCode) {
        this.promoCode = promoCode;
    }

    public Object getPromoFlag() {
        return promoFlag;
    }

    public void setPromoFlag(Object promoFlag) {
        this.promoFlag = promoFlag;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public Object getQrId() {
        return qrId;
    }

    public void setQrId(Object qrId) {
        this.qrId = qrId;
    }

    /**
     * Both purchase-limit fields are text. Storing "0" or an empty string is allowed, and this
     * class attaches no meaning to either.
     */
    public String getLimitBuySum() {
        return limitBuySum;
    }

    public void setLimitBuySum(String limitBuySum) {
        this.limitBuySum = limitBuySum;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    public Object getRule() {
        return rule;
    }

    public void setRule(Object rule) {
        this.rule = rule;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(String goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public String getGoodsPopDiscount2() {
        return goodsPopDiscount2;
    }

    public void setGoodsPopDiscount2(String goodsPopDiscount2) {
        this.goodsPopDiscount2 = goodsPopDiscount2;
    }

    /**
     * This getter exposes the primitive field under the property name "pricechange". It reports
     * false until setPricechange(true) is called.
     */
    public boolean isPricechange() {
        return pricechange;
    }

    public void setPricechange(boolean pricechange) {
        this.pricechange = pricechange;
    }

    public String getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(String freightMoney) {
        this.freightMoney = freightMoney;
    }

    public String getIf7Refund() {
        return if7Refund;
    }

    public void setIf7Refund(String if7Refund) {
        this.if7Refund = if7Refund;
    }

    public Object getIfUsed() {
        return ifUsed;
    }

    public void setIfUsed(Object ifUsed) {
        this.ifUsed = ifUsed;
    }

    public String getYunType() {
        return yunType;
    }

    public void setYunType(String yunType) {
        this.yunType = yunType;
    }

    /**
     * The "is" prefix only marks a boolean property when the getter returns boolean. With a String
     * return, introspection names this property "isTakenBySelf", not "takenBySelf". The same holds
     * for getIsGift, getIsDelevery, getIsDelivery, getIsNewAdd and getIsMergeTemplete.
     */
    public String getIsTakenBySelf() {
        return isTakenBySelf;
    }

    public void setIsTakenBySelf(String isTakenBySelf) {
        this.isTakenBySelf = isTakenBySelf;
    }

    public String getVirtualSellFlag() {
        return virtualSellFlag;
    }

    public void setVirtualSellFlag(String virtualSellFlag) {
        this.virtualSellFlag = virtualSellFlag;
    }

    public String getCategoryBackIds() {
        return categoryBackIds;
    }

    public void setCategoryBackIds(String categoryBackIds) {
        this.categoryBackIds = categoryBackIds;
    }

    public Object getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(Object storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public String getProductSid() {
        return productSid;
    }

    public void setProductSid(String productSid) {
        this.productSid = productSid;
    }

    /**
     * When giftInfoList holds a collection, the reference returned is the stored one. Adding to it
     * grows this bean's gift data directly.
     */
    public Object getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(Object giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    public Object getCalcEventsStrategy() {
        return calcEventsStrategy;
    }

    public void setCalcEventsStrategy(Object calcEventsStrategy) {
        this.calcEventsStrategy = calcEventsStrategy;
    }

    public Object getGoodsInfoRow() {
        return goodsInfoRow;
    }

    public void setGoodsInfoRow(Object goodsInfoRow) {
        this.goodsInfoRow = goodsInfoRow;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    /**
     * updateTime is an Object, so it may hold a String, a number or a date object. Comparing two
     * update times requires knowing the stored type first.
     */
    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getShoppingCartType() {
        return shoppingCartType;
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    public String getTariffRate() {
        return tariffRate;
    }

    public void setTariffRate(String tariffRate) {
        this.tariffRate = tariffRate;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getOverseasShoppingExpress() {
        return overseasShoppingExpress;
    }

    public void setOverseasShoppingExpress(String overseasShoppingExpress) {
        this.overseasShoppingExpress = overseasShoppingExpress;
    }

    public String getShipOrigin() {
        return shipOrigin;
    }

    public void setShipOrigin(String shipOrigin) {
        this.shipOrigin = shipOrigin;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getPreBuyFlag() {
        return preBuyFlag;
    }

    public void setPreBuyFlag(String preBuyFlag) {
        this.preBuyFlag = preBuyFlag;
    }

    /**
     * Reads only isDelevery. A value set through setIsDelivery is not visible through this getter.
     */
    public String getIsDelevery() {
        return isDelevery;
    }

    public void setIsDelevery(String isDelevery) {
        this.isDelevery = isDelevery;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getGlobalType() {
        return globalType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public String getPromotionMark() {
        return promotionMark;
    }

    public void setPromotionMark(String promotionMark) {
        this.promotionMark = promotionMark;
    }

    /**
     * Reads only isDelivery and ignores isDelevery entirely. Code that checks either spelling must
     * read the one its source populated.
     */
    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getGroupGoodCode() {
        return groupGoodCode;
    }

    public void setGroupGoodCode(String groupGoodCode) {
        this.groupGoodCode = groupGoodCode;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    /**
     * discountRate is text with no scale implied. "0.8" and "80" are both stored as given, and the
     * caller decides how to read them.
     */
    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the third primitive flag, false on a fresh instance. Introspection sees the property
     * as "useNewSearch".
     */
    public boolean isUseNewSearch() {
        return useNewSearch;
    }

    public void setUseNewSearch(boolean useNewSearch) {
        this.useNewSearch = useNewSearch;
    }

    public String getGoodsGiftNumber() {
        return goodsGiftNumber;
    }

    public void setGoodsGiftNumber(String goodsGiftNumber) {
        this.goodsGiftNumber = goodsGiftNumber;
    }

    public String getIsNewAdd() {
        return isNewAdd;
    }

    public void setIsNewAdd(String isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public String getIsMergeTemplete() {
        return isMergeTemplete;
    }

    public void setIsMergeTemplete(String isMergeTemplete) {
        this.isMergeTemplete = isMergeTemplete;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    /**
     * depositMoney is not subtracted from or added to any price here. Setting "10" leaves
     * finalPaymentMoney unchanged, so the pair stays consistent only if callers set both.
     */
    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getFinalPaymentMoney() {
        return finalPaymentMoney;
    }

    public void setFinalPaymentMoney(String finalPaymentMoney) {
        this.finalPaymentMoney = finalPaymentMoney;
    }

    public String getDepositStartTime() {
        return depositStartTime;
    }

    /**
     * Both deposit times are stored as raw text. An end time earlier than the start time, or an
     * unparseable date, is accepted without error.
     */
    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    /**
     * categorySearchInfo is a single String. Any structure it carries is left for callers to
     * parse.
     */
    public String getCategorySearchInfo() {
        return categorySearchInfo;
    }

    public void setCategorySearchInfo(String categorySearchInfo) {
        this.categorySearchInfo = categorySearchInfo;
    }

    public String getMpReduceMoney() {
        return mpReduceMoney;
    }

    /**
     * The last setter follows the same rule as the rest. The argument replaces the previous value
     * as given, and null is allowed.
     */
    public void setMpReduceMoney(String mpReduceMoney) {
        this.mpReduceMoney = mpReduceMoney;
    }
}
