/*
 * Holds one goods entry as a plain data holder, with every scalar value kept as a String: prices,
 * quantities, flags and times alike. Lists carry promotion details, attributes, gifts and nested
 * goods. No method computes or checks anything: each getter returns the stored field and each
 * setter overwrites it, so nulls and unparsed text pass straight through to callers. The type
 * nests, because subGoodsList holds more QhGoodsBean objects and each GiftInfoBean can hold one,
 * so one instance can be the root of a tree. Eight fields carry Gson's @Expose mark, which matters
 * only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation; then only those
 * eight are written or read.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import com.google.gson.annotations.Expose;

import java.util.List;

public class QhGoodsBean {
    /**
     * Tax and tariff are text, so a caller must parse them before any arithmetic. An absent key
     * leaves the field null rather than zero, and Double.parseDouble on null throws, so check for
     * null first.
     */
    private String tax;
    private String tariff;
    /**
     * Null until set or parsed, not an empty list, so iterate only after a null check.
     */
    private List<String> memo;
    private String bl_ad;
    private PtDetail ptDetail;

    /**
     * Hands back the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this bean.
     */
    public List<String> getMemo() {
        return memo;
    }

    /**
     * Keeps the caller's list reference as given, so later edits the caller makes to that list
     * show up here. Passing null clears the memo.
     */
    public void setMemo(List<String> memo) {
        this.memo = memo;
    }

    public String getBl_ad() {
        return bl_ad;
    }

    public void setBl_ad(String bl_ad) {
        this.bl_ad = bl_ad;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    /**
     * Returns the nested object itself. PtDetail has public fields and no accessors, so writing to
     * them through this reference changes this bean's data directly.
     */
    public QhGoodsBean.PtDetail getPtDetail() {
        return ptDetail;
    }

    public void setPtDetail(QhGoodsBean.PtDetail ptDetail) {
        this.ptDetail = ptDetail;
    }

    public static class PtDetail{
        public String goodsSid;
        public String groupBuyPrice;
        public String groupNo;
        public String headPicUrl;
        public String isOpner;
        public String memberId;
        public String memberNickName;
        public String memberPhoneNo;
        public String groupActivityNo;

        @Override
        public String toString() {
            // Wraps each value in single quotes, and string concatenation turns a null into the
            // text null. For example, with goodsSid "A1" and every other field unset, the output
            // starts PtDetail{goodsSid='A1', groupBuyPrice='null', and continues the same way for
            // each remaining field.
            return "PtDetail{" +
                    "goodsSid='" + goodsSid + '\'' +
                    ", groupBuyPrice='" + groupBuyPrice + '\'' +
                    ", groupNo='" + groupNo + '\'' +
                    ", headPicUrl='" + headPicUrl + '\'' +
                    ", isOpner='" + isOpner + '\'' +
                    ", memberId='" + memberId + '\'' +
                    ", memberNickName='" + memberNickName + '\'' +
                    ", memberPhoneNo='" + memberPhoneNo + '\'' +
                    ", groupActivityNo='" + groupActivityNo + '\'' +
                    '}';
        }
    }

    private String deviceComSid;
    private String deviceStore;
    private String deviceType;
    @Expose
    private String deviceNo;

    public String getDeviceComSid() {
        return deviceComSid;
    }

    public void setDeviceComSid(String deviceComSid) {
        this.deviceComSid = deviceComSid;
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

    private String introducerInfo; // 代购引流信息

    public String getIntroducerInfo() {
        return introducerInfo;
    }

    public void setIntroducerInfo(String introducerInfo) {
        this.introducerInfo = introducerInfo;
    }

    /**
     * 一物一码信息
     */
    private String qrId;

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    /**
     * These deviceNo accessors sit apart from the other device accessors, but they read and write
     * the same field declared with them.
     */
    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * Every field below is a String whatever it means, so money amounts such as currPrice or
     * depositMoney and counts such as saleSum or limitBuySum need parsing before comparison or
     * arithmetic. A null means the key was absent or never set, and text comparison of numbers
     * misorders them: "10" sorts before "9".
     */
    private String activeCode;
    private String addGoodsPrice;
    private String basketLimitGoodsNum;
    private String basketProm;
    private String brandName;
    private String brandSid;
    private String capacity;
    //商品品类关联ID：一级,二级,三级;
    private String categoryBackIds;
    //商品品类：一级,二级,三级
    private String categorySearchInfo;
    //商品品类ID
    private String categoryid;

    //商品是否被选中
    private String checked;
    private String colourName;
    private String comName;
    private String comSid;
    private String comType;
    private String comsGoodsCode;
    private String currPrice;
    private String deliveryCharge;
    /**
     * Deposit times stay as raw text with no parsing here. Any check that depositStartTime comes
     * before depositEndTime falls to the caller, who must know the format the source sends.
     */
    private String depositEndTime;
    private String depositMoney;
    private String depositStartTime;
    private String discountRate;
    private String editable;
    private String finalPaymentMoney;
    private String freightMoney;
    private String globalType;
    private String goodsDiscount;
    private String goodsName;
    private String goodsPicUrl;
    private String goodsPopDiscount2;
    private String goodsType;
    private String goodsUrl;
    private String groupId;
    private String if7Refund;
    private String shoppingCartType;
    /**
     * isDelevery and isDelivery are separate fields with separate keys and accessors, and writing
     * one never touches the other. Code that reads a delivery flag must use the same one that the
     * incoming data fills.
     */
    private String isDelevery;
    private String isDelivery;
    private String isGift;
    private String isTakenBySelf;
    /**
     * 秒杀属性
     */
    private String limitBuyPersonSum;
    private String limitBuySum;
    private String logisticsType;
    private String mpReduceMoney;
    /**
     * normalSalePrice, oldSalePrice, originalPrice, price, promotionPrice, referencePrice,
     * salePrice, showSalePrice and currPrice are independent. No accessor derives one from
     * another, so each holds only what was set or parsed into it.
     */
    private String normalSalePrice;
    private String oldSalePrice;
    //购物车行号
    private String orderLineNbr;
    //原价
    private String originalPrice;
    private String overseasShoppingExpress;
    //配比装ID
    private String parityId;
    /**
     * A list of promotion entries, null when absent. Its getter returns this same list object, so
     * the caller and the bean share it.
     */
    private List<PopDetailsBean> popDetails;
    private String preBuyFlag;
    //订单商品单价
    private String price;
    private String priceType;
    private String pricechange;
    private String proSellBit;
    //商品编码
    private String productSid;
    private String promBillNo;
    private String promotionMark;

    //商品促销价，显示
    private String promotionPrice;
    /**
     * The spelling reduceAmout is shared by the field, its key and its accessors. A field renamed
     * to a different spelling would stop matching incoming data that uses this key.
     */
    private String reduceAmout;
    private String reduceTag;
    private String referencePrice;
    private String sType;
    private String salePrice;
    private String showSalePrice;
    private String saleSum;
    private String shipOrigin;
    private String stor;
    private String supplierId;
    private String tariffRate;
    private String totalCapacity;
    //单品总价
    private String totalPrice;
    private String totalWeight;
    private String updateTime;
    private String virtualSellFlag;
    private String weight;
    private String yunType;

    /**
     * 快递家
     */
    @Expose
    private String kdjShopId;
    @Expose
    private String kdjmerchantID;
    @Expose
    private String storeIndustrySid;
    /**
     * 商品类型   normal普通商品  virtual虚拟类商品  groupFlag是否为团购商品 1团购 0非团购 promotionFlag是否为促销商品 1促销 0非促销
     */
    @Expose
    private String type;

    private List<AttrBean> attrList;

    /**
     * Entries are QhGoodsBean objects that may carry their own subGoodsList, so code walking the
     * tree must recurse or keep a stack. A list that points back to an ancestor would make any
     * recursive walk, Gson serialization included, run until the stack overflows.
     */
    private List<QhGoodsBean> subGoodsList;

    /**
     * Each GiftInfoBean may embed a full QhGoodsBean, which gives a second route by which this
     * type nests inside itself.
     */
    private List<GiftInfoBean> giftInfoList;

    private String rule;

    /**
     * 商品所在 行号
     */
    @Expose
    private String goodsLineNbr;

    /**
     * 商品数量
     */
    @Expose
    private String goodsNumber;

    /**
     * 商品ID
     */
    @Expose
    private String goodsId;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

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

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AttrBean> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<AttrBean> attrList) {
        this.attrList = attrList;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public void setAddGoodsPrice(String addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    public String getBasketLimitGoodsNum() {
        return basketLimitGoodsNum;
    }

    public void setBasketLimitGoodsNum(String basketLimitGoodsNum) {
        this.basketLimitGoodsNum = basketLimitGoodsNum;
    }

    public String getBasketProm() {
        return basketProm;
    }

    public void setBasketProm(String basketProm) {
        this.basketProm = basketProm;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCategoryBackIds() {
        return categoryBackIds;
    }

    public void setCategoryBackIds(String categoryBackIds) {
        this.categoryBackIds = categoryBackIds;
    }

    public String getCategorySearchInfo() {
        return categorySearchInfo;
    }

    public void setCategorySearchInfo(String categorySearchInfo) {
        this.categorySearchInfo = categorySearchInfo;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getColourName() {
        return colourName;
    }

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getComsGoodsCode() {
        return comsGoodsCode;
    }

    public void setComsGoodsCode(String comsGoodsCode) {
        this.comsGoodsCode = comsGoodsCode;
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

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDepositStartTime() {
        return depositStartTime;
    }

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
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
     * The quantity is text: Integer.parseInt turns "3" into 3 but throws NumberFormatException on
     * null, on "", and on decimal text such as "3.0", so callers must guard before parsing.
     */
    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public String getIf7Refund() {
        return if7Refund;
    }

    public void setIf7Refund(String if7Refund) {
        this.if7Refund = if7Refund;
    }

    public String getIsDelevery() {
        return isDelevery;
    }

    public void setIsDelevery(String isDelevery) {
        this.isDelevery = isDelevery;
    }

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

    public String getIsTakenBySelf() {
        return isTakenBySelf;
    }

    public void setIsTakenBySelf(String isTakenBySelf) {
        this.isTakenBySelf = isTakenBySelf;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    public String getLimitBuySum() {
        return limitBuySum;
    }

    public void setLimitBuySum(String limitBuySum) {
        this.limitBuySum = limitBuySum;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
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

    public String getOrderLineNbr() {
        return orderLineNbr;
    }

    public void setOrderLineNbr(String orderLineNbr) {
        this.orderLineNbr = orderLineNbr;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOverseasShoppingExpress() {
        return overseasShoppingExpress;
    }

    public void setOverseasShoppingExpress(String overseasShoppingExpress) {
        this.overseasShoppingExpress = overseasShoppingExpress;
    }

    public String getParityId() {
        return parityId;
    }

    public void setParityId(String parityId) {
        this.parityId = parityId;
    }

    public List<PopDetailsBean> getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(List<PopDetailsBean> popDetails) {
        this.popDetails = popDetails;
    }

    public String getPreBuyFlag() {
        return preBuyFlag;
    }

    public void setPreBuyFlag(String preBuyFlag) {
        this.preBuyFlag = preBuyFlag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPricechange() {
        return pricechange;
    }

    public void setPricechange(String pricechange) {
        this.pricechange = pricechange;
    }

    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public String getProductSid() {
        return productSid;
    }

    public void setProductSid(String productSid) {
        this.productSid = productSid;
    }

    public String getPromBillNo() {
        return promBillNo;
    }

    public void setPromBillNo(String promBillNo) {
        this.promBillNo = promBillNo;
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

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    /**
     * The accessors are named getsType and setsType, with a lowercase s after get and set, so
     * search for these names rather than getSType when tracing uses of the field.
     */
    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getShowSalePrice() {
        return showSalePrice;
    }

    public void setShowSalePrice(String showSalePrice) {
        this.showSalePrice = showSalePrice;
    }

    public String getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(String saleSum) {
        this.saleSum = saleSum;
    }

    public String getShipOrigin() {
        return shipOrigin;
    }

    public void setShipOrigin(String shipOrigin) {
        this.shipOrigin = shipOrigin;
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

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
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

    public String getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(String totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getYunType() {
        return yunType;
    }

    public void setYunType(String yunType) {
        this.yunType = yunType;
    }

    /**
     * Returns the live child list, so adding or removing a child through it changes this bean's
     * tree directly.
     */
    public List<QhGoodsBean> getSubGoodsList() {
        return subGoodsList;
    }

    public void setSubGoodsList(List<QhGoodsBean> subGoodsList) {
        this.subGoodsList = subGoodsList;
    }

    /**
     * Returns the stored gift list without copying. It is null when no gifts were supplied, so
     * check before looping.
     */
    public List<GiftInfoBean> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(List<GiftInfoBean> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }



    /**
     * A code, name and value triple, all text. It does not override equals, so two AttrBean
     * objects with identical fields count as different in list lookups such as contains.
     */
    public static class AttrBean {
        private String code;
        private String name;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Links a gift to its parent goods only through the parentGoodsId text, not through an object
     * reference. gifGoods, when present, is a full goods bean that can carry its own nested lists.
     */
    public static class GiftInfoBean {
        private QhGoodsBean gifGoods;
        private String gifGoodsId;
        private String gifGoodsNumber;
        private String gifName;
        /**
         * A separate value from gifGoodsNumber. Both stay as independent text, and nothing in this
         * class keeps them consistent with each other.
         */
        private String goodsNumber;
        private String parentGoodsId;

        public QhGoodsBean getGifGoods() {
            return gifGoods;
        }

        public void setGifGoods(QhGoodsBean gifGoods) {
            this.gifGoods = gifGoods;
        }

        public String getGifGoodsId() {
            return gifGoodsId;
        }

        public void setGifGoodsId(String gifGoodsId) {
            this.gifGoodsId = gifGoodsId;
        }

        public String getGifGoodsNumber() {
            return gifGoodsNumber;
        }

        public void setGifGoodsNumber(String gifGoodsNumber) {
            this.gifGoodsNumber = gifGoodsNumber;
        }

        public String getGifName() {
            return gifName;
        }

        public void setGifName(String gifName) {
            this.gifName = gifName;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getParentGoodsId() {
            return parentGoodsId;
        }

        public void setParentGoodsId(String parentGoodsId) {
            this.parentGoodsId = parentGoodsId;
        }
    }

    /**
     * Describes a promotion entry with text fields only. The thresholds moneyCondition,
     * qtyCondition and maxQty, and the discountAmount, must be parsed before any comparison
     * against a cart amount or count. Comparing them as strings would, for example, put "100"
     * below "20".
     */
    public static class PopDetailsBean {
        private String activityId;
        private String discountAmount;
        /**
         * A text flag, so testing it means comparing strings, and a null value is a separate case
         * from any value the source sends.
         */
        private String isMatch;
        private String maxQty;
        private String moneyCondition;
        private String popRuleId;
        private String popType;
        private String qtyCondition;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getIsMatch() {
            return isMatch;
        }

        public void setIsMatch(String isMatch) {
            this.isMatch = isMatch;
        }

        public String getMaxQty() {
            return maxQty;
        }

        public void setMaxQty(String maxQty) {
            this.maxQty = maxQty;
        }

        public String getMoneyCondition() {
            return moneyCondition;
        }

        public void setMoneyCondition(String moneyCondition) {
            this.moneyCondition = moneyCondition;
        }

        public String getPopRuleId() {
            return popRuleId;
        }

        public void setPopRuleId(String popRuleId) {
            this.popRuleId = popRuleId;
        }

        public String getPopType() {
            return popType;
        }

        public void setPopType(String popType) {
            this.popType = popType;
        }

        /**
         * Returned exactly as stored. A quantity threshold like "2" needs parsing, with a null
         * check first, before it is compared to an item count.
         */
        public String getQtyCondition() {
            return qtyCondition;
        }

        public void setQtyCondition(String qtyCondition) {
            this.qtyCondition = qtyCondition;
        }
    }
}
