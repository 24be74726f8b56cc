/*
 * Holds one order's delivery details as plain mutable state. The outer class carries order,
 * payment, recipient, store and schedule fields, plus one nested LogisticsBean and a list of
 * LogisticsHisListBean entries. No method computes anything: each getter returns its field as
 * stored and each setter overwrites it without checks, so every field stays null until set.
 * Amounts, coordinates and times are kept as String, and many fields are typed Object, so
 * conversion and type checks fall to whoever reads them. The three classes share no state, and
 * nothing keeps their repeated fields, such as orderNo, storeCode or updateTime, in step.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

/**
 * Sitting on the outermost declaration, the annotation also covers both static nested classes
 * declared inside it.
 */
@SuppressWarnings("ALL")
public class ScOrderLogisticsBean {

    /**
     * Order key for this record. LogisticsBean and each LogisticsHisListBean have their own
     * orderNo, and no setter copies a value across, so a caller that relies on them matching must
     * set each one itself.
     */
    private String orderNo;
    private String comSid;
    /**
     * Raw String with no constants or mapping defined here, so comparisons must use exactly the
     * text that was stored, including case and spacing.
     */
    private String orderStatus;
    private String payMetSid;
    /**
     * Declared Object rather than String, so any value type can be stored. Reading it as text
     * needs an instanceof check or String.valueOf, and String.valueOf turns a null field into the
     * four-letter text "null" rather than an empty string.
     */
    private Object payMet;
    private String parentOrderNo;
    /**
     * receptName, receptAddressDetail and receptPhone are independent strings. Nothing here
     * requires them to be set together, so any one may be null while the others hold values.
     */
    private String receptName;
    private String receptAddressDetail;
    private String receptPhone;
    /**
     * Amount kept as text, and this class does no arithmetic on it. A caller must parse it, and
     * both new BigDecimal and Double.parseDouble throw on null or non-numeric text rather than
     * yielding zero.
     */
    private String sendCost;
    /**
     * Time kept as text with no format enforced here. Sorting orders by it compares strings unless
     * the caller parses them first.
     */
    private String saleTime;
    private String memberId;
    private Object orderUsername;
    private String orderPhone;
    private Object orderSourceCode;
    private String orderSource;
    private String sendType;
    private String receptAddressCode;
    private String orderTypeCode;
    private Object orderType;
    /**
     * needMoney, saleMoneySum and discountMoneySum are stored separately and never checked against
     * one another. Any relation between them holds only if whoever fills the bean keeps it.
     */
    private String needMoney;
    private String saleMoneySum;
    private Object sendTimeFlag;
    /**
     * Weight as text, with no unit recorded anywhere in this class.
     */
    private String weight;
    private String discountMoneySum;
    /**
     * Independent of orderStatus. The two are set by separate setters, so one can change while the
     * other keeps an older value.
     */
    private String logisStatus;
    private Object discountTransport;
    private Object clientRemark;
    private Object msgType;
    private Object merchantNo;
    private Object merchantName;
    /**
     * refundBit and delivBit are typed Object, so a Boolean, a number or text may be stored. Test
     * the runtime type before comparing, since Integer 1 equals String "1" is false.
     */
    private Object refundBit;
    private Object delivBit;
    private Object extrPlaceSid;
    private Object extrPlace;
    private Object needSendCost;
    private Object warehouseId;
    private Object customerId;
    private Object extrCode;
    /**
     * Outer storeName is a String while LogisticsBean.storeName is an Object. They are filled
     * independently and may differ or be null separately.
     */
    private String storeName;
    private String storeCode;
    private Object returnAddress;
    private Object logisticsType;
    /**
     * createTime and updateTime are plain text. No setter refreshes updateTime when another field
     * changes.
     */
    private String createTime;
    private String updateTime;
    /**
     * Coordinates are strings, so map code must parse each one. Longitude and latitude sit in
     * separate String fields, so swapping sellerLng and sellerLat at a call site still compiles.
     */
    private String sellerLng;
    private String sellerLat;
    /**
     * Follows the same parsing rule as the seller pair. No range, such as -180 to 180 for
     * longitude, is checked when the value is set.
     */
    private String consigneeLng;
    private String consigneeLat;
    /**
     * Each LogisticsHisListBean also has a deliveryNo. Entries added to logisticsHisList are not
     * checked against this value, so entries with a different deliveryNo can sit in the list.
     */
    private String deliveryNo;
    private String storePhone;
    private String storeAddress;
    private Object requestNo;
    private Object storeMemberNo;
    /**
     * printFlag and printTime are set separately. Setting the flag does not fill in the time.
     */
    private String printFlag;
    private String printTime;
    private String posNo;
    /**
     * These three fields are Object-typed and null until set, so numeric use needs a type check
     * and a cast or a parse.
     */
    private Object dadaFee;
    private Object dadaDistance;
    private Object dadaFinishCode;
    /**
     * String, unlike the many Object-typed identifiers around it, so it can be read as text
     * without a cast.
     */
    private String outPlantCode;
    private Object platform;
    private Object returnFlag;
    private String industrySid;
    private Object giftGoods;
    private Object gatherIsFinish;
    private Object isStoreWarehouse;
    private String arriveVposTime;
    /**
     * The delivery window is held as four independent strings. Nothing checks that sendStartTime
     * comes before sendEndTime or that either matches sendDate.
     */
    private String shipDateFlag;
    private String sendDate;
    private String sendStartTime;
    private String sendEndTime;
    /**
     * One nested record rather than a list. It stays null until setLogistics is called, so a
     * chained read such as getLogistics().getWaybillNo() throws NullPointerException if it was
     * never set.
     */
    private LogisticsBean logistics;
    /**
     * Typed Object despite its name, so no element type is known here. Unlike logisticsHisList, it
     * cannot be looped over without a cast.
     */
    private Object orderHistoryList;
    /**
     * Holds the list reference exactly as passed in. Null means it was never set, which is not the
     * same as an empty list, so loops should check for null first.
     */
    private List<LogisticsHisListBean> logisticsHisList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayMetSid() {
        return payMetSid;
    }

    public void setPayMetSid(String payMetSid) {
        this.payMetSid = payMetSid;
    }

    public Object getPayMet() {
        return payMet;
    }

    public void setPayMet(Object payMet) {
        this.payMet = payMet;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getReceptName() {
        return receptName;
    }

    public void setReceptName(String receptName) {
        this.receptName = receptName;
    }

    public String getReceptAddressDetail() {
        return receptAddressDetail;
    }

    public void setReceptAddressDetail(String receptAddressDetail) {
        this.receptAddressDetail = receptAddressDetail;
    }

    public String getReceptPhone() {
        return receptPhone;
    }

    public void setReceptPhone(String receptPhone) {
        this.receptPhone = receptPhone;
    }

    public String getSendCost() {
        return sendCost;
    }

    public void setSendCost(String sendCost) {
        this.sendCost = sendCost;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Object getOrderUsername() {
        return orderUsername;
    }

    public void setOrderUsername(Object orderUsername) {
        this.orderUsername = orderUsername;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public Object getOrderSourceCode() {
        return orderSourceCode;
    }

    public void setOrderSourceCode(Object orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getReceptAddressCode() {
        return receptAddressCode;
    }

    public void setReceptAddressCode(String receptAddressCode) {
        this.receptAddressCode = receptAddressCode;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public String getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(String needMoney) {
        this.needMoney = needMoney;
    }

    public String getSaleMoneySum() {
        return saleMoneySum;
    }

    public void setSaleMoneySum(String saleMoneySum) {
        this.saleMoneySum = saleMoneySum;
    }

    public Object getSendTimeFlag() {
        return sendTimeFlag;
    }

    public void setSendTimeFlag(Object sendTimeFlag) {
        this.sendTimeFlag = sendTimeFlag;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDiscountMoneySum() {
        return discountMoneySum;
    }

    public void setDiscountMoneySum(String discountMoneySum) {
        this.discountMoneySum = discountMoneySum;
    }

    public String getLogisStatus() {
        return logisStatus;
    }

    public void setLogisStatus(String logisStatus) {
        this.logisStatus = logisStatus;
    }

    public Object getDiscountTransport() {
        return discountTransport;
    }

    public void setDiscountTransport(Object discountTransport) {
        this.discountTransport = discountTransport;
    }

    public Object getClientRemark() {
        return clientRemark;
    }

    public void setClientRemark(Object clientRemark) {
        this.clientRemark = clientRemark;
    }

    public Object getMsgType() {
        return msgType;
    }

    public void setMsgType(Object msgType) {
        this.msgType = msgType;
    }

    public Object getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(Object merchantNo) {
        this.merchantNo = merchantNo;
    }

    public Object getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(Object merchantName) {
        this.merchantName = merchantName;
    }

    public Object getRefundBit() {
        return refundBit;
    }

    public void setRefundBit(Object refundBit) {
        this.refundBit = refundBit;
    }

    public Object getDelivBit() {
        return delivBit;
    }

    public void setDelivBit(Object delivBit) {
        this.delivBit = delivBit;
    }

    public Object getExtrPlaceSid() {
        return extrPlaceSid;
    }

    public void setExtrPlaceSid(Object extrPlaceSid) {
        this.extrPlaceSid = extrPlaceSid;
    }

    public Object getExtrPlace() {
        return extrPlace;
    }

    public void setExtrPlace(Object extrPlace) {
        this.extrPlace = extrPlace;
    }

    public Object getNeedSendCost() {
        return needSendCost;
    }

    public void setNeedSendCost(Object needSendCost) {
        this.needSendCost = needSendCost;
    }

    public Object getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Object warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public Object getExtrCode() {
        return extrCode;
    }

    public void setExtrCode(Object extrCode) {
        this.extrCode = extrCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Object getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(Object returnAddress) {
        this.returnAddress = returnAddress;
    }

    public Object getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(Object logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSellerLng() {
        return sellerLng;
    }

    public void setSellerLng(String sellerLng) {
        this.sellerLng = sellerLng;
    }

    public String getSellerLat() {
        return sellerLat;
    }

    public void setSellerLat(String sellerLat) {
        this.sellerLat = sellerLat;
    }

    public String getConsigneeLng() {
        return consigneeLng;
    }

    public void setConsigneeLng(String consigneeLng) {
        this.consigneeLng = consigneeLng;
    }

    public String getConsigneeLat() {
        return consigneeLat;
    }

    public void setConsigneeLat(String consigneeLat) {
        this.consigneeLat = consigneeLat;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public Object getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(Object requestNo) {
        this.requestNo = requestNo;
    }

    public Object getStoreMemberNo() {
        return storeMemberNo;
    }

    public void setStoreMemberNo(Object storeMemberNo) {
        this.storeMemberNo = storeMemberNo;
    }

    public String getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(String printFlag) {
        this.printFlag = printFlag;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public Object getDadaFee() {
        return dadaFee;
    }

    public void setDadaFee(Object dadaFee) {
        this.dadaFee = dadaFee;
    }

    public Object getDadaDistance() {
        return dadaDistance;
    }

    public void setDadaDistance(Object dadaDistance) {
        this.dadaDistance = dadaDistance;
    }

    public Object getDadaFinishCode() {
        return dadaFinishCode;
    }

    public void setDadaFinishCode(Object dadaFinishCode) {
        this.dadaFinishCode = dadaFinishCode;
    }

    public String getOutPlantCode() {
        return outPlantCode;
    }

    public void setOutPlantCode(String outPlantCode) {
        this.outPlantCode = outPlantCode;
    }

    public Object getPlatform() {
        return platform;
    }

    public void setPlatform(Object platform) {
        this.platform = platform;
    }

    public Object getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(Object returnFlag) {
        this.returnFlag = returnFlag;
    }

    public String getIndustrySid() {
        return industrySid;
    }

    public void setIndustrySid(String industrySid) {
        this.industrySid = industrySid;
    }

    public Object getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(Object giftGoods) {
        this.giftGoods = giftGoods;
    }

    public Object getGatherIsFinish() {
        return gatherIsFinish;
    }

    public void setGatherIsFinish(Object gatherIsFinish) {
        this.gatherIsFinish = gatherIsFinish;
    }

    public Object getIsStoreWarehouse() {
        return isStoreWarehouse;
    }

    public void setIsStoreWarehouse(Object isStoreWarehouse) {
        this.isStoreWarehouse = isStoreWarehouse;
    }

    public String getArriveVposTime() {
        return arriveVposTime;
    }

    public void setArriveVposTime(String arriveVposTime) {
        this.arriveVposTime = arriveVposTime;
    }

    public String getShipDateFlag() {
        return shipDateFlag;
    }

    public void setShipDateFlag(String shipDateFlag) {
        this.shipDateFlag = shipDateFlag;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }

    public void setSendStartTime(String sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public void setSendEndTime(String sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    /**
     * Returns the same LogisticsBean instance this object holds, so calling setters on the result
     * changes this order's logistics data directly.
     */
    public LogisticsBean getLogistics() {
        return logistics;
    }

    /**
     * Replaces the reference. Passing null detaches the nested record, and getLogistics then
     * returns null.
     */
    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    /**
     * Returns whatever was stored, with no cast. A caller that expects a List must check the type
     * itself.
     */
    public Object getOrderHistoryList() {
        return orderHistoryList;
    }

    public void setOrderHistoryList(Object orderHistoryList) {
        this.orderHistoryList = orderHistoryList;
    }

    /**
     * Returns the held list itself, not a copy. Adding or removing entries through the result
     * changes this bean, and the result may be null.
     */
    public List<LogisticsHisListBean> getLogisticsHisList() {
        return logisticsHisList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getLogisticsHisList.
     */
    public void setLogisticsHisList(List<LogisticsHisListBean> logisticsHisList) {
        this.logisticsHisList = logisticsHisList;
    }

    /**
     * Static nested type, so it can be created without an enclosing ScOrderLogisticsBean. It holds
     * one carrier record and is reached through getLogistics.
     */
    public static class LogisticsBean {

        /**
         * Identifier for this record, separate from orderNo. Nothing here links it to the sid
         * fields of history entries.
         */
        private String sid;
        private String orderNo;
        private String branchId;
        /**
         * actualCarrier is a String while actualCarrierCode is an Object. They are set separately,
         * and nothing keeps the two consistent.
         */
        private String actualCarrier;
        private String waybillNo;
        /**
         * Time as unformatted text, in the same way as the outer class's time fields.
         */
        private String dateTime;
        /**
         * Not linked to the outer storeCode. Changing one leaves the other as it was.
         */
        private String storeCode;
        private Object storeName;
        private Object returnAddress;
        /**
         * The cod-prefixed fields are all Object-typed and independent. Setting codPayAmount does
         * not require any other cod field to be set.
         */
        private Object codPayMethod;
        private Object codPayAmount;
        private Object codPosCardno;
        private Object codPosCardowner;
        private Object codPosBankname;
        private String shopIndustrySid;
        private Object actualCarrierCode;
        private Object receiverAddress;
        private Object extrCode;
        /**
         * Kept as text. As strings, "10".compareTo("9") is negative, so numeric ordering needs
         * parsing first.
         */
        private String redispatchNumber;
        /**
         * Flag kept as text with no meaning assigned here. Checks must match the stored string
         * exactly, including case.
         */
        private String oneHourFlag;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Changes only this nested record. The outer ScOrderLogisticsBean's orderNo is untouched.
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getActualCarrier() {
            return actualCarrier;
        }

        public void setActualCarrier(String actualCarrier) {
            this.actualCarrier = actualCarrier;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public Object getStoreName() {
            return storeName;
        }

        /**
         * Accepts any Object, so a non-String value can be stored here even though the outer
         * storeName is a String.
         */
        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public Object getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(Object returnAddress) {
            this.returnAddress = returnAddress;
        }

        public Object getCodPayMethod() {
            return codPayMethod;
        }

        public void setCodPayMethod(Object codPayMethod) {
            this.codPayMethod = codPayMethod;
        }

        public Object getCodPayAmount() {
            return codPayAmount;
        }

        public void setCodPayAmount(Object codPayAmount) {
            this.codPayAmount = codPayAmount;
        }

        public Object getCodPosCardno() {
            return codPosCardno;
        }

        public void setCodPosCardno(Object codPosCardno) {
            this.codPosCardno = codPosCardno;
        }

        public Object getCodPosCardowner() {
            return codPosCardowner;
        }

        public void setCodPosCardowner(Object codPosCardowner) {
            this.codPosCardowner = codPosCardowner;
        }

        public Object getCodPosBankname() {
            return codPosBankname;
        }

        public void setCodPosBankname(Object codPosBankname) {
            this.codPosBankname = codPosBankname;
        }

        public String getShopIndustrySid() {
            return shopIndustrySid;
        }

        public void setShopIndustrySid(String shopIndustrySid) {
            this.shopIndustrySid = shopIndustrySid;
        }

        public Object getActualCarrierCode() {
            return actualCarrierCode;
        }

        public void setActualCarrierCode(Object actualCarrierCode) {
            this.actualCarrierCode = actualCarrierCode;
        }

        public Object getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(Object receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public Object getExtrCode() {
            return extrCode;
        }

        public void setExtrCode(Object extrCode) {
            this.extrCode = extrCode;
        }

        public String getRedispatchNumber() {
            return redispatchNumber;
        }

        public void setRedispatchNumber(String redispatchNumber) {
            this.redispatchNumber = redispatchNumber;
        }

        public String getOneHourFlag() {
            return oneHourFlag;
        }

        public void setOneHourFlag(String oneHourFlag) {
            this.oneHourFlag = oneHourFlag;
        }
    }

    /**
     * Static nested type for one entry of logisticsHisList. It defines no equals, hashCode or
     * ordering, so sorting entries by time needs an external Comparator, and duplicate entries are
     * not detected.
     */
    public static class LogisticsHisListBean {

        private String sid;
        private String deliveryNo;
        private String orderNo;
        /**
         * packageStatus and packageDesc are set independently. A description is not derived from
         * the status, so the two can disagree.
         */
        private String packageStatus;
        private String packageDesc;
        /**
         * Three time strings describe a status change. Nothing derives statusDate or statusTime
         * from timeStatusUpdate, so they may disagree or be partly null.
         */
        private String timeStatusUpdate;
        private Object riderCode;
        private Object serviceType;
        private String riderName;
        /**
         * Rider coordinates are strings like the seller and consignee pairs and must be parsed
         * before use.
         */
        private String riderLat;
        private String riderLng;
        private String riderMobile;
        /**
         * Not updated by setRiderLat or setRiderLng. It reflects a position change only if whoever
         * fills the entry sets it too.
         */
        private String timePositionUpdate;
        /**
         * cancleType and cancelReason are both Object-typed and null until set.
         */
        private Object cancleType;
        private Object cancelReason;
        private Object orderInfoContent;
        /**
         * Belongs to this entry only. The outer class's updateTime is a separate field.
         */
        private String updateTime;
        /**
         * Object-typed, so its runtime type depends on what was stored. Reading it as text needs a
         * type check.
         */
        private Object context;
        private Object areaCode;
        private Object areaName;
        private String statusDate;
        private String statusTime;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPackageStatus() {
            return packageStatus;
        }

        public void setPackageStatus(String packageStatus) {
            this.packageStatus = packageStatus;
        }

        public String getPackageDesc() {
            return packageDesc;
        }

        public void setPackageDesc(String packageDesc) {
            this.packageDesc = packageDesc;
        }

        public String getTimeStatusUpdate() {
            return timeStatusUpdate;
        }

        public void setTimeStatusUpdate(String timeStatusUpdate) {
            this.timeStatusUpdate = timeStatusUpdate;
        }

        public Object getRiderCode() {
            return riderCode;
        }

        public void setRiderCode(Object riderCode) {
            this.riderCode = riderCode;
        }

        public Object getServiceType() {
            return serviceType;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        public String getRiderName() {
            return riderName;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public String getRiderLat() {
            return riderLat;
        }

        public void setRiderLat(String riderLat) {
            this.riderLat = riderLat;
        }

        public String getRiderLng() {
            return riderLng;
        }

        public void setRiderLng(String riderLng) {
            this.riderLng = riderLng;
        }

        public String getRiderMobile() {
            return riderMobile;
        }

        public void setRiderMobile(String riderMobile) {
            this.riderMobile = riderMobile;
        }

        public String getTimePositionUpdate() {
            return timePositionUpdate;
        }

        public void setTimePositionUpdate(String timePositionUpdate) {
            this.timePositionUpdate = timePositionUpdate;
        }

        public Object getCancleType() {
            return cancleType;
        }

        public void setCancleType(Object cancleType) {
            this.cancleType = cancleType;
        }

        public Object getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(Object cancelReason) {
            this.cancelReason = cancelReason;
        }

        public Object getOrderInfoContent() {
            return orderInfoContent;
        }

        public void setOrderInfoContent(Object orderInfoContent) {
            this.orderInfoContent = orderInfoContent;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getContext() {
            return context;
        }

        public void setContext(Object context) {
            this.context = context;
        }

        public Object getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public String getStatusDate() {
            return statusDate;
        }

        /**
         * Stores the date text as given, with no parsing or format check.
         */
        public void setStatusDate(String statusDate) {
            this.statusDate = statusDate;
        }

        public String getStatusTime() {
            return statusTime;
        }

        /**
         * Stores the text as given and does not combine it with statusDate. A full timestamp needs
         * the caller to join both fields.
         */
        public void setStatusTime(String statusTime) {
            this.statusTime = statusTime;
        }
    }


}
