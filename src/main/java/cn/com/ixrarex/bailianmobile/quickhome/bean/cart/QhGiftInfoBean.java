/*
 * Holds a record of identifiers, counts and two nested records as plain mutable fields, with a
 * getter and a setter in the JavaBeans naming style for the values. The outer class keeps its ten
 * fields, two of which point to the static nested classes GifGoodsBean and CalcEventsStrategyBean.
 * Data enters only through setters and leaves only through getters, and every method here just
 * stores or returns one field, with no checks, conversion or computation. No state is shared
 * between instances or between the outer and nested records, and no call order is required: any
 * getter may be called before its setter and then returns the field's default.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

/**
 * Top-level record: reading a nested value means calling getGifGoods or getCalcEventsStrategy
 * first and checking for null, since neither nested object is created here.
 */
public class QhGiftInfoBean {

    /**
     * Several names here (kdjShopId, kdjmerchantID, goodsNumber, calcEventsStrategy, goodsInfoRow)
     * also appear as separate fields in GifGoodsBean, and setting one copy never updates the
     * other.
     */
    private String kdjShopId;
    private String kdjmerchantID;
    private String gifGoodsId;
    private String gifName;
    /**
     * Both counts are held as text, so a caller doing arithmetic must parse them; a null, empty or
     * non-numeric value passes through these accessors unchanged and only fails where it is
     * parsed.
     */
    private String goodsNumber;
    private String gifGoodsNumber;
    /**
     * Stored as given; nothing here looks up or checks that another record with this id exists.
     */
    private String parentGoodsId;
    /**
     * Starts as null and stays null until setGifGoods is called, so code that chains
     * getGifGoods().getX() must guard against that.
     */
    private GifGoodsBean gifGoods;
    /**
     * Typed as CalcEventsStrategyBean here, while GifGoodsBean declares a field of the same name
     * as plain Object, so the two cannot be assigned to each other without a cast.
     */
    private CalcEventsStrategyBean calcEventsStrategy;
    /**
     * A String in this class but an Object in GifGoodsBean, so a value copied between them must be
     * converted by the caller.
     */
    private String goodsInfoRow;

    /**
     * Returns null when setKdjShopId was never called, since the field has no initializer.
     */
    public String getKdjShopId() {
        return kdjShopId;
    }

    /**
     * Stores the argument as is, null and empty strings included; no trimming or validation
     * happens.
     */
    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public String getGifGoodsId() {
        return gifGoodsId;
    }

    public void setGifGoodsId(String gifGoodsId) {
        this.gifGoodsId = gifGoodsId;
    }

    public String getGifName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    /**
     * Returns the text exactly as stored; for example a stored "2" comes back as "2", and turning
     * it into the number 2 is left to the caller.
     */
    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGifGoodsNumber() {
        return gifGoodsNumber;
    }

    public void setGifGoodsNumber(String gifGoodsNumber) {
        this.gifGoodsNumber = gifGoodsNumber;
    }

    public String getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(String parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    /**
     * Returns the same nested instance that was set, not a copy, so setters called on the result
     * change what later calls to this getter see.
     */
    public GifGoodsBean getGifGoods() {
        return gifGoods;
    }

    /**
     * Replaces the reference; the previous GifGoodsBean is not modified, and passing null clears
     * the link.
     */
    public void setGifGoods(GifGoodsBean gifGoods) {
        this.gifGoods = gifGoods;
    }

    /**
     * Returns the stored reference or null, with no default object created on demand.
     */
    public CalcEventsStrategyBean getCalcEventsStrategy() {
        return calcEventsStrategy;
    }

    public void setCalcEventsStrategy(CalcEventsStrategyBean calcEventsStrategy) {
        this.calcEventsStrategy = calcEventsStrategy;
    }

    public String getGoodsInfoRow() {
        return goodsInfoRow;
    }

    public void setGoodsInfoRow(String goodsInfoRow) {
        this.goodsInfoRow = goodsInfoRow;
    }

    /**
     * Static nested class, so it can be created with new QhGiftInfoBean.GifGoodsBean() without an
     * outer instance, and it holds no reference back to the QhGiftInfoBean that points to it.
     */
    public static class GifGoodsBean {

        /**
         * These five values are all Strings, so amounts and limits arrive as text and any ordering
         * or sum must be computed by the caller after parsing.
         */
        private String basketLimitGoodsNum;//	购物车商品限购数；
        private String checkLevel;//	商品下架准确性校验级别；0  不检验； 1  大概率下架； 2  正常下架；
        private String addGoodsPrice;//	换购商品的加价金额；
        private String reduceAmout;//	商品的减价金额；
        private String reduceTag;//	 减价成功标识；

        /**
         * Declared as Object, so whatever is assigned is kept without type checks, and a reader
         * must test with instanceof before casting.
         */
        private Object basketProm;
        private Object fid;
        private Object rid;
        private Object importPort;
        private Object importWarehouse;
        private Object userId;

        /**
         * The Object fields in this block start as null and have no typed view here, so their real
         * shape depends entirely on what the setter was given.
         */
        private Object cipher;
        private Object giftId;
        private Object ptDetail;
        private Object sumTimeMode;
        private Object strategyId;
        private Object stagedId;
        private Object promotionGift;
        private Object seleGiftList;



        /**
         * Returns the raw Object reference; a caller expecting a specific type must cast, and a
         * wrong cast fails there with ClassCastException.
         */
        public Object getCipher() {
            return cipher;
        }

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

        /**
         * The promBillNo field is declared further down; Java allows methods to use fields
         * declared later in the class, so this order has no effect on behaviour.
         */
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

        /**
         * Typed Object here, while CalcEventsStrategyBean.getStrategyId returns String, so
         * comparing the two values needs a conversion or equals on the text form.
         */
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

        /**
         * Reads a field declared after this accessor; the declaration position does not matter to
         * the compiler or at runtime.
         */
        public Object getYlchar1() {
            return ylchar1;
        }

        public void setYlchar1(Object ylchar1) {
            this.ylchar1 = ylchar1;
        }

        /**
         * Declared after their accessors; moving these two lines to the top of the class would
         * change nothing.
         */
        private Object ylchar1;
        private String promBillNo;

        public Object getPromotionGift() {
            return promotionGift;
        }

        public void setPromotionGift(Object promotionGift) {
            this.promotionGift = promotionGift;
        }

        /**
         * Kept as Object, so nothing here guarantees a List; a caller iterating it must check the
         * type first.
         */
        public Object getSeleGiftList() {
            return seleGiftList;
        }

        public void setSeleGiftList(Object seleGiftList) {
            this.seleGiftList = seleGiftList;
        }






        /**
         * Held as text; for example a limit of "5" must be parsed before it can be compared with
         * the number of goods.
         */
        public String getBasketLimitGoodsNum() {
            return basketLimitGoodsNum;
        }

        public void setBasketLimitGoodsNum(String basketLimitGoodsNum) {
            this.basketLimitGoodsNum = basketLimitGoodsNum;
        }

        /**
         * Because the field is a String, a check against one of the levels in the comment above
         * must compare text, for example "1".equals(getCheckLevel()), since no int value will ever
         * equal it.
         */
        public String getCheckLevel() {
            return checkLevel;
        }

        public void setCheckLevel(String checkLevel) {
            this.checkLevel = checkLevel;
        }

        /**
         * Returned exactly as stored; any addition to a base price happens outside this class
         * after parsing.
         */
        public String getAddGoodsPrice() {
            return addGoodsPrice;
        }

        public void setAddGoodsPrice(String addGoodsPrice) {
            this.addGoodsPrice = addGoodsPrice;
        }

        /**
         * Getter and setter names follow the field spelling reduceAmout, so a name-based mapper
         * pairs them with that exact spelling.
         */
        public String getReduceAmout() {
            return reduceAmout;
        }

        public void setReduceAmout(String reduceAmout) {
            this.reduceAmout = reduceAmout;
        }

        /**
         * No link exists between reduceTag and reduceAmout here; setting one leaves the other
         * unchanged.
         */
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
         * The accessors get_id and set_id map, under the JavaBeans rule of dropping the get or set
         * prefix and lowering the first letter, to the property name _id, because an underscore
         * has no lower case.
         */
        private Object _id;

        public Object get_id() {
            return _id;
        }

        public void set_id(Object _id) {
            this._id = _id;
        }

        /**
         * Object-typed and unchecked, so a number or a string is kept as whichever type was
         * assigned.
         */
        private Object goodsLineNbr;

        public Object getGoodsLineNbr() {
            return goodsLineNbr;
        }

        public void setGoodsLineNbr(Object goodsLineNbr) {
            this.goodsLineNbr = goodsLineNbr;
        }

        /**
         * Starts as null; no cart identifier is generated or required by this class.
         */
        private Object shoppingCartId;


        public Object getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(Object shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        /**
         * The fields from here on are declared in one block while their accessors appear later and
         * in a different order; since Java resolves fields by name, the layout does not affect
         * behaviour.
         */
        private String goodsId;
        private Object goodsCode;
        private String comsGoodsCode;
        private String goodsName;
        private Object goodsDesc;
        private String goodsUrl;
        private String goodsPicUrl;
        /**
         * These price fields are independent Strings: setting salePrice does not update
         * oldSalePrice, promotionPrice or totalPrice, so keeping them consistent is the caller's
         * job.
         */
        private String originalPrice;
        private String salePrice;
        private String oldSalePrice;
        private String referencePrice;
        private String normalSalePrice;
        private String promotionPrice;
        private String priceType;
        private String stockStatus;
        private String supplierId;
        private Object supplierName;
        private String groupId;
        private Object groupName;
        private String comSid;
        private Object comName;
        private String goodsType;
        private Object comType;
        private String brandSid;
        private String brandName;
        private String categoryid;
        private Object cateName;
        /**
         * Separate from the goodsNumber of the enclosing QhGiftInfoBean; the two can hold
         * different values at once.
         */
        private String goodsNumber;
        private String goodsOriginalNumber;
        /**
         * Not computed from salePrice and goodsNumber; for example a salePrice of "10" and a
         * goodsNumber of "3" leave totalPrice null until a caller sets it to "30" or anything
         * else.
         */
        private String totalPrice;
        private Object shopSid;
        private Object selfTakenShopId;
        private Object shopSName;
        private Object shopName;
        private Object stanSid;
        private Object stanName;
        private String stor;
        private Object colourSid;
        private Object colourName;
        private Object popDetails;
        private Object couponDetails;
        /**
         * Both booleans default to false, and setChecked never touches checkedOriginal, so a
         * caller that needs the original state must set it explicitly.
         */
        private boolean checked;
        private boolean checkedOriginal;
        private Object activeCode;
        private Object activityId;
        private Object activityType;
        private String proSellBit;
        private Object substanSid;
        private Object subStanName;
        /**
         * Primitive doubles default to 0.0; totalWeight is not derived here, so with weight 0.5
         * and goodsNumber "4" it stays 0.0 unless setTotalWeight(2.0) or another value is called.
         */
        private double weight;
        private double totalWeight;
        /**
         * Unlike weight, capacity and totalCapacity are Strings, so the two kinds of measure need
         * different handling by callers.
         */
        private String capacity;
        private String totalCapacity;
        private Object sType;
        private String logisticsType;
        private String saleSum;
        private Object assignFlag;
        private Object determineDateTimeId;
        private Object isAllDay;
        private Object orderLineNbr;
        /**
         * The field name starts with a capital letter; its accessors getStringroducerInfo and
         * setStringroducerInfo give the JavaBeans property stringroducerInfo, whose case differs
         * from the field's.
         */
        private Object StringroducerInfo;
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
        private String type;
        private String goodsDiscount;
        private String goodsPopDiscount2;
        /**
         * A primitive boolean, so it can never be null and reads false until set to true.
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
        private Object productSid;
        /**
         * Kept as Object; if a list is assigned, the getter returns that same list, so changes
         * made through it are visible to every holder of this bean.
         */
        private Object giftInfoList;
        /**
         * Same name as the typed field in the outer class but typed Object here, so a
         * CalcEventsStrategyBean stored here must be cast back on read.
         */
        private Object calcEventsStrategy;
        private Object goodsInfoRow;
        private String isGift;

        private Object updateTime;

        private String shoppingCartType;
        private Object merchantId;
        private Object merchantName;
        private String tariffRate;
        private String tariff;
        private Object overseasShoppingExpress;

        private Object tariffNo;
        private Object shipOrigin;
        private Object measureUnit;
        /**
         * Independent of the outer class's kdjShopId and kdjmerchantID; copying values between
         * them is up to the caller.
         */
        private String kdjShopId;
        private String kdjmerchantID;
        private String preBuyFlag;
        /**
         * isDelevery and isDelivery further down are two separate String fields with their own
         * accessors, and writing one does not change the other.
         */
        private String isDelevery;

        private Object infoStoreSid;
        private Object infoMarchantSid;
        private String editable;
        private String globalType;
        private Object attrList;
        private String promotionMark;

        private String isDelivery;
        private String deliveryCharge;
        private Object freightRuleDes;
        private Object subGoodsList;
        private Object groupGoodCode;
        private Object numberChangeFlag;
        private String currPrice;
        private String discountRate;
        private String price;
        private Object trialModl;
        private Object trialGoodsId;
        /**
         * Boolean property read through isUseNewSearch rather than a get prefix, following the
         * JavaBeans form for primitive booleans.
         */
        private boolean useNewSearch;
        private String goodsGiftNumber;
        private String isNewAdd;
        private Object bl_ad;
        private Object activityTitle;
        private Object activityColor;
        private Object proSellPoString;
        private Object takenSelfStartDate;
        private Object takenSelfEndDate;
        private String isMergeTemplete;
        /**
         * The field name already starts with is, so its accessors are isIsCLFlag and setIsCLFlag,
         * which under the JavaBeans rule give the property name isCLFlag.
         */
        private boolean isCLFlag;
        /**
         * The deposit amounts and deposit times are Strings while the final-pay times below are
         * Object, so a caller comparing the two must convert both to a common form.
         */
        private String depositMoney;
        private String finalPaymentMoney;
        private String depositStartTime;
        private String depositEndTime;
        private Object finalPayStartTime;
        private Object finalPayEndTime;
        private Object categorySearchInfo;
        private Object stockCode;
        private Object bizId;
        private Object ifGiftGoods;
        private Object goodsGiftRelation;
        private Object parityId;
        /**
         * Last field of the block and a String like the other money values, so it must be parsed
         * before any sum is computed.
         */
        private String mpReduceMoney;

        /**
         * Returns null, not false, when nothing was set, because this flag is an Object rather
         * than a primitive boolean.
         */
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

        public Object getProductSid() {
            return productSid;
        }

        public void setProductSid(Object productSid) {
            this.productSid = productSid;
        }

        /**
         * Returns the stored reference, not a copy, so a list obtained here and modified changes
         * this bean's content.
         */
        public Object getGiftInfoList() {
            return giftInfoList;
        }

        public void setGiftInfoList(Object giftInfoList) {
            this.giftInfoList = giftInfoList;
        }

        /**
         * Returns Object; compare with QhGiftInfoBean.getCalcEventsStrategy, which returns the
         * typed nested bean.
         */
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

        public Object getOverseasShoppingExpress() {
            return overseasShoppingExpress;
        }

        public void setOverseasShoppingExpress(Object overseasShoppingExpress) {
            this.overseasShoppingExpress = overseasShoppingExpress;
        }

        public Object getTariffNo() {
            return tariffNo;
        }

        public void setTariffNo(Object tariffNo) {
            this.tariffNo = tariffNo;
        }

        public Object getShipOrigin() {
            return shipOrigin;
        }

        public void setShipOrigin(Object shipOrigin) {
            this.shipOrigin = shipOrigin;
        }

        public Object getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(Object measureUnit) {
            this.measureUnit = measureUnit;
        }

        /**
         * Reads only this nested bean's kdjShopId; it does not fall back to the outer record's
         * value when this one is null.
         */
        public String getKdjShopId() {
            return kdjShopId;
        }

        public void setKdjShopId(String kdjShopId) {
            this.kdjShopId = kdjShopId;
        }

        public String getKdjmerchantID() {
            return kdjmerchantID;
        }

        public void setKdjmerchantID(String kdjmerchantID) {
            this.kdjmerchantID = kdjmerchantID;
        }

        public String getPreBuyFlag() {
            return preBuyFlag;
        }

        public void setPreBuyFlag(String preBuyFlag) {
            this.preBuyFlag = preBuyFlag;
        }

        /**
         * Returns the isDelevery field only; getIsDelivery reads a different field.
         */
        public String getIsDelevery() {
            return isDelevery;
        }

        public void setIsDelevery(String isDelevery) {
            this.isDelevery = isDelevery;
        }

        public Object getInfoStoreSid() {
            return infoStoreSid;
        }

        public void setInfoStoreSid(Object infoStoreSid) {
            this.infoStoreSid = infoStoreSid;
        }

        public Object getInfoMarchantSid() {
            return infoMarchantSid;
        }

        public void setInfoMarchantSid(Object infoMarchantSid) {
            this.infoMarchantSid = infoMarchantSid;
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

        public Object getAttrList() {
            return attrList;
        }

        public void setAttrList(Object attrList) {
            this.attrList = attrList;
        }

        public String getPromotionMark() {
            return promotionMark;
        }

        public void setPromotionMark(String promotionMark) {
            this.promotionMark = promotionMark;
        }

        /**
         * Reads isDelivery, which is distinct from isDelevery; both may hold different values at
         * the same time.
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

        public Object getFreightRuleDes() {
            return freightRuleDes;
        }

        public void setFreightRuleDes(Object freightRuleDes) {
            this.freightRuleDes = freightRuleDes;
        }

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

        public Object getNumberChangeFlag() {
            return numberChangeFlag;
        }

        public void setNumberChangeFlag(Object numberChangeFlag) {
            this.numberChangeFlag = numberChangeFlag;
        }

        public String getCurrPrice() {
            return currPrice;
        }

        public void setCurrPrice(String currPrice) {
            this.currPrice = currPrice;
        }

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

        /**
         * A primitive boolean getter, so it returns false, never null, before any setter call.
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

        public Object getBl_ad() {
            return bl_ad;
        }

        public void setBl_ad(Object bl_ad) {
            this.bl_ad = bl_ad;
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

        public Object getProSellPoString() {
            return proSellPoString;
        }

        public void setProSellPoString(Object proSellPoString) {
            this.proSellPoString = proSellPoString;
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

        public String getIsMergeTemplete() {
            return isMergeTemplete;
        }

        public void setIsMergeTemplete(String isMergeTemplete) {
            this.isMergeTemplete = isMergeTemplete;
        }

        /**
         * Named isIsCLFlag because the is prefix is added to a field that already starts with is;
         * a lookup by property name uses isCLFlag.
         */
        public boolean isIsCLFlag() {
            return isCLFlag;
        }

        public void setIsCLFlag(boolean isCLFlag) {
            this.isCLFlag = isCLFlag;
        }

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

        public Object getCategorySearchInfo() {
            return categorySearchInfo;
        }

        public void setCategorySearchInfo(Object categorySearchInfo) {
            this.categorySearchInfo = categorySearchInfo;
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

        public Object getIfGiftGoods() {
            return ifGiftGoods;
        }

        public void setIfGiftGoods(Object ifGiftGoods) {
            this.ifGiftGoods = ifGiftGoods;
        }

        public Object getGoodsGiftRelation() {
            return goodsGiftRelation;
        }

        public void setGoodsGiftRelation(Object goodsGiftRelation) {
            this.goodsGiftRelation = goodsGiftRelation;
        }

        public Object getParityId() {
            return parityId;
        }

        public void setParityId(Object parityId) {
            this.parityId = parityId;
        }

        public String getMpReduceMoney() {
            return mpReduceMoney;
        }

        public void setMpReduceMoney(String mpReduceMoney) {
            this.mpReduceMoney = mpReduceMoney;
        }

        /**
         * Accessors for selfTakenShopId sit here, far from its declaration near shopSid, which has
         * no effect on how they work.
         */
        public Object getSelfTakenShopId() {
            return selfTakenShopId;
        }

        public void setSelfTakenShopId(Object selfTakenShopId) {
            this.selfTakenShopId = selfTakenShopId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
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

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public void setGoodsPicUrl(String goodsPicUrl) {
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

        public Object getComName() {
            return comName;
        }

        public void setComName(Object comName) {
            this.comName = comName;
        }

        /**
         * The getter for goodsType comes before the accessors of groupId and its setter after
         * them; method order in a class carries no meaning in Java.
         */
        public String getGoodsType() {
            return goodsType;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public Object getComType() {
            return comType;
        }

        public void setComType(Object comType) {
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

        /**
         * Reads this nested bean's own goodsNumber; the outer QhGiftInfoBean.getGoodsNumber
         * returns a separate field.
         */
        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        /**
         * Not kept in step with goodsNumber; a change through setGoodsNumber leaves this value as
         * it was.
         */
        public String getGoodsOriginalNumber() {
            return goodsOriginalNumber;
        }

        public void setGoodsOriginalNumber(String goodsOriginalNumber) {
            this.goodsOriginalNumber = goodsOriginalNumber;
        }

        /**
         * Returns only the stored text; no total is calculated on read.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Object getShopSid() {
            return shopSid;
        }

        public void setShopSid(Object shopSid) {
            this.shopSid = shopSid;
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

        public Object getStanName() {
            return stanName;
        }

        public void setStanName(Object stanName) {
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

        public Object getColourName() {
            return colourName;
        }

        public void setColourName(Object colourName) {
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
         * Reads checked alone; checkedOriginal has its own getter and is not consulted here.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isCheckedOriginal() {
            return checkedOriginal;
        }

        public void setCheckedOriginal(boolean checkedOriginal) {
            this.checkedOriginal = checkedOriginal;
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

        /**
         * Returns the primitive value, 0.0 when never set, so the caller cannot tell an unset
         * weight from a set weight of zero.
         */
        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Returns whatever setTotalWeight stored, not weight times a count.
         */
        public double getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(double totalWeight) {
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
         * The field is sType but the accessors are getSType and setSType; the JavaBeans rule keeps
         * the name SType as is because its first two letters are capitals.
         */
        public Object getSType() {
            return sType;
        }

        public void setSType(Object sType) {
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

        public Object getAssignFlag() {
            return assignFlag;
        }

        public void setAssignFlag(Object assignFlag) {
            this.assignFlag = assignFlag;
        }

        public Object getDetermineDateTimeId() {
            return determineDateTimeId;
        }

        public void setDetermineDateTimeId(Object determineDateTimeId) {
            this.determineDateTimeId = determineDateTimeId;
        }

        public Object getIsAllDay() {
            return isAllDay;
        }

        public void setIsAllDay(Object isAllDay) {
            this.isAllDay = isAllDay;
        }

        public Object getOrderLineNbr() {
            return orderLineNbr;
        }

        public void setOrderLineNbr(Object orderLineNbr) {
            this.orderLineNbr = orderLineNbr;
        }

        /**
         * Returns the capitalised field StringroducerInfo; the accessor name is the field name
         * with get in front.
         */
        public Object getStringroducerInfo() {
            return StringroducerInfo;
        }

        public void setStringroducerInfo(Object StringroducerInfo) {
            this.StringroducerInfo = StringroducerInfo;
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
         * Both limits are text, so comparing them with a quantity requires parsing them first, and
         * a null value must be handled by the caller.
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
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
         * Primitive boolean, false by default; its getter uses the is prefix as is usual for
         * boolean properties.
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

        /**
         * Last accessor pair of GifGoodsBean; like the rest it only returns or stores the field.
         */
        public String getIf7Refund() {
            return if7Refund;
        }

        public void setIf7Refund(String if7Refund) {
            this.if7Refund = if7Refund;
        }

    }

    /**
     * Static nested class with five String fields and nothing else; the outer class refers to it
     * through its calcEventsStrategy field, while GifGoodsBean keeps only an untyped Object of the
     * same name.
     */
    public static class CalcEventsStrategyBean {

        /**
         * Lower-case g then capital I; its accessors getGId and setGId give the JavaBeans property
         * GId, since a name starting with two capitals keeps its case.
         */
        private String gId;
        private String activityName2;
        /**
         * A String here, while GifGoodsBean.strategyId is an Object, so matching the two needs a
         * conversion on the nested side.
         */
        private String strategyId;
        private String memo;
        private String strategyName;

        /**
         * Returns null until setGId is called, since no default value is assigned.
         */
        public String getGId() {
            return gId;
        }

        public void setGId(String gId) {
            this.gId = gId;
        }

        public String getActivityName2() {
            return activityName2;
        }

        public void setActivityName2(String activityName2) {
            this.activityName2 = activityName2;
        }

        /**
         * Returns the stored text unchanged; no lookup of a strategy by this id happens in this
         * class.
         */
        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * Independent of activityName2 and memo; setting any one of them leaves the others
         * unchanged.
         */
        public String getStrategyName() {
            return strategyName;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }
    }
}
