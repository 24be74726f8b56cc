/*
 * Carries one order: identifiers, store data, recipient, status, payment method, money totals as
 * floats, and its goods lines in orderDetailList. Apart from plain accessors, getGoodSize works
 * out a unit count from the goods lines. isShowAllGoods is a flag held by the client, not order
 * data; it starts false and is changed only through its setter. pageNumber and pageSize are kept
 * in the same object as the order fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;

import java.util.List;

public class QhOrderInfoBean {
    /**
     * Paging values stored next to the order data; no method in this class reads them.
     */
    private int pageNumber;
    private int pageSize;

    private String activeTime;
    private String extrCode;
    private String orderNo;
    private String orderPhone;
    /**
     * The money fields are floats, so amounts are binary approximations. Format them for display
     * rather than comparing them for exact equality.
     */
    private float saleMoneySum;
    private float sendCost;
    private float needMoney;
    private String storeCode;
    private String orderTime;
    private String receptName;
    private String sendTypeSid;
    private String orderStatus;
    private String orderStatusDesc;
    private String payMet;
    private float allNeedMoney;
    /**
     * Only stored and returned; no method here relates it to orderNo.
     */
    private String parentOrderNo;

    private List<QhOrderGoodsBean> orderDetailList;

    private String storeName;
    private String storeIndustrySid;
    // 标记 是否显示所有的商品列表
    private boolean isShowAllGoods = false;

    /**
     * The no-argument constructor leaves every field at its Java default: null references, zero
     * numbers, and false apart from the explicit isShowAllGoods default.
     */
    public QhOrderInfoBean() {
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public boolean isShowAllGoods() {
        return isShowAllGoods;
    }

    /**
     * Assigns the field named isShowAllGoods. Its accessor pair exposes it as the bean property
     * showAllGoods.
     */
    public void setShowAllGoods(boolean showAllGoods) {
        isShowAllGoods = showAllGoods;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getExtrCode() {
        return extrCode;
    }

    public void setExtrCode(String extrCode) {
        this.extrCode = extrCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public float getSaleMoneySum() {
        return saleMoneySum;
    }

    public void setSaleMoneySum(float saleMoneySum) {
        this.saleMoneySum = saleMoneySum;
    }

    public float getSendCost() {
        return sendCost;
    }

    public void setSendCost(float sendCost) {
        this.sendCost = sendCost;
    }

    public float getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(float needMoney) {
        this.needMoney = needMoney;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getReceptName() {
        return receptName;
    }

    public void setReceptName(String receptName) {
        this.receptName = receptName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getPayMet() {
        return payMet;
    }

    public void setPayMet(String payMet) {
        this.payMet = payMet;
    }

    public float getAllNeedMoney() {
        return allNeedMoney;
    }

    public void setAllNeedMoney(float allNeedMoney) {
        this.allNeedMoney = allNeedMoney;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the list reference the bean holds, so changes the caller makes to it also change
     * what getGoodSize counts.
     */
    public List<QhOrderGoodsBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<QhOrderGoodsBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    /**
     * Counts units, not lines: it adds each goods line's getSaleSum() into an int. Lines with sale
     * sums 2 and 3 give 5. A null list returns 0, and an empty list skips the loop and also
     * returns 0. A null element in the list would throw NullPointerException.
     */
    public int getGoodSize() {
        if (orderDetailList == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0;i < orderDetailList.size();i++){
            count += orderDetailList.get(i).getSaleSum();
        }
        return count;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
