/*
 * Gathers one order group's goods, amounts, delivery, promotion, identity and payment details as
 * mutable fields, each reached through a getter and setter that neither check nor convert. Amounts
 * and counts such as orderAmount, ticketMoney and totalGoodsNumber are strings, so no arithmetic
 * happens here and nothing ties one total to another. Gson's @Expose marks a subset of fields, but
 * it filters only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation; a
 * default Gson ignores the mark and writes every non-null field. The two lists and four Object
 * fields are stored and handed back by reference, never copied.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 用于生成订单时上报数据
 */

public class QhGoodsGroup {

    private String activityMark;
    private String basketMark;
    private String checked;
    private String comName;
    private String comSid;
    private String comType;
    @Expose
    private String deliveryCharge;
    private String freightDiscount;
    /**
     * Gson takes the element type from the List generic, so each entry of a JSON array becomes a
     * QhGoodsBean. The list is null when the key is absent or the setter was never called, and an
     * empty array gives an empty list, not null.
     */
    @Expose
    private List<QhGoodsBean> goodsList;
    private String groupDiscountMoney;
    @Expose
    private String groupId;
    private String groupType;
    private String isDelevery;
    private String isMatch;
    private String isTakenBySelf;
    private String merchantName;
    @Expose
    private String orderAmount;
    @Expose
    private String orderDiscount;
    @Expose
    private String orderPay;
    @Expose
    private String orderTypeCode;
    /**
     * Kept apart from the exposed deliveryCharge; nothing here links the two, so setting one
     * leaves the other as it was.
     */
    private String oringinDeliveryCharge;
    private String packageId;
    private List<QhGoodsBean.PopDetailsBean> popDetails;
    private String popType;
    private String priceType;
    private String promationGroupId;
    private String tariffAmount;
    @Expose
    private String ticketMoney;
    /**
     * None of the total fields is computed from goodsList here. Each changes only through its own
     * setter, so a caller that edits the goods must update these totals itself.
     */
    private String totalGoodsAmount;
    private String totalGoodsNumber;
    private String totalWeight;
    private String totalcheckedGoodsAmount;
    private String totalcheckedGoodsNumber;

    private String userName;
    private String identificationNo;

    @Expose
    private String orderSourceCode;

    private String certificateType;

    private String gbuyId;
    private String certificationStatus;
    private String checkLevel;
    private String frontalFace;
    private String flipFace;

    /**
     * The field name starts with a capital letter, so Gson's default naming uses the key
     * TicketMemo while the accessors are getTicketMemo and setTicketMemo. Renaming the field
     * changes that key.
     */
    private String TicketMemo;

    /**
     * The four info fields are typed Object. When Gson writes them it uses the runtime class of
     * whatever is stored. When Gson reads JSON into them it builds generic maps, lists, strings,
     * booleans, or Double for numbers, so a caller reading one back must cast to those types and
     * not to a specific bean.
     */
    @Expose
    private Object payInfo;//支付方式信息
    @Expose
    private Object addressInfo;//收货地址信息
    @Expose
    private Object sendInfo;//配送公司信息
    @Expose
    private Object invoiceInfo;//发票信息

    private String recipientTelOfCard;//集团卡收货人电话
    private String deviceNo;//集团卡成功注册的设备号

    @Expose
    private String promoCom;
    @Expose
    private String promoStore;
    @Expose
    private String promoId;
    @Expose
    private String promoSource;
    @Expose
    private String promoSubSource;

    @Expose
    private String adKey;

    /**
     * Held as a string, not a boolean, so callers compare text; a null value comes back as null
     * and is not treated as either flag value.
     */
    private String freightFlag;//是否享受包邮标识 (Y, N)
    /**
     * Separate from the exposed orderAmount and not exposed itself; setting one does not change
     * the other.
     */
    private String showOrderAmount;

    public String getFreightFlag() {
        return freightFlag;
    }

    public void setFreightFlag(String freightFlag) {
        this.freightFlag = freightFlag;
    }

    public String getShowOrderAmount() {
        return showOrderAmount;
    }

    public void setShowOrderAmount(String showOrderAmount) {
        this.showOrderAmount = showOrderAmount;
    }

    public String getPromoCom() {
        return promoCom;
    }

    public void setPromoCom(String promoCom) {
        this.promoCom = promoCom;
    }

    public String getPromoStore() {
        return promoStore;
    }

    public void setPromoStore(String promoStore) {
        this.promoStore = promoStore;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public String getPromoSource() {
        return promoSource;
    }

    public void setPromoSource(String promoSource) {
        this.promoSource = promoSource;
    }

    public String getPromoSubSource() {
        return promoSubSource;
    }

    public void setPromoSubSource(String promoSubSource) {
        this.promoSubSource = promoSubSource;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getRecipientTelOfCard() {
        return recipientTelOfCard;
    }

    public void setRecipientTelOfCard(String recipientTelOfCard) {
        this.recipientTelOfCard = recipientTelOfCard;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Object getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(Object addressInfo) {
        this.addressInfo = addressInfo;
    }

    public Object getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(Object invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public Object getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(Object payInfo) {
        this.payInfo = payInfo;
    }

    public Object getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(Object sendInfo) {
        this.sendInfo = sendInfo;
    }

    public String getTicketMemo() {
        return TicketMemo;
    }

    /**
     * The parameter ticketMemo differs from the field TicketMemo only in case, so the bare
     * assignment reaches the field without this.
     */
    public void setTicketMemo(String ticketMemo) {
        TicketMemo = ticketMemo;
    }

    public String getFlipFace() {
        return flipFace;
    }

    public void setFlipFace(String flipFace) {
        this.flipFace = flipFace;
    }

    public String getFrontalFace() {
        return frontalFace;
    }

    public void setFrontalFace(String frontalFace) {
        this.frontalFace = frontalFace;
    }

    public String getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(String checkLevel) {
        this.checkLevel = checkLevel;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getGbuyId() {
        return gbuyId;
    }

    public void setGbuyId(String gbuyId) {
        this.gbuyId = gbuyId;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public String getOrderSourceCode() {
        return orderSourceCode;
    }

    public void setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

    public String getActivityMark() {
        return activityMark;
    }

    public void setActivityMark(String activityMark) {
        this.activityMark = activityMark;
    }

    public String getBasketMark() {
        return basketMark;
    }

    public void setBasketMark(String basketMark) {
        this.basketMark = basketMark;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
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

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getFreightDiscount() {
        return freightDiscount;
    }

    public void setFreightDiscount(String freightDiscount) {
        this.freightDiscount = freightDiscount;
    }

    /**
     * Returns the stored list itself, so adding or removing goods through the result changes this
     * group and what it later serializes.
     */
    public List<QhGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here; passing null
     * clears the goods.
     */
    public void setGoodsList(List<QhGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getGroupDiscountMoney() {
        return groupDiscountMoney;
    }

    public void setGroupDiscountMoney(String groupDiscountMoney) {
        this.groupDiscountMoney = groupDiscountMoney;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getIsDelevery() {
        return isDelevery;
    }

    public void setIsDelevery(String isDelevery) {
        this.isDelevery = isDelevery;
    }

    public String getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

    public String getIsTakenBySelf() {
        return isTakenBySelf;
    }

    public void setIsTakenBySelf(String isTakenBySelf) {
        this.isTakenBySelf = isTakenBySelf;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getOringinDeliveryCharge() {
        return oringinDeliveryCharge;
    }

    public void setOringinDeliveryCharge(String oringinDeliveryCharge) {
        this.oringinDeliveryCharge = oringinDeliveryCharge;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public List<QhGoodsBean.PopDetailsBean> getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(List<QhGoodsBean.PopDetailsBean> popDetails) {
        this.popDetails = popDetails;
    }

    public String getPopType() {
        return popType;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPromationGroupId() {
        return promationGroupId;
    }

    public void setPromationGroupId(String promationGroupId) {
        this.promationGroupId = promationGroupId;
    }

    public String getTariffAmount() {
        return tariffAmount;
    }

    public void setTariffAmount(String tariffAmount) {
        this.tariffAmount = tariffAmount;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public void setTotalGoodsAmount(String totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public String getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    public void setTotalGoodsNumber(String totalGoodsNumber) {
        this.totalGoodsNumber = totalGoodsNumber;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTotalcheckedGoodsAmount() {
        return totalcheckedGoodsAmount;
    }

    public void setTotalcheckedGoodsAmount(String totalcheckedGoodsAmount) {
        this.totalcheckedGoodsAmount = totalcheckedGoodsAmount;
    }

    public String getTotalcheckedGoodsNumber() {
        return totalcheckedGoodsNumber;
    }

    public void setTotalcheckedGoodsNumber(String totalcheckedGoodsNumber) {
        this.totalcheckedGoodsNumber = totalcheckedGoodsNumber;
    }
}
