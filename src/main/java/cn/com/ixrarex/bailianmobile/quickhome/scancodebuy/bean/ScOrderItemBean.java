/*
 * Holds the data of one order result as three nested levels. The outer class carries totals for a
 * parent order. Its order list holds per-order records with store, delivery, payment and status
 * fields. Each of those holds a list of line-item records with prices, tax and return details.
 * Every field is read and written through a plain getter and setter with no checks, conversions or
 * derived values, so each level stores exactly what a caller puts in. The one piece of behavior is
 * a show-all-goods flag on the outer class that starts false and can be set or flipped.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

/**
 * Instances are mutable and lists are held by reference, so a change made through any level's
 * setter or through a returned list is seen by every holder of that same object.
 */
public class ScOrderItemBean {
    /**
     * Amounts on this level are split between String and double. The String ones, such as this
     * fee, the discounts, the send cost and the tariff total, are null until set and must be
     * parsed before any arithmetic.
     */
    private String totalServiceFee;
    private String eDiscount;
    private String omsNotifyUrl;
    private String allSendCost;
    /**
     * The two double totals default to 0.0 when never set, so an unset total reads the same as a
     * real zero. Nothing here computes them from the order list, so they can differ from the sums
     * of its entries.
     */
    private double allNeedMoney;
    private String parentOrderNo;
    private double allGoodsPrice;
    private String cashDiscount;
    private String activityDiscount;
    private String totalTariffAmount;
    /**
     * Null until setOrderList is called, and getOrderList hands back this same reference, so
     * callers should check for null before iterating.
     */
    private List<OrderListBean> orderList;

    /**
     * View state rather than order data. It starts false on every new instance and is changed only
     * by setShowAllGoods and changeShowAllGoods.
     */
    private boolean isShowAllGoods = false;

    /**
     * With this is-prefixed boolean getter and setShowAllGoods, JavaBeans naming yields a property
     * called showAllGoods, not isShowAllGoods.
     */
    public boolean isShowAllGoods() {
        return isShowAllGoods;
    }

    public void setShowAllGoods(boolean showAllGoods) {
        isShowAllGoods = showAllGoods;
    }

    /**
     * Flips the flag in place and returns nothing, so a caller that needs the new value reads
     * isShowAllGoods afterwards. Starting from false, one call gives true and a second call gives
     * false again.
     */
    public  void  changeShowAllGoods(){
        if(isShowAllGoods){
            isShowAllGoods = false;
        }else{
            isShowAllGoods = true;
        }
    }

    public String getTotalServiceFee() {
        return totalServiceFee;
    }

    public void setTotalServiceFee(String totalServiceFee) {
        this.totalServiceFee = totalServiceFee;
    }

    /**
     * Under JavaBeans introspection the property name derived from getEDiscount and setEDiscount
     * is EDiscount, because the two letters after get are both upper case and so keep their case.
     */
    public String getEDiscount() {
        return eDiscount;
    }

    public void setEDiscount(String eDiscount) {
        this.eDiscount = eDiscount;
    }

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public void setOmsNotifyUrl(String omsNotifyUrl) {
        this.omsNotifyUrl = omsNotifyUrl;
    }

    public String getAllSendCost() {
        return allSendCost;
    }

    public void setAllSendCost(String allSendCost) {
        this.allSendCost = allSendCost;
    }

    public double getAllNeedMoney() {
        return allNeedMoney;
    }

    public void setAllNeedMoney(double allNeedMoney) {
        this.allNeedMoney = allNeedMoney;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public double getAllGoodsPrice() {
        return allGoodsPrice;
    }

    public void setAllGoodsPrice(double allGoodsPrice) {
        this.allGoodsPrice = allGoodsPrice;
    }

    public String getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(String cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public String getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(String activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public String getTotalTariffAmount() {
        return totalTariffAmount;
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * alters this bean.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * Stores the caller's list reference as given, so a later change to that list by the caller
     * shows up here. Passing null puts the field back to its unset state.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Declared static, so an entry can be created and filled without any outer ScOrderItemBean
     * instance. It is tied to one only by being placed in that bean's order list.
     */
    public static class OrderListBean {
        private String orderType;
        /**
         * The int fields on this level, including this one, the page fields and sendCost, default
         * to 0. They take any int value, negative included, since the setters do no range checks.
         */
        private int activeTime;
        private String aliasOrderNo;
        private double allNeedMoney;
        private String comSid;
        private String depositMoney;
        private String extrFlag;
        private String extrPlace;
        private String extrPlaceSid;
        private String industrySid;
        private String memberId;
        /**
         * needMoney and allNeedMoney here are separate doubles with no link to each other or to
         * the outer bean's allNeedMoney. Each is just what its setter last stored.
         */
        private double needMoney;
        private String omsNotifyUrl;
        private String orderNo;
        private String orderPhone;
        private String orderStatusDesc;
        private String orderStatus;
        private String orderTime;
        private String orderTypeCode;
        private String packageId;
        /**
         * Paging values sit on each order entry, so two entries in one list can carry different
         * page numbers and sizes; nothing here reconciles them.
         */
        private int pageNumber;
        /**
         * Kept apart from the outer parentOrderNo and never compared with or copied from it here,
         * so a caller that builds entries sets each one itself.
         */
        private String parentOrderNo;
        private String payMet;
        private String receptAddressDetail;
        private String receptName;
        private double saleMoneySum;
        /**
         * An int here while the outer allSendCost is a String, so summing delivery costs across
         * entries into the outer total needs a conversion on one side.
         */
        private int sendCost;
        private String sendTimeFlag;
        private String sendType;
        private String sendTypeSid;
        private String stockType;
        private String storeAddress;
        private String storeCode;
        private String storeName;
        private String storePic;
        private String totalTariff;
        private int pageSize;
        private String receptPhone;
        /**
         * Same reference rules as the outer order list: null until set, and returned without
         * copying.
         */
        private List<OrderDetailListBean> orderDetailList;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getExtrPlace() {
            return extrPlace;
        }

        public void setExtrPlace(String extrPlace) {
            this.extrPlace = extrPlace;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public int getSendCost() {
            return sendCost;
        }

        public void setSendCost(int sendCost) {
            this.sendCost = sendCost;
        }

        public int getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(int activeTime) {
            this.activeTime = activeTime;
        }

        public String getReceptPhone() {
            return receptPhone;
        }

        public void setReceptPhone(String receptPhone) {
            this.receptPhone = receptPhone;
        }

        public double getAllNeedMoney() {
            return allNeedMoney;
        }

        public void setAllNeedMoney(double allNeedMoney) {
            this.allNeedMoney = allNeedMoney;
        }

        public String getTotalTariff() {
            return totalTariff;
        }

        public void setTotalTariff(String totalTariff) {
            this.totalTariff = totalTariff;
        }

        public String getExtrFlag() {
            return extrFlag;
        }

        public void setExtrFlag(String extrFlag) {
            this.extrFlag = extrFlag;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getExtrPlaceSid() {
            return extrPlaceSid;
        }

        public void setExtrPlaceSid(String extrPlaceSid) {
            this.extrPlaceSid = extrPlaceSid;
        }

        public String getReceptAddressDetail() {
            return receptAddressDetail;
        }

        public void setReceptAddressDetail(String receptAddressDetail) {
            this.receptAddressDetail = receptAddressDetail;
        }

        public String getAliasOrderNo() {
            return aliasOrderNo;
        }

        public void setAliasOrderNo(String aliasOrderNo) {
            this.aliasOrderNo = aliasOrderNo;
        }

        public String getReceptName() {
            return receptName;
        }

        public void setReceptName(String receptName) {
            this.receptName = receptName;
        }

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public void setOrderTypeCode(String orderTypeCode) {
            this.orderTypeCode = orderTypeCode;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public String getParentOrderNo() {
            return parentOrderNo;
        }

        public void setParentOrderNo(String parentOrderNo) {
            this.parentOrderNo = parentOrderNo;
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

        public String getOmsNotifyUrl() {
            return omsNotifyUrl;
        }

        public void setOmsNotifyUrl(String omsNotifyUrl) {
            this.omsNotifyUrl = omsNotifyUrl;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public double getSaleMoneySum() {
            return saleMoneySum;
        }

        public void setSaleMoneySum(double saleMoneySum) {
            this.saleMoneySum = saleMoneySum;
        }

        public String getStorePic() {
            return storePic;
        }

        public void setStorePic(String storePic) {
            this.storePic = storePic;
        }

        public String getComSid() {
            return comSid;
        }

        public void setComSid(String comSid) {
            this.comSid = comSid;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getPayMet() {
            return payMet;
        }

        public void setPayMet(String payMet) {
            this.payMet = payMet;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getIndustrySid() {
            return industrySid;
        }

        public void setIndustrySid(String industrySid) {
            this.industrySid = industrySid;
        }

        public String getSendTimeFlag() {
            return sendTimeFlag;
        }

        public void setSendTimeFlag(String sendTimeFlag) {
            this.sendTimeFlag = sendTimeFlag;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public double getNeedMoney() {
            return needMoney;
        }

        public void setNeedMoney(double needMoney) {
            this.needMoney = needMoney;
        }

        public String getStockType() {
            return stockType;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        public String getOrderPhone() {
            return orderPhone;
        }

        public void setOrderPhone(String orderPhone) {
            this.orderPhone = orderPhone;
        }

        public String getSendTypeSid() {
            return sendTypeSid;
        }

        public void setSendTypeSid(String sendTypeSid) {
            this.sendTypeSid = sendTypeSid;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * Also static, so a line item needs no enclosing order entry instance. It belongs to an
         * order only through that entry's detail list.
         */
        public static class OrderDetailListBean {
            /**
             * Money-related values on a line item are mixed. salePrice, oriPrice and goodsWeight
             * are doubles defaulting to 0.0. This discount, saleSum, tariff, tariffRate, tax and
             * integral are Strings that are null until set and need parsing for arithmetic.
             */
            private String discountAmount;
            private String goodsDetSid;
            private String picUrl;
            private String merchantId;
            private String saleSum;
            private String tariffRate;
            private String goodsName;
            /**
             * Stored as a String, so a caller comparing it with a quantity has to parse it first
             * and handle null or non-numeric text itself.
             */
            private String allowReNum;
            /**
             * A primitive boolean, so it reads false until set, unlike isGift below, which is a
             * String and reads null until set.
             */
            private boolean isCanReturn;
            private String orderDetailNo;
            private String isGift;
            private double salePrice;
            private double oriPrice;
            private String goodsCode;
            private String tariff;
            private String integral;
            private double goodsWeight;
            private String tax;

            public String getGoodsDetSid() {
                return goodsDetSid;
            }

            public void setGoodsDetSid(String goodsDetSid) {
                this.goodsDetSid = goodsDetSid;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getSaleSum() {
                return saleSum;
            }

            public void setSaleSum(String saleSum) {
                this.saleSum = saleSum;
            }

            public String getTariffRate() {
                return tariffRate;
            }

            public void setTariffRate(String tariffRate) {
                this.tariffRate = tariffRate;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            /**
             * The getter name repeats the is prefix because the field itself is named isCanReturn.
             * JavaBeans naming therefore gives this pair the property name isCanReturn.
             */
            public boolean isIsCanReturn() {
                return isCanReturn;
            }

            public void setIsCanReturn(boolean isCanReturn) {
                this.isCanReturn = isCanReturn;
            }

            public String getOrderDetailNo() {
                return orderDetailNo;
            }

            public void setOrderDetailNo(String orderDetailNo) {
                this.orderDetailNo = orderDetailNo;
            }

            public String getAllowReNum() {
                return allowReNum;
            }

            public void setAllowReNum(String allowReNum) {
                this.allowReNum = allowReNum;
            }

            public double getGoodsWeight() {
                return goodsWeight;
            }

            public void setGoodsWeight(double goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            /**
             * Returns whatever text was stored, so a caller testing it must compare strings and
             * handle null rather than read a boolean.
             */
            public String getIsGift() {
                return isGift;
            }

            public void setIsGift(String isGift) {
                this.isGift = isGift;
            }

            public String getTariff() {
                return tariff;
            }

            public void setTariff(String tariff) {
                this.tariff = tariff;
            }

            /**
             * salePrice and oriPrice are independent doubles. No code here derives one from the
             * other or from discountAmount, so any discount shown from them is the caller's own
             * computation.
             */
            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getOriPrice() {
                return oriPrice;
            }

            public void setOriPrice(double oriPrice) {
                this.oriPrice = oriPrice;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }
        }
    }
}
