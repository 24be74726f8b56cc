/*
 * Holds one cart goods entry as a flat set of mutable fields, with no logic beyond reading and
 * writing them. Each getter returns its field exactly as stored and each setter stores its
 * argument without checking or converting it, so nulls, empty strings and any runtime type pass
 * straight through. Prices, quantities, weights, flags and times are kept as String or Object,
 * never as numbers, so any arithmetic or comparison has to parse them outside this class. Fields
 * left unset stay null and the boolean fields start as false. No field here is derived from
 * another, so callers must keep related values in step themselves.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A fresh instance has
 * every reference field null and every boolean false until setters run. Nothing synchronizes
 * access, so an instance shared between threads needs outside locking.
 */
public class QhFailGoodsListBean {
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 商品编号
     */
    private Object goodsCode;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品原价
     */
    private String originalPrice;
    /**
     * 促销价
     */
    private String salePrice;
    /**
     * 商品销售价
     */
    private String oldSalePrice;
    /**
     * 参考价
     */
    private String referencePrice;
    /**
     * 首页价
     */
    private String normalSalePrice;
    /**
     * 商品数量
     */
    private String goodsNumber;
    /**
     * 商品库存
     */
    private String stor;
    /**
     * 商品商家
     */
    private String comSid;
    /**
     * A String, so a count placed here is neither parsed nor range-checked. An empty string and
     * null are both stored exactly as given.
     */
    private String saleSum;
    /**
     * 商品大小
     */
    private String capacity;
    /**
     * 商品重量
     */
    private String weight;
    /**
     * Kept apart from originalPrice, salePrice, oldSalePrice, referencePrice and normalSalePrice.
     * No code here derives any of these from another, so setting one leaves the rest unchanged.
     */
    private String price;
    /**
     * 门店sid
     */
    private Object shopSid;
    /**
     * 门店名称
     */
    private Object shopSName;
    /**
     * Object-typed, like stanName declared further down. The two are not linked, so setting one
     * does not fill in the other.
     */
    private Object stanSid;
    /**
     * 商品是礼物
     */
    private String isGift;
    /**
     * 商品是否有促销(前台判断是否显示标签)
     */
    private String promotionMark;
    /**
     * Independent of the String field proSellBit. Each has its own accessor pair and neither is
     * read to produce the other.
     */
    private Object proSellPoint;
    /**
     * 是否是云仓重量商品
     */
    private String yunType;


    /**
     * Returns the stored String as is. There is no default value, so a caller testing a flag value
     * must handle null before calling equals on it.
     */
    public String getYunType() {
        return yunType;
    }

    public void setYunType(String yunType) {
        this.yunType = yunType;
    }

    public String getPromotionMark() {
        return promotionMark;
    }

    public void setPromotionMark(String promotionMark) {
        this.promotionMark = promotionMark;
    }

    public Object getProSellPoint() {
        return proSellPoint;
    }

    public void setProSellPoint(Object proSellPoint) {
        this.proSellPoint = proSellPoint;
    }

    /**
     * Starts false on every new instance. The separate checkedOriginal field keeps its own value,
     * and nothing in this class copies one into the other.
     */
    private boolean checked;

    /**
     * Object-typed and stored as set. Any structure inside it is known only to the code that reads
     * it.
     */
    private Object ptDetail;
    private Object rule;

    /**
     * One of several independent type fields, alongside shoppingCartType, priceType, globalType,
     * activityType and goodsType. Each is read and written only through its own accessor pair.
     */
    private String type;

    /**
     * Limit values are Strings and are never compared with goodsNumber here. Enforcing a limit
     * means parsing both values in the calling code.
     */
    private String limitBuySum;
    private String limitBuyPersonSum;
    private String goodsDiscount;
    private Object popDetails;
    private Object couponDetails;
    private String groupId;
    private Object stanName;
    private Object channelId;
    private Object activeCode;
    private Object activityId;
    private Object activityType;
    private String proSellBit;
    private Object cateName;
    private String goodsPicUrl;
    private String categoryid;
    private String brandName;
    private Object ylchar1;
    private Object comName;
    private Object promotionGift;
    private Object seleGiftList;
    private Object cipher;
    private String goodsUrl;
    private Object substanSid;
    private Object subStanName;
    private Object colourSid;
    private Object colourName;
    private Object sumTimeMode;
    private String comsGoodsCode;
    private Object strategyId;
    private String priceType;
    private Object stagedId;
    private String goodsPopDiscount2;
    /**
     * Stored as given, not computed. With price "3.50" and goodsNumber "2", totalPrice stays null
     * until setTotalPrice is called, because no code here multiplies the two.
     */
    private String totalPrice;
    private String logisticsType;
    /**
     * A String rather than a boolean, so any text can be stored. Callers must agree on which
     * values mean yes.
     */
    private String isTakenBySelf;
    private String virtualSellFlag;
    private String brandSid;
    private String categoryBackIds;
    private String storeIndustrySid;
    private Object intalmentInfo;
    private Object isAllDay;
    private Object assignFlag;
    private String freightMoney;
    private Object deviceComSid;
    private Object deviceStore;
    private Object deviceType;
    private Object deviceNo;
    private String stockStatus;
    private String supplierId;

    /**
     * Returns the quantity as a String. Integer.parseInt throws NumberFormatException on null or
     * an empty string, so callers should check the value before parsing it.
     */
    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getIsTakenBySelf() {
        return isTakenBySelf;
    }

    public void setIsTakenBySelf(String isTakenBySelf) {
        this.isTakenBySelf = isTakenBySelf;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * productSid is declared further down the class. Java resolves instance fields anywhere in the
     * class body, so the order of declarations does not change behaviour.
     */
    public Object getProductSid() {
        return productSid;
    }

    public void setProductSid(Object productSid) {
        this.productSid = productSid;
    }

    public Object getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(Object goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public Object getOrderLineNbr() {
        return orderLineNbr;
    }

    public void setOrderLineNbr(Object orderLineNbr) {
        this.orderLineNbr = orderLineNbr;
    }

    public Object getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(Object goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Object getParityId() {
        return parityId;
    }

    public void setParityId(Object parityId) {
        this.parityId = parityId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    /**
     * Object-typed flag with no default. A caller reading it sees null until a value has been set.
     */
    public Object getNumberChangeFlag() {
        return numberChangeFlag;
    }

    public void setNumberChangeFlag(Object numberChangeFlag) {
        this.numberChangeFlag = numberChangeFlag;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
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

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getOldSalePrice() {
        return oldSalePrice;
    }

    public void setOldSalePrice(String oldSalePrice) {
        this.oldSalePrice = oldSalePrice;
    }

    public Object getChannelId() {
        return channelId;
    }

    public void setChannelId(Object channelId) {
        this.channelId = channelId;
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

    /**
     * Under the JavaBeans naming rule, a name whose first two letters are capitals keeps its case,
     * so this pair exposes a property named SType. Tools that map by field name see sType instead,
     * so both spellings may appear in mappings.
     */
    public Object getSType() {
        return sType;
    }

    public void setSType(Object sType) {
        this.sType = sType;
    }

    public String getNormalSalePrice() {
        return normalSalePrice;
    }

    public void setNormalSalePrice(String normalSalePrice) {
        this.normalSalePrice = normalSalePrice;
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

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    /**
     * Independent of goodsNumber. Changing the quantity through setGoodsNumber leaves this value
     * as it was.
     */
    public String getGoodsOriginalNumber() {
        return goodsOriginalNumber;
    }

    public void setGoodsOriginalNumber(String goodsOriginalNumber) {
        this.goodsOriginalNumber = goodsOriginalNumber;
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

    public Object getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Object goodsType) {
        this.goodsType = goodsType;
    }

    public Object getCateName() {
        return cateName;
    }

    public void setCateName(Object cateName) {
        this.cateName = cateName;
    }

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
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

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(String goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    /**
     * Returns promotionPrice without reference to salePrice or any other price field.
     */
    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public Object getSelfTakenShopId() {
        return selfTakenShopId;
    }

    public void setSelfTakenShopId(Object selfTakenShopId) {
        this.selfTakenShopId = selfTakenShopId;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public Object getSeleGiftList() {
        return seleGiftList;
    }

    public void setSeleGiftList(Object seleGiftList) {
        this.seleGiftList = seleGiftList;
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

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public Object getIntalmentInfo() {
        return intalmentInfo;
    }

    public void setIntalmentInfo(Object intalmentInfo) {
        this.intalmentInfo = intalmentInfo;
    }

    public Object getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(Object isAllDay) {
        this.isAllDay = isAllDay;
    }

    public Object getAssignFlag() {
        return assignFlag;
    }

    public void setAssignFlag(Object assignFlag) {
        this.assignFlag = assignFlag;
    }

    public String getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(String freightMoney) {
        this.freightMoney = freightMoney;
    }

    /**
     * Returns the stored String. A null result means it was never set, or was set to null.
     */
    public String getIf7Refund() {
        return if7Refund;
    }

    public void setIf7Refund(String if7Refund) {
        this.if7Refund = if7Refund;
    }

    /**
     * The name is used as it stands, so mappings keyed by property name must spell it the same
     * way.
     */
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

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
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

    /**
     * A String, not a boolean. Values such as "true", "1" or "" are all kept verbatim and none is
     * interpreted here.
     */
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

    /**
     * Under JavaBeans naming this pair exposes a property named kdjmerchantID. That name differs
     * in case from kdjShopId, which has its own separate accessors.
     */
    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public Object getOverseasShoppingExpress() {
        return overseasShoppingExpress;
    }

    public void setOverseasShoppingExpress(Object overseasShoppingExpress) {
        this.overseasShoppingExpress = overseasShoppingExpress;
    }

    /**
     * The field is a primitive boolean, so this never returns null. An unset value reads as false.
     */
    public boolean isPricechange() {
        return pricechange;
    }

    public void setPricechange(boolean pricechange) {
        this.pricechange = pricechange;
    }

    /**
     * Reads only checkedOriginal. It tells nothing about the current checked value, which is held
     * separately.
     */
    public boolean isCheckedOriginal() {
        return checkedOriginal;
    }

    public void setCheckedOriginal(boolean checkedOriginal) {
        this.checkedOriginal = checkedOriginal;
    }

    /**
     * Not derived from capacity and goodsNumber. With capacity "2" and goodsNumber "3",
     * totalCapacity stays whatever was last set, possibly null.
     */
    public String getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(String totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    /**
     * As with totalCapacity, not computed from weight, so the two can disagree if a caller updates
     * only one.
     */
    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getMpReduceMoney() {
        return mpReduceMoney;
    }

    public void setMpReduceMoney(String mpReduceMoney) {
        this.mpReduceMoney = mpReduceMoney;
    }

    /**
     * The name is used as it stands. The value is a String that no code here parses.
     */
    public String getCounpDisCount() {
        return counpDisCount;
    }

    public void setCounpDisCount(String counpDisCount) {
        this.counpDisCount = counpDisCount;
    }

    public String getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public void setAddGoodsPrice(String addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    public String getGoodsGiftNumber() {
        return goodsGiftNumber;
    }

    public void setGoodsGiftNumber(String goodsGiftNumber) {
        this.goodsGiftNumber = goodsGiftNumber;
    }

    public Object getGiftId() {
        return giftId;
    }

    public void setGiftId(Object giftId) {
        this.giftId = giftId;
    }

    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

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

    /**
     * This block is declared after the accessors that use it. Java resolves instance fields by
     * name anywhere in the class body, so where they sit has no effect.
     */
    private Object goodsLineNbr;
    private Object productSid;
    private Object orderLineNbr;
    private Object parityId;
    private Object numberChangeFlag;
    private Object sType;
    private Object goodsDesc;
    private String goodsOriginalNumber;
    private Object goodsType;
    private Object groupName;
    private String promotionPrice;
    private Object selfTakenShopId;
    private Object shopName;
    private Object supplierName;
    private String editable;
    private String globalType;
    private String kdjmerchantID;
    private Object overseasShoppingExpress;
    /**
     * Primitive booleans default to false, so an instance reports no price change until
     * setPricechange(true) is called.
     */
    private boolean pricechange;
    private boolean checkedOriginal;
    private String counpDisCount;
    private String mpReduceMoney;
    private String addGoodsPrice;
    /**
     * Also a primitive boolean, false by default, read through isUseNewSearch.
     */
    private boolean useNewSearch;
    private String reduceAmout;
    private String reduceTag;
    private Object giftInfoList;
    private Object calcEventsStrategy;
    private String if7Refund;
    private String totalCapacity;
    private String totalWeight;
    private Object determineDateTimeId;
    /**
     * Deposit amounts and deposit times are Strings, while finalPayStartTime and finalPayEndTime
     * are Objects. Comparing the two phases needs type handling for each side.
     */
    private String depositMoney;
    private String finalPaymentMoney;
    private String depositStartTime;
    private String depositEndTime;
    private Object finalPayStartTime;
    private Object finalPayEndTime;
    private String deliveryCharge;
    private String checkLevel;
    private Object rid;
    private Object fid;
    private String bl_ad;
    private Object userId;
    /**
     * Exposed through get_id and set_id, so the JavaBeans property name keeps the leading
     * underscore.
     */
    private Object _id;
    private Object trialGoodsId;


    private Object trialModl;
    /**
     * A String limit that nothing here checks against goodsNumber.
     */
    private String basketLimitGoodsNum;
    private String singleDiscountPrice;
    private Object shipOrigin;
    private Object measureUnit;
    private Object freightRuleDes;
    private String hasActivity;
    private Object tariffNo;
    private String preBuyFlag;
    private Object activityRuleForProm;
    private Object activityTypeForProm;
    private Object basketProm;
    private Object importPort; //商品进口口岸
    private Object importWarehouse;//保税仓
    private Object introducerInfo;

    public String getPreBuyFlag() {
        return preBuyFlag;
    }

    public void setPreBuyFlag(String preBuyFlag) {
        this.preBuyFlag = preBuyFlag;
    }

    public Object getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(Object measureUnit) {
        this.measureUnit = measureUnit;
    }

    public Object getShipOrigin() {
        return shipOrigin;
    }

    public void setShipOrigin(Object shipOrigin) {
        this.shipOrigin = shipOrigin;
    }

    public Object getTariffNo() {
        return tariffNo;
    }

    public void setTariffNo(Object tariffNo) {
        this.tariffNo = tariffNo;
    }

    public String getStor() {
        return stor;
    }

    public void setStor(String stor) {
        this.stor = stor;
    }

    public Object getActivityRuleForProm() {
        return activityRuleForProm;
    }

    public void setActivityRuleForProm(Object activityRuleForProm) {
        this.activityRuleForProm = activityRuleForProm;
    }

    public Object getActivityTypeForProm() {
        return activityTypeForProm;
    }

    public void setActivityTypeForProm(Object activityTypeForProm) {
        this.activityTypeForProm = activityTypeForProm;
    }

    public Object getBasketProm() {
        return basketProm;
    }

    public void setBasketProm(Object basketProm) {
        this.basketProm = basketProm;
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

    public Object getIntroducerInfo() {
        return introducerInfo;
    }

    public void setIntroducerInfo(Object introducerInfo) {
        this.introducerInfo = introducerInfo;
    }

    /**
     * The did field is declared just below this pair. Java resolves it regardless of its position.
     */
    public Object getDid() {
        return did;
    }

    public void setDid(Object did) {
        this.did = did;
    }

    private Object did;

    public Object getFreightRuleDes() {
        return freightRuleDes;
    }

    public void setFreightRuleDes(Object freightRuleDes) {
        this.freightRuleDes = freightRuleDes;
    }

    public String getHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(String hasActivity) {
        this.hasActivity = hasActivity;
    }

    public boolean isUseNewSearch() {
        return useNewSearch;
    }

    public void setUseNewSearch(boolean useNewSearch) {
        this.useNewSearch = useNewSearch;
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

    public String getGoodsPopDiscount2() {
        return goodsPopDiscount2;
    }

    public void setGoodsPopDiscount2(String goodsPopDiscount2) {
        this.goodsPopDiscount2 = goodsPopDiscount2;
    }

    public Object getYlchar1() {
        return ylchar1;
    }

    public void setYlchar1(Object ylchar1) {
        this.ylchar1 = ylchar1;
    }

    public Object getPtDetail() {
        return ptDetail;
    }

    public void setPtDetail(Object ptDetail) {
        this.ptDetail = ptDetail;
    }

    /**
     * comType is declared after this getter, and the order has no effect.
     */
    public Object getComType() {
        return comType;
    }

    public void setComType(Object comType) {
        this.comType = comType;
    }

    private Object comType;

    public String getDepositMoney() {
        return depositMoney;
    }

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

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    public Object getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public void setFinalPayStartTime(Object finalPayStartTime) {
        this.finalPayStartTime = finalPayStartTime;
    }

    public Object getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public void setFinalPayEndTime(Object finalPayEndTime) {
        this.finalPayEndTime = finalPayEndTime;
    }

    /**
     * ifGiftGoods is an Object and isGift is a String. They are separate fields and nothing keeps
     * them in agreement.
     */
    public Object getIfGiftGoods() {
        return ifGiftGoods;
    }

    public void setIfGiftGoods(Object ifGiftGoods) {
        this.ifGiftGoods = ifGiftGoods;
    }

    private Object ifGiftGoods;

    public Object getShopSid() {
        return shopSid;
    }

    public void setShopSid(Object shopSid) {
        this.shopSid = shopSid;
    }

    /**
     * Under JavaBeans naming, the getter isIsCLFlag maps to a property named isCLFlag, matching
     * the field name. The primitive field reads false until it is set.
     */
    public boolean isIsCLFlag() {
        return isCLFlag;
    }

    public void setIsCLFlag(boolean isCLFlag) {
        this.isCLFlag = isCLFlag;
    }

    private  boolean isCLFlag;

    public Object get_id() {
        return _id;
    }

    public void set_id(Object _id) {
        this._id = _id;
    }

    private String isNewAdd;

    /**
     * A String flag, so null means never set and any other text is kept verbatim.
     */
    public String getIsNewAdd() {
        return isNewAdd;
    }

    public void setIsNewAdd(String isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public String getBl_ad() {
        return bl_ad;
    }

    public void setBl_ad(String bl_ad) {
        this.bl_ad = bl_ad;
    }


    /**
     * currPrice is declared below this pair. It is not computed from price, salePrice or
     * discountRate.
     */
    public String getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    private String currPrice;
    /**
     * A String rate that nothing here applies to a price. singleDiscountPrice has to be set on its
     * own.
     */
    private String discountRate;

    public String getSingleDiscountPrice() {
        return singleDiscountPrice;
    }

    public void setSingleDiscountPrice(String singleDiscountPrice) {
        this.singleDiscountPrice = singleDiscountPrice;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getShowGoodsDiscount() {
        return showGoodsDiscount;
    }

    public void setShowGoodsDiscount(String showGoodsDiscount) {
        this.showGoodsDiscount = showGoodsDiscount;
    }

    /**
     * Only a String is stored, so values other than the two listed in the comment are accepted
     * without complaint.
     */
    private String showGoodsDiscount; //0不显示 1显示

    public String getIsMergeTemplete() {
        return isMergeTemplete;
    }

    public void setIsMergeTemplete(String isMergeTemplete) {
        this.isMergeTemplete = isMergeTemplete;
    }

    public Object getAttrList() {
        return attrList;
    }

    public void setAttrList(Object attrList) {
        this.attrList = attrList;
    }

    public String getBasketLimitGoodsNum() {
        return basketLimitGoodsNum;
    }

    public void setBasketLimitGoodsNum(String basketLimitGoodsNum) {
        this.basketLimitGoodsNum = basketLimitGoodsNum;
    }

    public Object getPromoFlag() {
        return promoFlag;
    }

    public void setPromoFlag(Object promoFlag) {
        this.promoFlag = promoFlag;
    }

    /**
     * Reads isDelivery, which is a separate field from isDelevery. Setting one spelling never
     * changes the other, so callers must use the same pair throughout.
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

    public Object getInfoMarchantSid() {
        return infoMarchantSid;
    }

    public void setInfoMarchantSid(Object infoMarchantSid) {
        this.infoMarchantSid = infoMarchantSid;
    }

    public Object getInfoStoreSid() {
        return infoStoreSid;
    }

    public void setInfoStoreSid(Object infoStoreSid) {
        this.infoStoreSid = infoStoreSid;
    }

    public Object getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(Object promoCode) {
        this.promoCode = promoCode;
    }

    public String getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(String checkLevel) {
        this.checkLevel = checkLevel;
    }

    public Object getRid() {
        return rid;
    }

    public void setRid(Object rid) {
        this.rid = rid;
    }

    public Object getFid() {
        return fid;
    }

    public void setFid(Object fid) {
        this.fid = fid;
    }


    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getGoodsInfoRow() {
        return goodsInfoRow;
    }

    public void setGoodsInfoRow(Object goodsInfoRow) {
        this.goodsInfoRow = goodsInfoRow;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public Object getTrialModl() {
        return trialModl;
    }

    public void setTrialModl(Object trialModl) {
        this.trialModl = trialModl;
    }

    public Object getTrialGoodsId() {
        return trialGoodsId;
    }

    public void setTrialGoodsId(Object trialGoodsId) {
        this.trialGoodsId = trialGoodsId;
    }



    private Object goodsInfoRow;
    /**
     * Distinct from isDelivery, declared below. Each spelling has its own getter and setter and
     * keeps its own value.
     */
    private String isDelevery;
    private String tariff;//关税

    public String getIsDelevery() {
        return isDelevery;
    }

    public void setIsDelevery(String isDelevery) {
        this.isDelevery = isDelevery;
    }



    /**
     * A String flag, independent of every other field, and null until set.
     */
    private String isMergeTemplete;
    private String isDelivery;
    private Object infoStoreSid;
    private Object infoMarchantSid;
    private Object promoCode;//广告渠道编码
    private Object promoFlag; //代销商品
    private Object attrList; //判断是否是商品是属性品

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTariffRate() {
        return tariffRate;
    }

    public void setTariffRate(String tariffRate) {
        this.tariffRate = tariffRate;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * tax is not computed from tariffRate, tariff or price here. With tariffRate "0.1" and price
     * "100", tax stays null until setTax is called.
     */
    private String tariffRate;
    private String tax;


    public String getKdjShopId() {
        return kdjShopId;
    }

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public Object getCategorySearchInfo() {
        return categorySearchInfo;
    }

    public void setCategorySearchInfo(Object categorySearchInfo) {
        this.categorySearchInfo = categorySearchInfo;
    }

    /**
     * kdjShopId and categorySearchInfo are declared after their accessors, which has no effect on
     * behaviour.
     */
    private String kdjShopId;
    private Object categorySearchInfo;

    public Object getCipher() {
        return cipher;
    }

    public void setCipher(Object cipher) {
        this.cipher = cipher;
    }


    /**
     * Returns the String stored in saleSum, declared near the top of the class.
     */
    public String getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(String saleSum) {
        this.saleSum = saleSum;
    }

    //获取商品大小
    public String getCapacity() {
        return capacity;
    }


    /**
     * Stores the argument as given. The String is not checked, so a size in any format is
     * accepted.
     */
    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public Object getStanSid() {
        return stanSid;
    }

    /**
     * Stores any object. getStanSid returns the same reference that was set.
     */
    public void setStanSid(Object stanSid) {
        this.stanSid = stanSid;
    }

    public Object getStanName() {
        return stanName;
    }

    public void setStanName(Object stanName) {
        this.stanName = stanName;
    }

    /**
     * The remaining fields, like those above, start as null, and each is read or written only
     * through its own accessor pair.
     */
    private Object activityColor;
    private Object activityTitle;
    private Object bizId;
    private Object giftId;
    private String goodsGiftNumber;
    private Object goodsGiftRelation;
    private Object groupGoodCode;
    private Object ifUsed;
    private Object merchantId;
    private Object merchantName;
    private String promBillNo;
    private Object qrId;
    /**
     * shoppingCartId is an Object and shoppingCartType is a String. The two are set independently.
     */
    private Object shoppingCartId;
    private String shoppingCartType;
    /**
     * Kept separately from salePrice, so a displayed price can differ from the stored sale price
     * if only one is updated.
     */
    private String showSalePrice;
    private Object stockCode;
    private Object subGoodsList;
    /**
     * The self-pickup start and end dates are Objects and are never compared here. Any check that
     * the end follows the start happens in the calling code.
     */
    private Object takenSelfEndDate;
    private Object takenSelfStartDate;
    /**
     * Kept as a String. No date parsing takes place, so sorting by this value sorts the text, not
     * the time.
     */
    private String updateTime;

    public String getPromBillNo() {
        return promBillNo;
    }

    public void setPromBillNo(String promBillNo) {
        this.promBillNo = promBillNo;
    }

    public Object getPromotionGift() {
        return promotionGift;
    }

    public void setPromotionGift(Object promotionGift) {
        this.promotionGift = promotionGift;
    }

    public Object getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(Object shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getComsGoodsCode() {
        return comsGoodsCode;
    }

    public void setComsGoodsCode(String comsGoodsCode) {
        this.comsGoodsCode = comsGoodsCode;
    }

    public Object getComName() {
        return comName;
    }

    public void setComName(Object comName) {
        this.comName = comName;
    }

    public Object getShopSName() {
        return shopSName;
    }

    public void setShopSName(Object shopSName) {
        this.shopSName = shopSName;
    }

    public Object getColourSid() {
        return colourSid;
    }

    public void setColourSid(Object colourSid) {
        this.colourSid = colourSid;
    }

    public Object getColourName() {
        return colourName;
    }

    public void setColourName(Object colourName) {
        this.colourName = colourName;
    }

    /**
     * Reads only checked. The primitive type means it can never be null.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public Object getDetermineDateTimeId() {
        return determineDateTimeId;
    }

    public void setDetermineDateTimeId(Object determineDateTimeId) {
        this.determineDateTimeId = determineDateTimeId;
    }

    public Object getQrId() {
        return qrId;
    }

    public void setQrId(Object qrId) {
        this.qrId = qrId;
    }

    /**
     * Returns the raw String limit, which may be null or empty.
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

    /**
     * Returns only the type field. The other type-like fields must be read through their own
     * getters.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getIfUsed() {
        return ifUsed;
    }

    public void setIfUsed(Object ifUsed) {
        this.ifUsed = ifUsed;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    /**
     * Returns the time exactly as it was set, with no formatting applied.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getShoppingCartType() {
        return shoppingCartType;
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    public Object getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Object merchantId) {
        this.merchantId = merchantId;
    }

    public Object getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(Object merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Returns the stored reference itself, not a copy. If a mutable list was set, changes made
     * through any holder of that reference are visible here.
     */
    public Object getSubGoodsList() {
        return subGoodsList;
    }

    public void setSubGoodsList(Object subGoodsList) {
        this.subGoodsList = subGoodsList;
    }

    public Object getGroupGoodCode() {
        return groupGoodCode;
    }

    public void setGroupGoodCode(Object groupGoodCode) {
        this.groupGoodCode = groupGoodCode;
    }

    public Object getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(Object activityTitle) {
        this.activityTitle = activityTitle;
    }

    public Object getActivityColor() {
        return activityColor;
    }

    public void setActivityColor(Object activityColor) {
        this.activityColor = activityColor;
    }

    public Object getTakenSelfStartDate() {
        return takenSelfStartDate;
    }

    public void setTakenSelfStartDate(Object takenSelfStartDate) {
        this.takenSelfStartDate = takenSelfStartDate;
    }

    public Object getTakenSelfEndDate() {
        return takenSelfEndDate;
    }

    public void setTakenSelfEndDate(Object takenSelfEndDate) {
        this.takenSelfEndDate = takenSelfEndDate;
    }

    public String getShowSalePrice() {
        return showSalePrice;
    }

    public void setShowSalePrice(String showSalePrice) {
        this.showSalePrice = showSalePrice;
    }

    public Object getStockCode() {
        return stockCode;
    }

    public void setStockCode(Object stockCode) {
        this.stockCode = stockCode;
    }

    public Object getBizId() {
        return bizId;
    }

    public void setBizId(Object bizId) {
        this.bizId = bizId;
    }

    public Object getGoodsGiftRelation() {
        return goodsGiftRelation;
    }

    /**
     * Last setter of the class. Like the others, it replaces the field with the argument,
     * including null, and keeps no earlier value.
     */
    public void setGoodsGiftRelation(Object goodsGiftRelation) {
        this.goodsGiftRelation = goodsGiftRelation;
    }
}
