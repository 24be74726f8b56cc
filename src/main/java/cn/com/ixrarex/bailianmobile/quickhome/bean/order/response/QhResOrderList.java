/*
 * Holds one delivery order as plain data: private fields, each with a getter that returns it and a
 * setter that assigns it, plus two lists, orderPackageList of QhResPackage and orderDetailList of
 * QhResOrderDetail. No method checks, converts or derives anything, so each getter returns exactly
 * what its setter last stored, and the calls may come in any order. Amounts, times and most codes
 * are text. extrCode, extrFlag, activeTime, sendTypeSid and sendTimeFlag are int and read as 0
 * until set, so 0 and unset look the same.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 描述：配送订单
 */
public class QhResOrderList {

    /**
     * The start and end of the payment window are free text, and nothing compares them, so their
     * order and format depend on the code that fills them.
     */
    private String finalPayEndTime;//尾款支付结束时间
    private String finalPayStartTime;//尾款支付开始时间
    /**
     * This is an int, unlike the String extrCode in QhResPackage and QhResOrderPackage, so a value
     * copied between them must be converted. It is also separate from orderNo, and this class
     * never keeps the two in step.
     */
    private int extrCode;//订单编号
    /**
     * Null until setOrderPackageList runs. Each QhResPackage entry carries only its own String
     * extrCode.
     */
    private List<QhResPackage> orderPackageList;

    /**
     * A text code, so compare it with strings such as "0", not the int 0; the same holds for
     * stockType, orderType and orderStatus.
     */
    private String merchantType;//商户类型(0 自营仓，1日日顺)
    private String payMet;// 支付方式
    /**
     * Defaults to 0, which its comment gives as not yet picked up, so an order whose flag was
     * never set reads as not picked up.
     */
    private int extrFlag;//取货标识（0：未取货；1：已取货)

    private String storeName;// 仓店名称
    private String stockType;// 仓店类型(0：自营店，1：常温OR基地，2：生鲜电商towngas，3：生鲜贵宾tw-crm)
    /**
     * An int that reads as 0 when never set, unlike the text times around it.
     */
    private int activeTime;//活动时间
    /**
     * Like the other amounts here, this is a String holding whatever text was set, so totals need
     * parsing first; for example, "5.00" and "20.50" must become numbers before they add to 25.50.
     */
    private String needMoney;// 配送费用总金额
    private String saleMoneySum;// 商品金额总计
    /**
     * Null until set. The getter hands back this same list, so changes made through it show up in
     * the order.
     */
    private List<QhResOrderDetail> orderDetailList;// 配送商品详情
    private String orderTime;// 下单时间
    /**
     * changeMoney, depositMoney and finalPaymentMoney are independent strings, and nothing here
     * keeps deposit plus final payment equal to any total.
     */
    private String changeMoney;// 改价金额
    private String depositMoney;// 定金额
    private String finalPaymentMoney;// 尾款金额
    /**
     * Paired with depositEndTime as text. Neither is parsed, so time comparisons happen in the
     * caller.
     */
    private String depositStartTime;// 定金支付时间
    private String depositEndTime;// 尾款支付时间
    private String gbuyId;//该订单对应的批次号
    /**
     * Compared as text, and the class imposes no set of allowed values.
     */
    private String giftOrderType;//礼品配送单 yes
    private String vatId;// 增票id
    private String vatPackageId;// 增票标识
    private String industrySid;// 行业
    /**
     * sendTypeSid is an int while sendType below is a String; the two are set separately and
     * neither is derived from the other.
     */
    private int sendTypeSid;// 配送类型sid
    private int sendTimeFlag;//配送时效
    private String serviceFee;// 增值服务费。
    private String checkLevel;//验货等级
    /**
     * orderNo, aliasOrderNo and parentOrderNo are three independent strings, none computed from
     * another, so each must be set on its own.
     */
    private String orderNo;// 订单编号
    private String aliasOrderNo;//新订单号--带英文字母的
    /**
     * A single package id held beside orderPackageList; it is not read from that list.
     */
    private String packageId;
    private String orderType;// 订单类型(1：电商订单，2:门店订单)
    /**
     * shopDetailAddress and orderPhone sit alongside receptAddressDetail and receptPhone below;
     * each is stored separately, with no copying between them.
     */
    private String shopDetailAddress;// 收货人地址
    private String orderPhone;// 联系人电话
    /**
     * orderStatus and orderStatusDesc are set independently, so the description is not looked up
     * from the code here.
     */
    private String orderStatus;// 订单状态码
    private String orderStatusDesc;// 订单状态描述
    /**
     * sendCost and needMoney are separate strings, and neither is derived from the other.
     */
    private String sendCost;// 预计配送费用
    private String parentOrderNo;//父订单号
    /**
     * Another money total kept as text; it is not summed from needMoney, saleMoneySum or any other
     * field.
     */
    private String allNeedMoney;
    private String receptName;//收货人姓名
    private String receptPhone;//收货人手机号
    private String receptAddressDetail;//收货人地址
    private String sendType;//配送类型
    private String giftActivityId;//礼品单活动id
    private String orderTypeCode;//订单类型code
    /**
     * Held as text like the other amounts and not computed from orderDetailList.
     */
    private String totalTariff;// 合计关税
    /**
     * accountNo and accountDate are plain strings with no format check.
     */
    private String accountNo;// 账单流水号
    private String accountDate;// 账单日期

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

    public String getVatId() {
        return vatId;
    }

    public void setVatId(String vatId) {
        this.vatId = vatId;
    }

    public String getVatPackageId() {
        return vatPackageId;
    }

    public void setVatPackageId(String vatPackageId) {
        this.vatPackageId = vatPackageId;
    }

    public String getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public void setFinalPayEndTime(String finalPayEndTime) {
        this.finalPayEndTime = finalPayEndTime;
    }

    public String getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public void setFinalPayStartTime(String finalPayStartTime) {
        this.finalPayStartTime = finalPayStartTime;
    }

    /**
     * Returns 0 for an order whose code was never set.
     */
    public int getExtrCode() {
        return extrCode;
    }

    public void setExtrCode(int extrCode) {
        this.extrCode = extrCode;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it modifies this order's list.
     */
    public List<QhResPackage> getOrderPackageList() {
        return orderPackageList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through the
     * getter.
     */
    public void setOrderPackageList(List<QhResPackage> orderPackageList) {
        this.orderPackageList = orderPackageList;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public List<QhResOrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setOrderDetailList(List<QhResOrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getPayMet() {
        return payMet;
    }

    public void setPayMet(String payMet) {
        this.payMet = payMet;
    }

    public int getExtrFlag() {
        return extrFlag;
    }

    public void setExtrFlag(int extrFlag) {
        this.extrFlag = extrFlag;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    public String getShopDetailAddress() {
        return shopDetailAddress;
    }

    public void setShopDetailAddress(String shopDetailAddress) {
        this.shopDetailAddress = shopDetailAddress;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getAliasOrderNo() {
        return aliasOrderNo;
    }

    public void setAliasOrderNo(String aliasOrderNo) {
        this.aliasOrderNo = aliasOrderNo;
    }

    public String getReceptPhone() {
        return receptPhone;
    }

    public void setReceptPhone(String receptPhone) {
        this.receptPhone = receptPhone;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSendCost() {
        return sendCost;
    }

    public void setSendCost(String sendCost) {
        this.sendCost = sendCost;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public int getSendTimeFlag() {
        return sendTimeFlag;
    }

    public void setSendTimeFlag(int sendTimeFlag) {
        this.sendTimeFlag = sendTimeFlag;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getReceptAddressDetail() {
        return receptAddressDetail;
    }

    public void setReceptAddressDetail(String receptAddressDetail) {
        this.receptAddressDetail = receptAddressDetail;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public int getSendTypeSid() {
        return sendTypeSid;
    }

    public void setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
    }

    public String getIndustrySid() {
        return industrySid;
    }

    public void setIndustrySid(String industrySid) {
        this.industrySid = industrySid;
    }

    public String getFinalPaymentMoney() {
        return finalPaymentMoney;
    }

    public void setFinalPaymentMoney(String finalPaymentMoney) {
        this.finalPaymentMoney = finalPaymentMoney;
    }

    public String getReceptName() {
        return receptName;
    }

    public void setReceptName(String receptName) {
        this.receptName = receptName;
    }

    public String getDepositStartTime() {
        return depositStartTime;
    }

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    /**
     * Returns the stored text as is; no sum is formed when it is called.
     */
    public String getAllNeedMoney() {
        return allNeedMoney;
    }

    public void setAllNeedMoney(String allNeedMoney) {
        this.allNeedMoney = allNeedMoney;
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

    public String getTotalTariff() {
        return totalTariff;
    }

    /**
     * Stores the tariff text as given, so null or empty text is kept unchanged.
     */
    public void setTotalTariff(String totalTariff) {
        this.totalTariff = totalTariff;
    }
}
