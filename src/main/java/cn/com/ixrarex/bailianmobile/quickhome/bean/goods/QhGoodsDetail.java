/*
 * Holds the detail record of one goods item as a tree of plain mutable objects. The outer class
 * carries the item's own fields plus references to a ProductBean, a SupplierBean, a ComBean and
 * lists of bar codes and pictures, and the ProductBean in turn carries a BrandBean and an
 * MdmCategoryBean. Nothing here computes, validates or converts: each setter stores its argument
 * as given and each getter hands back the stored reference. Fields typed Object accept any value,
 * so readers must check the runtime type themselves. No call order is required, but each field
 * reads as null until its setter runs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every reference field
 * starts as null. The class overrides neither equals nor hashCode, so two instances with identical
 * field values are still unequal and, as HashMap keys or HashSet members, are treated as distinct.
 * Fields are neither final nor volatile and no method synchronizes, so an instance filled on one
 * thread and read on another needs a happens-before edge, such as a handover through a concurrent
 * queue or a synchronized block.
 */
public class QhGoodsDetail {

    /**
     * The many fields declared as Object carry no type information at compile time: whatever was
     * assigned comes back unchanged. A caller must test with instanceof before casting, because a
     * cast to the wrong type throws ClassCastException at run time. Changing one of these to a
     * concrete type also changes the signature of its getter and setter, which breaks any caller
     * that passes a different type.
     */
    private Object activeClassify;
    private Object activeCode;
    private Object activeProcess;
    private Object activityColor;
    private Object activityTitle;
    private Object adCopywriter;
    private Object adUrl;
    /**
     * Price-like fields come in two static types. appPrice, pcPrice, h5Price, price, recordPrice,
     * depositPrice and retainagePrice are Object, while salePrice and promotionPrice further down
     * are String. Code that compares or adds prices therefore has to convert each kind by its own
     * route.
     */
    private Object appPrice;
    private Object basketInfoList;
    private Object basketSidList;
    private Object bindGoodsRelList;
    private Object brandOrigin;
    private Object brokerage;
    /**
     * Category name and identifier are both plain strings and are set independently, so nothing
     * keeps them in step. Setting one without the other leaves a name paired with a stale or null
     * identifier.
     */
    private String categoryName;
    private String categorySid;
    private Object colourSid;
    /**
     * This is a single ComBean reference and is null until setCom runs. On an unfilled instance, a
     * chained read such as getCom().getId() throws NullPointerException.
     */
    private ComBean com;
    private String comGoodsCode;
    private Object companyName;
    private Object crossBorderType;
    private Object customCategory;
    private Object customRate;
    private Object depositPrice;
    private Object discountRate;
    private Object etdDays;
    private Object filingNumber;
    private Object goodsBrokerage;
    private Object goodsDesc;
    private Object goodsDtoList;
    private Object goodsPTActiveList;
    private String goodsSalesName;
    /**
     * goodsSid, productSid and mdmGoodsSid are three separate String identifiers, and nothing
     * checks that they describe the same item. Compare them with equals, since == compares String
     * references and two equal texts built separately may be different objects.
     */
    private String goodsSid;
    private String goodsStandaName;
    private String goodsType;
    private Object h5Price;
    /**
     * if7Return, isHaveProps and isVirtual are text, while the other if-prefixed flags such as
     * ifCOD and ifPickup are Object, so no single boolean test works across them. A String flag is
     * checked with equals against whatever value the source uses, and an Object flag needs its
     * runtime type checked first.
     */
    private String if7Return;
    private Object ifCOD;
    private Object ifChooseGoods;
    private Object ifGiftGoods;
    private Object ifHaveModel;
    private Object ifInvoice;
    private Object ifMpJoint;
    private Object ifPickup;
    private Object ifRegretGoods;
    private Object importPort;
    private Object importWarehouse;
    private Object intalmentInfo;
    private String isHaveProps;
    private Object isPriceParityChannel;
    private Object isShow;
    private String isVirtual;
    private String kdjStan;
    private Object labels;
    /**
     * Of the three purchase-limit fields, limitBuyDesc and limitBuyPersonSum are String while
     * limitBuySum is Object. A numeric limit read from limitBuyPersonSum needs parsing, and
     * Integer.parseInt throws NumberFormatException for null, for an empty string and for text
     * such as "5 pcs".
     */
    private String limitBuyDesc;
    private String limitBuyPersonSum;
    private Object limitBuySum;
    private Object logisticsType;
    private String mdmGoodsSid;
    private Object merchant;
    private Object packageInfoList;
    private Object packageList;
    private Object payType;
    private Object pcPrice;
    private String placeOfOrgin;
    private Object preActive;
    private Object preEndTime;
    private Object preStartTime;
    private Object price;
    /**
     * priceStartDate and priceEndDate are stored as text exactly as set. Nothing parses them or
     * checks that the start precedes the end, so a window with swapped dates is kept as given. The
     * sale, pre and reservation date fields are Object instead, so they may hold a different
     * representation from these two.
     */
    private String priceEndDate;
    private Object priceParityChannel;
    private String priceStartDate;
    private String priceType;
    private String proSellBit;
    /**
     * This is the entry point to the nested product data, which in turn reaches BrandBean and
     * MdmCategoryBean. Each level can be null on its own, so code that walks from product to brand
     * to name must check every reference on the way.
     */
    private ProductBean product;
    private String productSid;
    private String promotionPrice;
    /**
     * prop1Sid to prop5Sid sit beside ProductBean's prop1 to prop5 fields, but no code links a sid
     * here to the matching value there. Keeping the pairs aligned is left to whoever fills both
     * objects.
     */
    private Object prop1Sid;
    private Object prop2Sid;
    private Object prop3Sid;
    private Object prop4Sid;
    private Object prop5Sid;
    private Object recordPrice;
    private Object releasDate;
    private Object reservationsEndDate;
    private Object reservationsStartDate;
    private Object retainageEndDate;
    private Object retainagePrice;
    private Object retainageStartDate;
    private String salePrice;
    private Object saleTime;
    private Object searchCateInfo;
    private Object sellEndDate;
    private Object sellInfo;
    private Object sellPoint;
    private Object sellStartDate;
    private Object sendGoodsTime;
    private Object sendType;
    private Object shipOriginPlace;
    private Object shops;
    private Object splitPackType;
    private Object stanName;
    private Object stanSid;
    private String stor;
    private Object store;
    private Object subStanName;
    private Object subStanSid;
    private Object subYunType;
    /**
     * This SupplierBean reference is null until set. Its id is a String but its name is Object, so
     * the two need different handling when read.
     */
    private SupplierBean supplier;
    private Object taxRate;
    private Object warehouseName;
    /**
     * Weight is free text with no unit or numeric check. Parsing it is the caller's job and fails
     * on null or non-numeric content.
     */
    private String weight;
    private Object yunType;
    /**
     * sType has a lowercase first letter followed by an uppercase one, which is why its accessors
     * are getsType and setsType. Under the JavaBeans rule, the text after get or set with its
     * first letter lowercased gives the property name, here sType. Renaming them to getSType would
     * make introspection report a property named SType instead, because a name that starts with
     * two capitals is left unchanged.
     */
    private Object sType;

    /**
     * Returns the stored reference directly. The result is null when setCategoryName has never
     * been called or was called with null.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategorySid() {
        return categorySid;
    }

    public void setCategorySid(String categorySid) {
        this.categorySid = categorySid;
    }

    public String getIsHaveProps() {
        return isHaveProps;
    }

    public void setIsHaveProps(String isHaveProps) {
        this.isHaveProps = isHaveProps;
    }

    public String getKdjStan() {
        return kdjStan;
    }

    public void setKdjStan(String kdjStan) {
        this.kdjStan = kdjStan;
    }

    public String getLimitBuyDesc() {
        return limitBuyDesc;
    }

    public void setLimitBuyDesc(String limitBuyDesc) {
        this.limitBuyDesc = limitBuyDesc;
    }

    /**
     * This is a separate field from isPriceParityChannel. The two are set independently and
     * nothing here keeps them consistent with each other.
     */
    public Object getPriceParityChannel() {
        return priceParityChannel;
    }

    public void setPriceParityChannel(Object priceParityChannel) {
        this.priceParityChannel = priceParityChannel;
    }

    /**
     * The accessor names follow the field's spelling as it stands. A rename has to change the
     * field, getter and setter together, or the JavaBeans property name seen through introspection
     * changes.
     */
    public Object getReleasDate() {
        return releasDate;
    }

    public void setReleasDate(Object releasDate) {
        this.releasDate = releasDate;
    }

    public Object getSearchCateInfo() {
        return searchCateInfo;
    }

    public void setSearchCateInfo(Object searchCateInfo) {
        this.searchCateInfo = searchCateInfo;
    }

    public Object getStore() {
        return store;
    }

    public void setStore(Object store) {
        this.store = store;
    }

    public Object getBindGoodsRelList() {
        return bindGoodsRelList;
    }

    public void setBindGoodsRelList(Object bindGoodsRelList) {
        this.bindGoodsRelList = bindGoodsRelList;
    }

    public Object getIfCOD() {
        return ifCOD;
    }

    public void setIfCOD(Object ifCOD) {
        this.ifCOD = ifCOD;
    }

    public Object getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(Object brokerage) {
        this.brokerage = brokerage;
    }

    public Object getLimitBuySum() {
        return limitBuySum;
    }

    public void setLimitBuySum(Object limitBuySum) {
        this.limitBuySum = limitBuySum;
    }

    public Object getPackageInfoList() {
        return packageInfoList;
    }

    public void setPackageInfoList(Object packageInfoList) {
        this.packageInfoList = packageInfoList;
    }

    public Object getShops() {
        return shops;
    }

    public void setShops(Object shops) {
        this.shops = shops;
    }

    public Object getSubStanSid() {
        return subStanSid;
    }

    public void setSubStanSid(Object subStanSid) {
        this.subStanSid = subStanSid;
    }

    /**
     * Gives back the identifier text unchanged, with no trimming or case folding. For example, "
     * 12" and "12" read as different values and fail an equals check against each other.
     */
    public String getGoodsSid() {
        return goodsSid;
    }

    public void setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    /**
     * Stores the reference itself, not a copy. Later changes made through the passed SupplierBean
     * therefore also show through getSupplier.
     */
    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public String getPriceEndDate() {
        return priceEndDate;
    }

    public void setPriceEndDate(String priceEndDate) {
        this.priceEndDate = priceEndDate;
    }

    public Object getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Object taxRate) {
        this.taxRate = taxRate;
    }

    public Object getRetainagePrice() {
        return retainagePrice;
    }

    public void setRetainagePrice(Object retainagePrice) {
        this.retainagePrice = retainagePrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public Object getProp2Sid() {
        return prop2Sid;
    }

    public void setProp2Sid(Object prop2Sid) {
        this.prop2Sid = prop2Sid;
    }

    public Object getGoodsPTActiveList() {
        return goodsPTActiveList;
    }

    public void setGoodsPTActiveList(Object goodsPTActiveList) {
        this.goodsPTActiveList = goodsPTActiveList;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(Object depositPrice) {
        this.depositPrice = depositPrice;
    }

    public Object getProp3Sid() {
        return prop3Sid;
    }

    public void setProp3Sid(Object prop3Sid) {
        this.prop3Sid = prop3Sid;
    }

    public Object getColourSid() {
        return colourSid;
    }

    public void setColourSid(Object colourSid) {
        this.colourSid = colourSid;
    }

    public Object getIntalmentInfo() {
        return intalmentInfo;
    }

    public void setIntalmentInfo(Object intalmentInfo) {
        this.intalmentInfo = intalmentInfo;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getIfHaveModel() {
        return ifHaveModel;
    }

    public void setIfHaveModel(Object ifHaveModel) {
        this.ifHaveModel = ifHaveModel;
    }

    public String getGoodsStandaName() {
        return goodsStandaName;
    }

    public void setGoodsStandaName(String goodsStandaName) {
        this.goodsStandaName = goodsStandaName;
    }

    public Object getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(Object saleTime) {
        this.saleTime = saleTime;
    }

    /**
     * The price is text, so arithmetic needs parsing first. For example, new
     * BigDecimal("19.90").subtract(new BigDecimal("5.00")) gives 14.90 exactly, whereas double
     * arithmetic carries binary rounding error. new BigDecimal throws NumberFormatException on an
     * empty string and NullPointerException on null, so guard both before parsing.
     */
    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public Object getSplitPackType() {
        return splitPackType;
    }

    public void setSplitPackType(Object splitPackType) {
        this.splitPackType = splitPackType;
    }

    public Object getPcPrice() {
        return pcPrice;
    }

    public void setPcPrice(Object pcPrice) {
        this.pcPrice = pcPrice;
    }

    public Object getProp4Sid() {
        return prop4Sid;
    }

    public void setProp4Sid(Object prop4Sid) {
        this.prop4Sid = prop4Sid;
    }

    public Object getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(Object sellPoint) {
        this.sellPoint = sellPoint;
    }

    public String getIf7Return() {
        return if7Return;
    }

    public void setIf7Return(String if7Return) {
        this.if7Return = if7Return;
    }

    public Object getRetainageStartDate() {
        return retainageStartDate;
    }

    public void setRetainageStartDate(Object retainageStartDate) {
        this.retainageStartDate = retainageStartDate;
    }

    public Object getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(Object logisticsType) {
        this.logisticsType = logisticsType;
    }

    public Object getGoodsBrokerage() {
        return goodsBrokerage;
    }

    public void setGoodsBrokerage(Object goodsBrokerage) {
        this.goodsBrokerage = goodsBrokerage;
    }

    public Object getYunType() {
        return yunType;
    }

    public void setYunType(Object yunType) {
        this.yunType = yunType;
    }

    public Object getsType() {
        return sType;
    }

    public void setsType(Object sType) {
        this.sType = sType;
    }

    /**
     * This flag is Object while its companion priceParityChannel is also Object, and the two are
     * stored apart. A caller must read both and decide how to combine them, since this class
     * applies no rule linking them.
     */
    public Object getIsPriceParityChannel() {
        return isPriceParityChannel;
    }

    public void setIsPriceParityChannel(Object isPriceParityChannel) {
        this.isPriceParityChannel = isPriceParityChannel;
    }

    public Object getIfPickup() {
        return ifPickup;
    }

    public void setIfPickup(Object ifPickup) {
        this.ifPickup = ifPickup;
    }

    public Object getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(Object preEndTime) {
        this.preEndTime = preEndTime;
    }

    public Object getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(Object appPrice) {
        this.appPrice = appPrice;
    }

    public Object getBasketSidList() {
        return basketSidList;
    }

    public void setBasketSidList(Object basketSidList) {
        this.basketSidList = basketSidList;
    }

    public Object getSubYunType() {
        return subYunType;
    }

    public void setSubYunType(Object subYunType) {
        this.subYunType = subYunType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Object getSellEndDate() {
        return sellEndDate;
    }

    public void setSellEndDate(Object sellEndDate) {
        this.sellEndDate = sellEndDate;
    }

    public Object getActiveClassify() {
        return activeClassify;
    }

    public void setActiveClassify(Object activeClassify) {
        this.activeClassify = activeClassify;
    }

    public Object getActiveProcess() {
        return activeProcess;
    }

    public void setActiveProcess(Object activeProcess) {
        this.activeProcess = activeProcess;
    }

    public Object getBasketInfoList() {
        return basketInfoList;
    }

    public void setBasketInfoList(Object basketInfoList) {
        this.basketInfoList = basketInfoList;
    }

    /**
     * Returns the live ProductBean held by this record. Setting fields on the returned bean
     * changes what later getProduct calls see, because no copy is made.
     */
    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public Object getSellStartDate() {
        return sellStartDate;
    }

    public void setSellStartDate(Object sellStartDate) {
        this.sellStartDate = sellStartDate;
    }

    public String getComGoodsCode() {
        return comGoodsCode;
    }

    public void setComGoodsCode(String comGoodsCode) {
        this.comGoodsCode = comGoodsCode;
    }

    public Object getIfInvoice() {
        return ifInvoice;
    }

    public void setIfInvoice(Object ifInvoice) {
        this.ifInvoice = ifInvoice;
    }

    public Object getIfChooseGoods() {
        return ifChooseGoods;
    }

    public void setIfChooseGoods(Object ifChooseGoods) {
        this.ifChooseGoods = ifChooseGoods;
    }

    public Object getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(Object activeCode) {
        this.activeCode = activeCode;
    }

    public Object getStanName() {
        return stanName;
    }

    public void setStanName(Object stanName) {
        this.stanName = stanName;
    }

    public Object getIsShow() {
        return isShow;
    }

    public void setIsShow(Object isShow) {
        this.isShow = isShow;
    }

    public ComBean getCom() {
        return com;
    }

    public void setCom(ComBean com) {
        this.com = com;
    }

    public Object getIfMpJoint() {
        return ifMpJoint;
    }

    public void setIfMpJoint(Object ifMpJoint) {
        this.ifMpJoint = ifMpJoint;
    }

    public Object getImportPort() {
        return importPort;
    }

    public void setImportPort(Object importPort) {
        this.importPort = importPort;
    }

    public Object getPreStartTime() {
        return preStartTime;
    }

    public void setPreStartTime(Object preStartTime) {
        this.preStartTime = preStartTime;
    }

    public Object getActivityColor() {
        return activityColor;
    }

    public void setActivityColor(Object activityColor) {
        this.activityColor = activityColor;
    }

    public Object getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(Object adUrl) {
        this.adUrl = adUrl;
    }

    public Object getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(Object recordPrice) {
        this.recordPrice = recordPrice;
    }

    public Object getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(Object activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getGoodsSalesName() {
        return goodsSalesName;
    }

    public void setGoodsSalesName(String goodsSalesName) {
        this.goodsSalesName = goodsSalesName;
    }

    public Object getCrossBorderType() {
        return crossBorderType;
    }

    public void setCrossBorderType(Object crossBorderType) {
        this.crossBorderType = crossBorderType;
    }

    public Object getImportWarehouse() {
        return importWarehouse;
    }

    public void setImportWarehouse(Object importWarehouse) {
        this.importWarehouse = importWarehouse;
    }

    public Object getShipOriginPlace() {
        return shipOriginPlace;
    }

    public void setShipOriginPlace(Object shipOriginPlace) {
        this.shipOriginPlace = shipOriginPlace;
    }

    public Object getLabels() {
        return labels;
    }

    public void setLabels(Object labels) {
        this.labels = labels;
    }

    public Object getBrandOrigin() {
        return brandOrigin;
    }

    public void setBrandOrigin(Object brandOrigin) {
        this.brandOrigin = brandOrigin;
    }

    public Object getIfGiftGoods() {
        return ifGiftGoods;
    }

    public void setIfGiftGoods(Object ifGiftGoods) {
        this.ifGiftGoods = ifGiftGoods;
    }

    /**
     * Like salePrice, this is held as text. When both prices are present, nothing in this class
     * chooses which one applies, so that choice rests entirely with the reading code.
     */
    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public Object getEtdDays() {
        return etdDays;
    }

    public void setEtdDays(Object etdDays) {
        this.etdDays = etdDays;
    }

    public Object getH5Price() {
        return h5Price;
    }

    public void setH5Price(Object h5Price) {
        this.h5Price = h5Price;
    }

    public Object getStanSid() {
        return stanSid;
    }

    public void setStanSid(Object stanSid) {
        this.stanSid = stanSid;
    }

    public String getPriceStartDate() {
        return priceStartDate;
    }

    public void setPriceStartDate(String priceStartDate) {
        this.priceStartDate = priceStartDate;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public Object getCustomRate() {
        return customRate;
    }

    public void setCustomRate(Object customRate) {
        this.customRate = customRate;
    }

    public String getPlaceOfOrgin() {
        return placeOfOrgin;
    }

    public void setPlaceOfOrgin(String placeOfOrgin) {
        this.placeOfOrgin = placeOfOrgin;
    }

    public Object getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(Object goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public Object getProp5Sid() {
        return prop5Sid;
    }

    public void setProp5Sid(Object prop5Sid) {
        this.prop5Sid = prop5Sid;
    }

    public Object getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Object discountRate) {
        this.discountRate = discountRate;
    }

    public Object getReservationsEndDate() {
        return reservationsEndDate;
    }

    public void setReservationsEndDate(Object reservationsEndDate) {
        this.reservationsEndDate = reservationsEndDate;
    }

    public Object getGoodsDtoList() {
        return goodsDtoList;
    }

    public void setGoodsDtoList(Object goodsDtoList) {
        this.goodsDtoList = goodsDtoList;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStor() {
        return stor;
    }

    public void setStor(String stor) {
        this.stor = stor;
    }

    public Object getPreActive() {
        return preActive;
    }

    public void setPreActive(Object preActive) {
        this.preActive = preActive;
    }

    public Object getRetainageEndDate() {
        return retainageEndDate;
    }

    public void setRetainageEndDate(Object retainageEndDate) {
        this.retainageEndDate = retainageEndDate;
    }

    public Object getPackageList() {
        return packageList;
    }

    public void setPackageList(Object packageList) {
        this.packageList = packageList;
    }

    public Object getSendType() {
        return sendType;
    }

    public void setSendType(Object sendType) {
        this.sendType = sendType;
    }

    public Object getSellInfo() {
        return sellInfo;
    }

    public void setSellInfo(Object sellInfo) {
        this.sellInfo = sellInfo;
    }

    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public Object getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(Object warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Object getSubStanName() {
        return subStanName;
    }

    public void setSubStanName(Object subStanName) {
        this.subStanName = subStanName;
    }

    public Object getIfRegretGoods() {
        return ifRegretGoods;
    }

    public void setIfRegretGoods(Object ifRegretGoods) {
        this.ifRegretGoods = ifRegretGoods;
    }

    public Object getReservationsStartDate() {
        return reservationsStartDate;
    }

    public void setReservationsStartDate(Object reservationsStartDate) {
        this.reservationsStartDate = reservationsStartDate;
    }

    public Object getMerchant() {
        return merchant;
    }

    public void setMerchant(Object merchant) {
        this.merchant = merchant;
    }

    public String getProductSid() {
        return productSid;
    }

    public void setProductSid(String productSid) {
        this.productSid = productSid;
    }

    public String getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(String isVirtual) {
        this.isVirtual = isVirtual;
    }

    public Object getProp1Sid() {
        return prop1Sid;
    }

    public void setProp1Sid(Object prop1Sid) {
        this.prop1Sid = prop1Sid;
    }

    public Object getSendGoodsTime() {
        return sendGoodsTime;
    }

    public void setSendGoodsTime(Object sendGoodsTime) {
        this.sendGoodsTime = sendGoodsTime;
    }

    public String getMdmGoodsSid() {
        return mdmGoodsSid;
    }

    public void setMdmGoodsSid(String mdmGoodsSid) {
        this.mdmGoodsSid = mdmGoodsSid;
    }

    public Object getCustomCategory() {
        return customCategory;
    }

    public void setCustomCategory(Object customCategory) {
        this.customCategory = customCategory;
    }

    public Object getAdCopywriter() {
        return adCopywriter;
    }

    public void setAdCopywriter(Object adCopywriter) {
        this.adCopywriter = adCopywriter;
    }

    public Object getFilingNumber() {
        return filingNumber;
    }

    public void setFilingNumber(Object filingNumber) {
        this.filingNumber = filingNumber;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    /**
     * barCodeList and pictures are declared after the methods, which Java allows. With no
     * initialisers, their position has no effect on construction. Both start as null rather than
     * as empty lists, so iterating them without a null check throws NullPointerException.
     */
    private List<String> barCodeList;
    private List<PicturesBean> pictures;


    /**
     * Hands out the same list object that was set. Adding or removing bar codes through it changes
     * this record's list, and if the stored list is unmodifiable those changes throw
     * UnsupportedOperationException.
     */
    public List<String> getBarCodeList() {
        return barCodeList;
    }

    public void setBarCodeList(List<String> barCodeList) {
        this.barCodeList = barCodeList;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    /**
     * Keeps the caller's list reference. A caller that later clears its own list also empties this
     * record's pictures.
     */
    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    /**
     * Holds the brand data nested in ProductBean. As a static nested class it needs no outer
     * QhGoodsDetail instance and is created with new QhGoodsDetail.BrandBean(). id and name are
     * String while the other seven fields are Object, so only those two can be read without a type
     * check.
     */
    public static class BrandBean {

        private Object brandCountryName;
        private String id;
        private Object disBrandEnName;
        private String name;
        private Object ensignPicUrl;
        private Object brandLogoPicture;
        private Object disBrandSid;
        private Object disBrandCnName;
        private Object brandCountryCode;

        public Object getBrandCountryName() {
            return brandCountryName;
        }

        public void setBrandCountryName(Object brandCountryName) {
            this.brandCountryName = brandCountryName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getDisBrandEnName() {
            return disBrandEnName;
        }

        public void setDisBrandEnName(Object disBrandEnName) {
            this.disBrandEnName = disBrandEnName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getEnsignPicUrl() {
            return ensignPicUrl;
        }

        public void setEnsignPicUrl(Object ensignPicUrl) {
            this.ensignPicUrl = ensignPicUrl;
        }

        public Object getBrandLogoPicture() {
            return brandLogoPicture;
        }

        public void setBrandLogoPicture(Object brandLogoPicture) {
            this.brandLogoPicture = brandLogoPicture;
        }

        public Object getDisBrandSid() {
            return disBrandSid;
        }

        public void setDisBrandSid(Object disBrandSid) {
            this.disBrandSid = disBrandSid;
        }

        public Object getDisBrandCnName() {
            return disBrandCnName;
        }

        public void setDisBrandCnName(Object disBrandCnName) {
            this.disBrandCnName = disBrandCnName;
        }

        public Object getBrandCountryCode() {
            return brandCountryCode;
        }

        public void setBrandCountryCode(Object brandCountryCode) {
            this.brandCountryCode = brandCountryCode;
        }
    }

    /**
     * Holds category data nested in ProductBean, and all three of its fields are String. sid and
     * mdmCategorySid are distinct fields set separately, so the bean holds two identifiers with no
     * rule tying them together.
     */
    public static class MdmCategoryBean {

        private String mdmCategoryName;
        private String sid;
        private String mdmCategorySid;

        public String getMdmCategoryName() {
            return mdmCategoryName;
        }

        public void setMdmCategoryName(String mdmCategoryName) {
            this.mdmCategoryName = mdmCategoryName;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getMdmCategorySid() {
            return mdmCategorySid;
        }

        public void setMdmCategorySid(String mdmCategorySid) {
            this.mdmCategorySid = mdmCategorySid;
        }
    }

    /**
     * Product data reached from getProduct on the outer class. Only brand and mdmCategory are
     * typed beans; the other twenty fields are Object, including ones named like collections such
     * as goodsList, colours and categorys. Such a field must pass an instanceof List check before
     * it can be iterated.
     */
    public static class ProductBean {

        private BrandBean brand;
        private Object prop2;
        private MdmCategoryBean mdmCategory;
        private Object prop1;
        private Object goodsBindName;
        private Object subStan;
        private Object properties;
        private Object groupProperties;
        private Object brandAccredit;
        private Object goodsMerit;
        private Object recommend;
        private Object colours;
        private Object propDesc;
        private Object testPicUrl;
        private Object goodsList;
        private Object categorys;
        private Object stan;
        private Object color;
        private Object prop5;
        private Object modelSid;
        private Object prop3;
        private Object prop4;

        public Object getProp2() {
            return prop2;
        }

        public void setProp2(Object prop2) {
            this.prop2 = prop2;
        }

        public MdmCategoryBean getMdmCategory() {
            return mdmCategory;
        }

        public void setMdmCategory(MdmCategoryBean mdmCategory) {
            this.mdmCategory = mdmCategory;
        }

        public Object getProp1() {
            return prop1;
        }

        public void setProp1(Object prop1) {
            this.prop1 = prop1;
        }

        public Object getGoodsBindName() {
            return goodsBindName;
        }

        public void setGoodsBindName(Object goodsBindName) {
            this.goodsBindName = goodsBindName;
        }

        public Object getSubStan() {
            return subStan;
        }

        public void setSubStan(Object subStan) {
            this.subStan = subStan;
        }

        public Object getProperties() {
            return properties;
        }

        public void setProperties(Object properties) {
            this.properties = properties;
        }

        public Object getGroupProperties() {
            return groupProperties;
        }

        public void setGroupProperties(Object groupProperties) {
            this.groupProperties = groupProperties;
        }

        public Object getBrandAccredit() {
            return brandAccredit;
        }

        public void setBrandAccredit(Object brandAccredit) {
            this.brandAccredit = brandAccredit;
        }

        public Object getGoodsMerit() {
            return goodsMerit;
        }

        public void setGoodsMerit(Object goodsMerit) {
            this.goodsMerit = goodsMerit;
        }

        public Object getRecommend() {
            return recommend;
        }

        public void setRecommend(Object recommend) {
            this.recommend = recommend;
        }

        public Object getColours() {
            return colours;
        }

        public void setColours(Object colours) {
            this.colours = colours;
        }

        public Object getPropDesc() {
            return propDesc;
        }

        public void setPropDesc(Object propDesc) {
            this.propDesc = propDesc;
        }

        public Object getTestPicUrl() {
            return testPicUrl;
        }

        public void setTestPicUrl(Object testPicUrl) {
            this.testPicUrl = testPicUrl;
        }

        public Object getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(Object goodsList) {
            this.goodsList = goodsList;
        }

        public Object getCategorys() {
            return categorys;
        }

        public void setCategorys(Object categorys) {
            this.categorys = categorys;
        }

        public Object getStan() {
            return stan;
        }

        public void setStan(Object stan) {
            this.stan = stan;
        }

        public Object getColor() {
            return color;
        }

        public void setColor(Object color) {
            this.color = color;
        }

        public Object getProp5() {
            return prop5;
        }

        public void setProp5(Object prop5) {
            this.prop5 = prop5;
        }

        /**
         * May return null even when the product itself is set. Reading the brand name therefore
         * needs a null check at this level as well as at getProduct.
         */
        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public Object getModelSid() {
            return modelSid;
        }

        public void setModelSid(Object modelSid) {
            this.modelSid = modelSid;
        }

        public Object getProp3() {
            return prop3;
        }

        public void setProp3(Object prop3) {
            this.prop3 = prop3;
        }

        public Object getProp4() {
            return prop4;
        }

        public void setProp4(Object prop4) {
            this.prop4 = prop4;
        }
    }

    /**
     * A two-field holder in which id is String and name is Object. Converting the name for display
     * with String.valueOf turns a null name into the four-character text "null", not an empty
     * string.
     */
    public static class SupplierBean {

        private String id;
        private Object name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }

    /**
     * Has the same two fields and types as SupplierBean but is a separate class. One cannot be
     * assigned where the other is expected, so code that handles both has to deal with each type.
     */
    public static class ComBean {

        private String id;
        private Object name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }

    /**
     * Describes one entry of the pictures list, with each field set independently. Nothing ties
     * type, url and videoLink together. isEnable is Object, so an enabled check must inspect its
     * runtime type first.
     */
    public static class PicturesBean {

        private String specCode;
        private Object isEnable;
        /**
         * The sort key is held as text, so a plain String comparison orders "10" before "2". To
         * order pictures numerically, parse the value first, and expect NumberFormatException on
         * null or non-numeric content.
         */
        private String sort;
        private Object videoLink;
        private Object attrType;
        private String type;
        /**
         * The URL is stored exactly as given, with no check that it is absolute or well formed. A
         * relative, empty or null value passes through unchanged to whoever loads the image.
         */
        private String url;

        public String getSpecCode() {
            return specCode;
        }

        public void setSpecCode(String specCode) {
            this.specCode = specCode;
        }

        public Object getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(Object isEnable) {
            this.isEnable = isEnable;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public Object getVideoLink() {
            return videoLink;
        }

        public void setVideoLink(Object videoLink) {
            this.videoLink = videoLink;
        }

        public Object getAttrType() {
            return attrType;
        }

        public void setAttrType(Object attrType) {
            this.attrType = attrType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
