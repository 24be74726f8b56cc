/*
 * Carries the full detail of one order as returned to the client: status, times, money amounts,
 * receiver, store, merchant and region fields, plus lists of goods lines, history entries,
 * payments and packages. Nearly every member is a plain field whose getter and setter store and
 * return the value unchanged. getTakeCode alone computes a value: when packages are present it
 * joins the receiver phone with each package's extrCode, and otherwise it falls back to the
 * order's own extrCode. Money amounts and times are kept as Strings, so no arithmetic, parsing or
 * ordering happens here.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

public class QhResOrderDetails {
    /**
     * Each String field is stored exactly as set. None is trimmed, validated or derived from
     * another, so each stays null unless a setter supplied it.
     */
    private String cityCode;
    private String orderStatus;
    private String districtName;
    private String packageId;
    private String sendDate;
    /**
     * finalPaymentMoney, depositMoney, needMoney, sendCost, discountMoneySum and saleMoneySum are
     * independent Strings; nothing here checks that they add up.
     */
    private String finalPaymentMoney;
    /**
     * extrCode is both a stored field and the result of getTakeCode whenever the order has no
     * packages.
     */
    private String extrCode;
    private String shopShortAddress;
    /**
     * orderNo and parentOrderNo are separate fields; this class neither links nor compares them.
     */
    private String orderNo;
    private String completionTime;
    private String receptPhone;
    private String orderTypeCode;
    private String shopDetailAddress;
    private String orderStatusDesc;
    private String provinceCode;
    private String sendEndTime;
    private String courierNo;
    private String storePic;
    private String finalPayStartTime;
    private String districtCode;
    private String provinceName;
    private String parentOrderNo;
    private String discountMoneySum;
    private String cityName;
    private String omsNotifyUrl;
    private String storeName;
    private String merchantType;
    /**
     * The deposit and final-payment start and end times are Strings with no ordering check, so an
     * end earlier than its start is kept as given.
     */
    private String depositStartTime;
    private String comSid;
    private String extrPlace;
    private String extrPlaceSid;
    private String giftActivityId;
    private String sendStartTime;
    /**
     * extrFlag, sendTimeFlag and payMetSid are ints and read 0 when never set, so 0 cannot be told
     * apart from an absent value.
     */
    private int extrFlag;
    private String gbuyId;
    private String activeTime;
    private String storeCode;
    private String sendCost;
    private int sendTimeFlag;
    private String merchantNo;
    private String giftOrderType;
    private String storeIndustrySid;
    private String industrySid;
    private String delComName;
    private String depositEndTime;
    private String orderTime;
    private String storeAddress;
    private String sendTypeSid;
    private String checkLevel;
    private String depositMoney;
    /**
     * payMet and payMetSid are kept separately; setting one does not update the other.
     */
    private String payMet;
    private String merchantName;
    private String receptName;
    private String receptAddressDetail;
    private String finalPayEndTime;
    private String needMoney;
    private int payMetSid;
    private String saleMoneySum;
    /**
     * The four lists below are null until set. Their getters return the stored list itself, so a
     * caller that changes one changes this object.
     */
    private List<QhResOrderDetail> orderDetailList;
    private List<QhResOrderHistory> orderHistroryList;
    private List<QhResOrderPay> orderPayList;
    /**
     * orderPackageList drives getTakeCode: when it holds one or more entries, the take code is
     * built from them instead of from extrCode.
     */
    private List<QhResOrderPackage> orderPackageList;
    /**
     * showDiscountMoneySum and showSaleMoneySum are stored beside discountMoneySum and
     * saleMoneySum with no conversion between them. Each pair is set independently.
     */
    private String showDiscountMoneySum;
    private String showSaleMoneySum;

    public String getShowDiscountMoneySum() {
        return showDiscountMoneySum;
    }

    public void setShowDiscountMoneySum(String showDiscountMoneySum) {
        this.showDiscountMoneySum = showDiscountMoneySum;
    }

    public String getShowSaleMoneySum() {
        return showSaleMoneySum;
    }

    public void setShowSaleMoneySum(String showSaleMoneySum) {
        this.showSaleMoneySum = showSaleMoneySum;
    }

    public String getGiftOrderType() {
        return giftOrderType;
    }

    public void setGiftOrderType(String giftOrderType) {
        this.giftOrderType = giftOrderType;
    }

    public String getGiftActivityId() {
        return giftActivityId;
    }

    public void setGiftActivityId(String giftActivityId) {
        this.giftActivityId = giftActivityId;
    }

    public String getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(String checkLevel) {
        this.checkLevel = checkLevel;
    }

    public String getGbuyId() {
        return gbuyId;
    }

    public void setGbuyId(String gbuyId) {
        this.gbuyId = gbuyId;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getFinalPaymentMoney() {
        return finalPaymentMoney;
    }

    public void setFinalPaymentMoney(String finalPaymentMoney) {
        this.finalPaymentMoney = finalPaymentMoney;
    }

    public String getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public void setFinalPayStartTime(String finalPayStartTime) {
        this.finalPayStartTime = finalPayStartTime;
    }

    public String getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public void setFinalPayEndTime(String finalPayEndTime) {
        this.finalPayEndTime = finalPayEndTime;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getSendCost() {
        return sendCost;
    }

    public void setSendCost(String sendCost) {
        this.sendCost = sendCost;
    }

    public String getDiscountMoneySum() {
        return discountMoneySum;
    }

    public void setDiscountMoneySum(String discountMoneySum) {
        this.discountMoneySum = discountMoneySum;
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

    public int getSendTimeFlag() {
        return sendTimeFlag;
    }

    public void setSendTimeFlag(int sendTimeFlag) {
        this.sendTimeFlag = sendTimeFlag;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExtrCode() {
        return extrCode;
    }

    public void setExtrCode(String extrCode) {
        this.extrCode = extrCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReceptName() {
        return receptName;
    }

    public void setReceptName(String receptName) {
        this.receptName = receptName;
    }

    public String getReceptPhone() {
        return receptPhone;
    }

    public void setReceptPhone(String receptPhone) {
        this.receptPhone = receptPhone;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }

    public void setSendTypeSid(String sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
    }

    public String getExtrPlaceSid() {
        return extrPlaceSid;
    }

    public void setExtrPlaceSid(String extrPlaceSid) {
        this.extrPlaceSid = extrPlaceSid;
    }

    public String getExtrPlace() {
        return extrPlace;
    }

    public void setExtrPlace(String extrPlace) {
        this.extrPlace = extrPlace;
    }

    public int getPayMetSid() {
        return payMetSid;
    }

    public void setPayMetSid(int payMetSid) {
        this.payMetSid = payMetSid;
    }

    public String getPayMet() {
        return payMet;
    }

    public void setPayMet(String payMet) {
        this.payMet = payMet;
    }

    public String getReceptAddressDetail() {
        return receptAddressDetail;
    }

    public void setReceptAddressDetail(String receptAddressDetail) {
        this.receptAddressDetail = receptAddressDetail;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public List<QhResOrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<QhResOrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public List<QhResOrderHistory> getOrderHistroryList() {
        return orderHistroryList;
    }

    public void setOrderHistroryList(List<QhResOrderHistory> orderHistroryList) {
        this.orderHistroryList = orderHistroryList;
    }

    public List<QhResOrderPay> getOrderPayList() {
        return orderPayList;
    }

    public void setOrderPayList(List<QhResOrderPay> orderPayList) {
        this.orderPayList = orderPayList;
    }

    public int getExtrFlag() {
        return extrFlag;
    }

    public void setExtrFlag(int extrFlag) {
        this.extrFlag = extrFlag;
    }

    public String getCourierNo() {
        return courierNo;
    }

    public void setCourierNo(String courierNo) {
        this.courierNo = courierNo;
    }

    public String getDelComName() {
        return delComName;
    }

    public void setDelComName(String delComName) {
        this.delComName = delComName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public List<QhResOrderPackage> getOrderPackageList() {
        return orderPackageList;
    }

    public void setOrderPackageList(List<QhResOrderPackage> orderPackageList) {
        this.orderPackageList = orderPackageList;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorePic() {
        return storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public void setOmsNotifyUrl(String omsNotifyUrl) {
        this.omsNotifyUrl = omsNotifyUrl;
    }

    public String getIndustrySid() {
        return industrySid;
    }

    public void setIndustrySid(String industrySid) {
        this.industrySid = industrySid;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getShopDetailAddress() {
        return shopDetailAddress;
    }

    public void setShopDetailAddress(String shopDetailAddress) {
        this.shopDetailAddress = shopDetailAddress;
    }

    public String getShopShortAddress() {
        return shopShortAddress;
    }

    public void setShopShortAddress(String shopShortAddress) {
        this.shopShortAddress = shopShortAddress;
    }

    /**
     * This field is declared among the methods rather than with the other fields, which has no
     * effect on behaviour. It is unrelated here to storeIndustrySid and industrySid.
     */
    private String shopIndustrySid;

    public String getShopIndustrySid() {
        return shopIndustrySid;
    }

    public void setShopIndustrySid(String shopIndustrySid) {
        this.shopIndustrySid = shopIndustrySid;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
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

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    /**
     * 自提单的提单码
     */
    public String getTakeCode() {
        // Starts from the order's own extrCode, which is the result whenever the package list is
        // null or empty. That value may itself be null.
        String giftCodes = extrCode;
        // Catches any exception from the loop and returns whatever was built up to that point, so
        // a failure part way through the list yields a partial string instead of an error.
        try {
            // Both a null list and an empty list skip this block and fall back to extrCode.
            if (getOrderPackageList() != null && getOrderPackageList().size() > 0) {
                // With packages present, the result begins with the receiver phone, not extrCode.
                // A null phone becomes the text "null" once a code is appended, because string
                // concatenation turns null into "null".
                giftCodes = getReceptPhone();
                // The loop keeps list order, so codes appear in the result in package order. For
                // example, phone P with packages whose codes are A and B gives "P,A,B".
                for (int i = 0; i < getOrderPackageList().size(); i++) {
                    // A null element in the list throws NullPointerException here, which the catch
                    // below absorbs.
                    String exCode = getOrderPackageList().get(i).getExtrCode();
                    // Each code gets a leading comma, so the phone always comes first and there is
                    // no trailing comma. String.format writes a null code as "null".
                    giftCodes += String.format(",%s", exCode);
                }
            }
        } catch (Exception e) {
            // The stack trace goes to standard error, and the method then continues to the return.
            e.printStackTrace();
        }
        // Returns the phone-and-codes string, the extrCode fallback, or a partial string after an
        // exception.
        return giftCodes;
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

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }
}
