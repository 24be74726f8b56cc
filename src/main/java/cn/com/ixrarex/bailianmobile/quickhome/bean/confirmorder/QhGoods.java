/*
 * Holds one goods line of an order-confirmation screen as a mutable bean with no logic beyond its
 * accessors and clone. Prices, quantities and codes are kept as strings and stored exactly as
 * passed in, including null. A few fields hold screen and edit state instead: swipe, check, parent
 * position, modify flag and selectability. The three static nested types describe gifts,
 * attributes and promotions. Lines form trees because subGoodsList, seleGiftList and each gift's
 * gifGoods point back to QhGoods. clone copies only the top-level fields, so a copy and its
 * original share every list and nested object.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * Implementing Cloneable is what lets Object.clone, called from clone below, copy this object
 * instead of throwing CloneNotSupportedException; removing it would make clone return null.
 */
public class QhGoods implements Cloneable {
    private String goodsUrl;
    private String goodsLineNbr;
    private String shoppingCartId;
    private String goodsId;
    private String comsGoodsCode;
    private String goodsName;
    private String goodsClassName;
    private String goodsClass;
    private String sendTypeId;
    /**
     * Null until setAttrList is called; the getter hands back this same list object, so a caller's
     * edits to it change this goods line.
     */
    private List<QhAttr> attrList;//属性
    private String goodsPicUrl;
    /**
     * None of the price fields from here to totalPrice are parsed or checked here; any text,
     * including null or an empty string, is kept as given, so callers that do arithmetic must
     * parse and handle bad values themselves.
     */
    private String originalPrice;
    private String salePrice;
    private String normalSalePrice;
    private String promotionPrice;
    private String groupId;
    /**
     * Kept as a string, like stor and limitBuySum, so comparing a quantity against a limit needs
     * both values parsed first; nothing here keeps goodsNumber within either one.
     */
    private String goodsNumber;
    private String totalPrice;
    private String isTakenBySelf;
    private String priceType;
    private String goodsType;
    /**
     * The setter accepts any string, so a value outside the codes listed in the comment is stored
     * without complaint.
     */
    private String proSellBit;//是否预约购买(常温生鲜:100 ;生鲜:101 )
    private String stor;//商品数量
    private String limitBuySum;//限购数
    private String preBuyFlag;
    /**
     * Like proSellBit, this code is stored unchecked, and it has no link to canSelect; keeping the
     * two consistent is left to whoever sets them.
     */
    private String type;//活动类型(01：限时抢购 02：秒杀 03：团购 04：预售)
    private String rule;//秒杀规则(多久之后)
    /**
     * Null until set; each QhPopDetail keeps its own money and quantity conditions and a match
     * flag for this line.
     */
    private List<QhPopDetail> popDetails;
    private String colourSid;//颜色
    private String colourName;//颜色
    private String stanSid;//规格
    private String stanName;//规格
    private String if7Refund;// 7无理由退货价值（0:不支持 1：支持）
    /**
     * Each entry may carry its own QhGoods in gifGoods, so a gift can be shown with the same
     * fields as a normal line.
     */
    private List<QhBLGiftInfo> giftInfoList;
    private String categoryid;// 商品类型（高价值）：2；普通：1；
    private String shopSid;
    private String globalType;// 商品类型 (跨境)：1;普通：2
    private String virtualSellFlag;//虚拟商品标识 0非虚拟 1 虚拟
    private String stockStatus;//失效状态
    private String activityTitle;//活动标识
    private String activityColor;//活动标识颜色
    private String isNewAdd;//新加单品
    private String activeCode;//标品秒杀
    private String limitBuyPersonSum; //限购个数
    private String mpReduceMoney;//9.9单品 立减优惠金额
    private String discountRate;//9.9单品 折扣率
    private String deviceNo;
    private String isGift;//是否是赠品
    private String goodsOutOfStockState;//缺货状态



    /**
     * The boolean and int state fields start at false and 0; no constructor sets them, so a fresh
     * object reads as closed, unchecked and at position 0 until the setters run.
     */
    private boolean swipeOpen;

    private boolean checked;

    /**
     * The default 0 cannot be told apart from an explicit 0 set by a caller.
     */
    private int parentPosition;

    /**
     * setModifyFlag accepts any int; nothing here limits it to the three values in the comment, so
     * callers must pass only those.
     */
    private int modifyFlag = 0; // 修改状态：0没有修改，1修改，2删除

    /**
     * Unlike the string money fields, this is a primitive double starting at 0.0, so amounts such
     * as 0.1 are kept as binary approximations and sums can drift by tiny fractions.
     */
    private double  reduceAmout;//优惠金额

    /**
     * Child lines use this same class, so a line can nest lines to any depth; the field is null
     * until set, so code that walks the tree must check for null at each level.
     */
    private List<QhGoods> subGoodsList;//子的集合

    private String reduceTag;//被立减单品标记



    /**
     * Starts false, so a line stays unselectable until setCanSelect(true) is called, whatever its
     * activity type.
     */
    private boolean canSelect = false; //是否可选择（限时抢购不可选）
    private String addGoodsPrice;//加价购价格
    /**
     * Chosen gift lines, kept as full QhGoods objects; clone copies only the reference, so a copy
     * and its original add to and remove from the same list.
     */
    private List<QhGoods> seleGiftList;
    /**
     * Both gift counters are strings, so comparing selected against total needs both parsed;
     * nothing here keeps the selected count at or below the total.
     */
    private String isAllGiftListNum; //复选框，参与赠品总数判断
    private String isGiftListNum;//复选框, 选中的赠品数
    private String strategyId;
    private String depositMoney;//定金
    private String finalPaymentMoney;//尾款
    private String depositStartTime;//付全款时间
    private String comSid;
    private String brandSid;


    public String getGoodsOutOfStockState() {
        return goodsOutOfStockState;
    }

    public void setGoodsOutOfStockState(String goodsOutOfStockState) {
        this.goodsOutOfStockState = goodsOutOfStockState;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityColor() {
        return activityColor;
    }

    public void setActivityColor(String activityColor) {
        this.activityColor = activityColor;
    }

    public String getIsNewAdd() {
        return isNewAdd;
    }

    public void setIsNewAdd(String isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    public String getPreBuyFlag() {
        return preBuyFlag;
    }

    public void setPreBuyFlag(String preBuyFlag) {
        this.preBuyFlag = preBuyFlag;
    }

    public String getMpReduceMoney() {
        return mpReduceMoney;
    }

    public void setMpReduceMoney(String mpReduceMoney) {
        this.mpReduceMoney = mpReduceMoney;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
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

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if nothing has been set.
     */
    public List<QhGoods> getSeleGiftList() {
        return seleGiftList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up here.
     */
    public void setSeleGiftList(List<QhGoods> seleGiftList) {
        this.seleGiftList = seleGiftList;
    }
    public String getIsAllGiftListNum() {
        return isAllGiftListNum;
    }

    public void setIsAllGiftListNum(String isAllGiftListNum) {
        this.isAllGiftListNum = isAllGiftListNum;
    }

    public String getIsGiftListNum() {
        return isGiftListNum;
    }

    public void setIsGiftListNum(String isGiftListNum) {
        this.isGiftListNum = isGiftListNum;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public String getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public void setAddGoodsPrice(String addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    public String getReduceTag() {
        return reduceTag;
    }

    public void setReduceTag(String reduceTag) {
        this.reduceTag = reduceTag;
    }

    /**
     * The field name is spelled reduceAmout, and the accessors follow that spelling, so the bean
     * property is reduceAmout as well.
     */
    public double getReduceAmout() {
        return reduceAmout;
    }

    public void setReduceAmout(double reduceAmout) {
        this.reduceAmout = reduceAmout;
    }

    /**
     * Returns the stored list itself, not a copy, and null if unset; removing a child through it
     * changes this parent directly.
     */
    public List<QhGoods> getSubGoodsList() {
        return subGoodsList;
    }

    /**
     * The list is stored by reference; passing the same list to two parents makes them share their
     * children.
     */
    public void setSubGoodsList(List<QhGoods> subGoodsList) {
        this.subGoodsList = subGoodsList;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public boolean isSwipeOpen() {
        return swipeOpen;
    }

    public void setSwipeOpen(boolean swipeOpen) {
        this.swipeOpen = swipeOpen;
    }

    public String getShopSid() {
        return shopSid;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    /**
     * The matching setter appears further down, after the categoryid accessors.
     */
    public int getParentPosition() {
        return parentPosition;
    }


    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(int modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public List<QhAttr> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<QhAttr> attrList) {
        this.attrList = attrList;
    }

    /**
     * Uses a get prefix rather than is for a boolean, so the property is read with getChecked();
     * JavaBeans introspection accepts either prefix and names the property checked.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getGlobalType() {
        return globalType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public String getVirtualSellFlag() {
        return virtualSellFlag;
    }

    public void setVirtualSellFlag(String virtualSellFlag) {
        this.virtualSellFlag = virtualSellFlag;
    }

    public String getStanName() {
        return stanName;
    }

    public void setStanName(String stanName) {
        this.stanName = stanName;
    }

    public String getStanSid() {
        return stanSid;
    }

    public void setStanSid(String stanSid) {
        this.stanSid = stanSid;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getColourSid() {
        return colourSid;
    }

    public void setColourSid(String colourSid) {
        this.colourSid = colourSid;
    }


    public String getColourName() {
        return colourName;
    }

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }

    public String getIf7Refund() {
        return if7Refund;
    }

    public void setIf7Refund(String if7Refund) {
        this.if7Refund = if7Refund;
    }


    /**
     * Returns the stored list, not a copy, and null if none was set.
     */
    public List<QhBLGiftInfo> getGiftInfoList() {
        return giftInfoList;
    }
    public void setGiftInfoList(List<QhBLGiftInfo> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    /**
     * Static, so it holds no hidden reference to an enclosing QhGoods; its only link to goods is
     * the gifGoods field.
     */
    public static class QhBLGiftInfo {

        private String gifName;
        private String gifGoodsId;
        /**
         * Two separate int counts with no link between them; both start at 0, and nothing here
         * relates either one to the outer goodsNumber string.
         */
        private int gifGoodsNumber;
        private int goodsNumber;
        /**
         * Holds a whole goods line for the gift, so a gift can carry its own prices, attributes
         * and even its own gifts.
         */
        private QhGoods gifGoods;


        /**
         * The accessor names use a lower-case n (getGoodsnumber), so bean tools see a property
         * named goodsnumber, not goodsNumber like the field.
         */
        public int getGoodsnumber() {
            return goodsNumber;
        }

        public void setGoodsnumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }


        public int getGifGoodsNumber() {
            return gifGoodsNumber;
        }

        public void setGifGoodsNumber(int gifGoodsNumber) {
            this.gifGoodsNumber = gifGoodsNumber;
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

        public QhGoods getGifGoods() {
            return gifGoods;
        }

        public void setGifGoods(QhGoods gifGoods) {
            this.gifGoods = gifGoods;
        }

    }

    /**
     * Plain code, name and value triple, with all three fields null until set; it is used through
     * attrList.
     */
    public static class QhAttr {

        private String code;// 属性编号
        private String name;// 属性名称
        private String value;// 属性值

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

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getGoodsClassName() {
        return goodsClassName;
    }

    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
    }

    public String getSendTypeId() {
        return sendTypeId;
    }

    public void setSendTypeId(String sendTypeId) {
        this.sendTypeId = sendTypeId;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsTakenBySelf() {
        return isTakenBySelf;
    }

    public void setIsTakenBySelf(String isTakenBySelf) {
        this.isTakenBySelf = isTakenBySelf;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }


    public String getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public String getStor() {
        return stor;
    }

    public void setStor(String stor) {
        this.stor = stor;
    }

    public String getLimitBuySum() {
        return limitBuySum;
    }

    public void setLimitBuySum(String limitBuySum) {
        this.limitBuySum = limitBuySum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<QhPopDetail> getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(List<QhPopDetail> popDetails) {
        this.popDetails = popDetails;
    }

    /**
     * Static nested type for one promotion tied to a line; the numeric thresholds are real numbers
     * here, while discountAmount stays a string.
     */
    public static class QhPopDetail {

        private String activityId;
        private String popRuleId;
        private String popType;
        private String popName;
        private String popDesc;
        private String discountAmount;
        /**
         * Primitive thresholds start at 0 and 0.0, so an unset condition reads the same as a
         * condition of zero.
         */
        private double moneyCondition;
        private int qtyCondition;
        private int maxQty;
        /**
         * Starts false and is set only through setMatch.
         */
        private boolean isMatch;

        public double getMoneyCondition() {
            return moneyCondition;
        }

        public void setMoneyCondition(double moneyCondition) {
            this.moneyCondition = moneyCondition;
        }

        public int getQtyCondition() {
            return qtyCondition;
        }

        public void setQtyCondition(int qtyCondition) {
            this.qtyCondition = qtyCondition;
        }

        public int getMaxQty() {
            return maxQty;
        }

        public void setMaxQty(int maxQty) {
            this.maxQty = maxQty;
        }

        /**
         * With isMatch() and setMatch(boolean), JavaBeans introspection names this property match,
         * not isMatch like the field.
         */
        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean match) {
            isMatch = match;
        }

        public String getPopDesc() {
            return popDesc;
        }

        public void setPopDesc(String popDesc) {
            this.popDesc = popDesc;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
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

        public String getPopName() {
            return popName;
        }

        public void setPopName(String popName) {
            this.popName = popName;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }
    }

    /**
     * Returns a shallow copy: strings, numbers and flags become separate values, but every list
     * and nested object (attrList, popDetails, giftInfoList, subGoodsList, seleGiftList) is shared
     * with the original. For example, adding a child to clone().getSubGoodsList() also adds it to
     * the original's list.
     */
    @Override
    public QhGoods clone(){
        // Stays null only if super.clone throws, which Object.clone does only for a class that
        // does not implement Cloneable.
        QhGoods qhGoods = null;
        try {
             // Object.clone makes a new object of the runtime class and copies each field value
             // one by one, so the cast to QhGoods holds for this class and any subclass.
             qhGoods = (QhGoods) super .clone();
        } catch (Exception e) {
        }

        // Callers get a copy whose list fields point to the same lists as the original; to change
        // those lists on their own, a caller has to replace them with new lists through the
        // setters.
        return qhGoods;
    }
}
