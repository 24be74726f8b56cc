/*
 * Holds cart data as a plain mutable value object: top-level totals, flags and identifiers, a flat
 * list of item records, a list of grouped item records and one separate current item. Three static
 * nested classes model one item, one entry of an item's popVos list, and one group whose own item
 * list and sid list sit side by side. Every method only reads or writes a single field, with no
 * calculation, validation or copying, so whoever fills the object must keep totals, lists and the
 * current item consistent. Reference fields stay null until their setter runs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

/**
 * Each setter has no side effect beyond storing its argument, so setters may run in any order and
 * may be called again to overwrite a value. No constructor is declared, so the implicit
 * no-argument one is the only way to build an instance, and it leaves every reference field null.
 */
public class ScCartBean {

    private String memberId;
    private String bizId;
    /**
     * Fields typed Object, like this one, accept any value, and nothing here checks the runtime
     * type. A reader must test with instanceof or cast, and be ready for a ClassCastException or a
     * null.
     */
    private Object jgFeeTotal;
    private String storeCode;
    /**
     * This field is a String, not a boolean. Its getter is getIsAllChecked, so under JavaBeans
     * naming the property reads as isAllChecked. The boolean ecpAccountFlag below instead uses
     * isEcpAccountFlag and reads as ecpAccountFlag.
     */
    private String isAllChecked;
    /**
     * Amounts and counts at this level are Strings, so arithmetic needs parsing first. For
     * example, Double.parseDouble throws NullPointerException on a null value and
     * NumberFormatException on a value carrying a currency sign. Nothing here ties this total to
     * the sum of the items' amounts.
     */
    private String goodsTotalMoney;
    private Object ruleDesSimple;
    private String tokenId;
    private Object promoInfo;
    private String goodsTotalCount;
    private String activityTotal;
    private Object ruleDes;
    /**
     * This field is independent of the field with the same name inside each CartItemsBean. Nothing
     * here adds item values into this one or keeps the two in step.
     */
    private String onlineDisMoneySum;
    private Object isDistributeSupport;
    private String orderDeliveryCharge;
    private Object totalDiscount;
    private String maxLimitNum;
    private String totalWeight;
    private Object orderNo;
    private Object freeFreightMoney;
    private Object couponUsedList;
    private Object currentShopInfo;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the Object and String
     * fields around it.
     */
    private boolean ecpAccountFlag;
    private Object type;
    /**
     * The flat item list. Its getter returns this same List object and its setter stores the
     * reference it is given, so a change made through either side is seen by every holder of that
     * list.
     */
    private List<CartItemsBean> cartItems;
    /**
     * Each group carries its own item list, and nothing here checks that a group's items also
     * appear in cartItems. A change to an item object reaches both lists only when they hold the
     * same object.
     */
    private List<GroupLstBean> groupLst;
    /**
     * A single item kept apart from the lists. No code here sets it from an entry of cartItems or
     * compares it with one, so it may be null even when cartItems is not empty.
     */
    private CartItemsBean currItem;
    private String needPayAmount;

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getOrderDeliveryCharge() {
        return orderDeliveryCharge;
    }

    public void setOrderDeliveryCharge(String orderDeliveryCharge) {
        this.orderDeliveryCharge = orderDeliveryCharge;
    }

    public Object getCurrentShopInfo() {
        return currentShopInfo;
    }

    public void setCurrentShopInfo(Object currentShopInfo) {
        this.currentShopInfo = currentShopInfo;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public Object getJgFeeTotal() {
        return jgFeeTotal;
    }

    public void setJgFeeTotal(Object jgFeeTotal) {
        this.jgFeeTotal = jgFeeTotal;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public Object getCouponUsedList() {
        return couponUsedList;
    }

    public void setCouponUsedList(Object couponUsedList) {
        this.couponUsedList = couponUsedList;
    }

    public String getIsAllChecked() {
        return isAllChecked;
    }

    public void setIsAllChecked(String isAllChecked) {
        this.isAllChecked = isAllChecked;
    }

    public String getOnlineDisMoneySum() {
        return onlineDisMoneySum;
    }

    public void setOnlineDisMoneySum(String onlineDisMoneySum) {
        this.onlineDisMoneySum = onlineDisMoneySum;
    }

    public Object getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Object totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public void setGoodsTotalCount(String goodsTotalCount) {
        this.goodsTotalCount = goodsTotalCount;
    }

    public Object getPromoInfo() {
        return promoInfo;
    }

    public void setPromoInfo(Object promoInfo) {
        this.promoInfo = promoInfo;
    }

    public Object getRuleDesSimple() {
        return ruleDesSimple;
    }

    public void setRuleDesSimple(Object ruleDesSimple) {
        this.ruleDesSimple = ruleDesSimple;
    }

    public String getMaxLimitNum() {
        return maxLimitNum;
    }

    public void setMaxLimitNum(String maxLimitNum) {
        this.maxLimitNum = maxLimitNum;
    }

    public String getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(String activityTotal) {
        this.activityTotal = activityTotal;
    }

    public boolean isEcpAccountFlag() {
        return ecpAccountFlag;
    }

    public void setEcpAccountFlag(boolean ecpAccountFlag) {
        this.ecpAccountFlag = ecpAccountFlag;
    }

    public Object getFreeFreightMoney() {
        return freeFreightMoney;
    }

    public void setFreeFreightMoney(Object freeFreightMoney) {
        this.freeFreightMoney = freeFreightMoney;
    }

    public CartItemsBean getCurrItem() {
        return currItem;
    }

    public void setCurrItem(CartItemsBean currItem) {
        this.currItem = currItem;
    }

    public Object getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public Object getRuleDes() {
        return ruleDes;
    }

    public void setRuleDes(Object ruleDes) {
        this.ruleDes = ruleDes;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Object getIsDistributeSupport() {
        return isDistributeSupport;
    }

    public void setIsDistributeSupport(Object isDistributeSupport) {
        this.isDistributeSupport = isDistributeSupport;
    }

    public String getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public void setGoodsTotalMoney(String goodsTotalMoney) {
        this.goodsTotalMoney = goodsTotalMoney;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public List<CartItemsBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemsBean> cartItems) {
        this.cartItems = cartItems;
    }

    public List<GroupLstBean> getGroupLst() {
        return groupLst;
    }

    public void setGroupLst(List<GroupLstBean> groupLst) {
        this.groupLst = groupLst;
    }

    /**
     * Describes one item. As a static nested class it can be created with new
     * ScCartBean.CartItemsBean() without an outer ScCartBean. The same instance can sit in
     * cartItems, in a group's cartItems and in currItem at once.
     */
    public static class CartItemsBean {

        private String pkgType;
        private String onlineDisMoneySum;
        private String barCode;
        /**
         * tokenId and storeCode repeat fields of the outer class. Each instance keeps its own
         * copy, and no setter here passes a value from one to the other.
         */
        private String tokenId;
        private String sid;
        /**
         * Quantity, price, weight and money values are Strings, as at the outer level. A caller
         * must parse them and handle null before doing arithmetic such as quantity times price.
         */
        private String quantity;
        private String flagWeight;
        private String price;
        private String isChecked;
        private String flag;
        private Object itemName;
        private String goodsCode;
        private String deliverDel;
        private String goodsWeight;
        private String weight;
        private String amountDue;
        /**
         * Both primitive flags default to false for a newly built item, while isChecked and flag,
         * being Strings, start null.
         */
        private boolean deliverFlag;
        private boolean supportEcp;
        /**
         * Per-item list of PopVosBean entries, null until set. The getter hands back the stored
         * List itself, so iterating it needs a null check first.
         */
        private List<PopVosBean> popVos;
        private String storeCode;


        /**
         * The Object-typed fields of an item (relItemSid, pic, dkSid, fwspItem, dcSpType,
         * goodsStan, lockType, goodsColor), and itemName as well, hold whatever was set, with no
         * type conversion. itemName is an Object while goodsName is a String, and nothing links
         * the two.
         */
        private Object relItemSid;
        private String amount;

        private Object pic;

        private Object dkSid;

        private Object fwspItem;

        private Object dcSpType;

        private String promotionPrice;

        private String offlineDisMoneySum;
        private Object goodsStan;

        private String goodsSmgType;

        private String amountDisc;

        private String goodsName;

        private Object lockType;

        private Object goodsColor;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPkgType() {
            return pkgType;
        }

        public void setPkgType(String pkgType) {
            this.pkgType = pkgType;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public Object getRelItemSid() {
            return relItemSid;
        }

        public void setRelItemSid(Object relItemSid) {
            this.relItemSid = relItemSid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public boolean isDeliverFlag() {
            return deliverFlag;
        }

        public void setDeliverFlag(boolean deliverFlag) {
            this.deliverFlag = deliverFlag;
        }

        public String getOfflineDisMoneySum() {
            return offlineDisMoneySum;
        }

        public void setOfflineDisMoneySum(String offlineDisMoneySum) {
            this.offlineDisMoneySum = offlineDisMoneySum;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public Object getItemName() {
            return itemName;
        }

        public void setItemName(Object itemName) {
            this.itemName = itemName;
        }

        public String getOnlineDisMoneySum() {
            return onlineDisMoneySum;
        }

        public void setOnlineDisMoneySum(String onlineDisMoneySum) {
            this.onlineDisMoneySum = onlineDisMoneySum;
        }

        public String getFlagWeight() {
            return flagWeight;
        }

        public void setFlagWeight(String flagWeight) {
            this.flagWeight = flagWeight;
        }

        public String getGoodsSmgType() {
            return goodsSmgType;
        }

        public void setGoodsSmgType(String goodsSmgType) {
            this.goodsSmgType = goodsSmgType;
        }

        public Object getGoodsStan() {
            return goodsStan;
        }

        public void setGoodsStan(Object goodsStan) {
            this.goodsStan = goodsStan;
        }

        public String getDeliverDel() {
            return deliverDel;
        }

        public void setDeliverDel(String deliverDel) {
            this.deliverDel = deliverDel;
        }

        public String getAmountDisc() {
            return amountDisc;
        }

        public void setAmountDisc(String amountDisc) {
            this.amountDisc = amountDisc;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public Object getPic() {
            return pic;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public Object getDkSid() {
            return dkSid;
        }

        public void setDkSid(Object dkSid) {
            this.dkSid = dkSid;
        }

        public Object getFwspItem() {
            return fwspItem;
        }

        public void setFwspItem(Object fwspItem) {
            this.fwspItem = fwspItem;
        }

        public Object getDcSpType() {
            return dcSpType;
        }

        public void setDcSpType(Object dcSpType) {
            this.dcSpType = dcSpType;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public boolean isSupportEcp() {
            return supportEcp;
        }

        public void setSupportEcp(boolean supportEcp) {
            this.supportEcp = supportEcp;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Object getLockType() {
            return lockType;
        }

        public void setLockType(Object lockType) {
            this.lockType = lockType;
        }

        public Object getGoodsColor() {
            return goodsColor;
        }

        public void setGoodsColor(Object goodsColor) {
            this.goodsColor = goodsColor;
        }

        public String getAmountDue() {
            return amountDue;
        }

        public void setAmountDue(String amountDue) {
            this.amountDue = amountDue;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public List<PopVosBean> getPopVos() {
            return popVos;
        }

        public void setPopVos(List<PopVosBean> popVos) {
            this.popVos = popVos;
        }
    }

    /**
     * One entry of an item's popVos list: three String values with plain accessors, no validation,
     * and no link back to the item that holds it.
     */
    public static class PopVosBean {
        private String popRuleId;
        private String popDesc;
        private String popType;

        public String getPopRuleId() {
            return popRuleId;
        }

        public void setPopRuleId(String popRuleId) {
            this.popRuleId = popRuleId;
        }

        public String getPopDesc() {
            return popDesc;
        }

        public void setPopDesc(String popDesc) {
            this.popDesc = popDesc;
        }

        public String getPopType() {
            return popType;
        }

        public void setPopType(String popType) {
            this.popType = popType;
        }
    }

    /**
     * One group of items: a desc and a type String, a list of CartItemsBean objects and a list of
     * String sids. The two lists are set separately, so nothing here ensures that itemSids has one
     * entry per item or matches each item's sid.
     */
    public static class GroupLstBean {

        private String desc;
        private String type;
        private List<CartItemsBean> cartItems;
        private List<String> itemSids;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<CartItemsBean> getCartItems() {
            return cartItems;
        }

        public void setCartItems(List<CartItemsBean> cartItems) {
            this.cartItems = cartItems;
        }

        /**
         * Returns the stored list itself, which may be null. A caller that adds to it changes the
         * group's state directly.
         */
        public List<String> getItemSids() {
            return itemSids;
        }

        public void setItemSids(List<String> itemSids) {
            this.itemSids = itemSids;
        }

    }
}
