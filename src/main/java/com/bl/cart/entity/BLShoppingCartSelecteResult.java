/*
 * Holds the result of a cart calculation as a tree of plain data holders whose fields are marked
 * with Gson's @Expose. The top level carries order-wide totals, the coupon applied, the coupons
 * available, promotion entries and the goods split into groups, and each group holds its own
 * goods. No method computes anything: every getter returns the stored reference and every setter
 * replaces it. Amounts therefore reach callers as unparsed strings, and lists or arrays handed out
 * can be changed in place.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * calc 返回结果
 */
public class BLShoppingCartSelecteResult {

    /**
     * Every amount and count in this class is a String, so callers must parse it before doing
     * arithmetic. A field absent from the payload stays null.
     */
    @Expose
    private String orderAmount;
    @Expose
    private String orderDiscount;
    @Expose
    private String ticketMoney;
    @Expose
    private String deliveryCharge;
    @Expose
    private String orderPay;
    @Expose
    private String totalGoodsNum;
    /**
     * Callers must handle null here rather than treat a missing value as zero.
     */
    @Expose
    private String totalTariffMoney; // 总关税 无关税的商品没这个
    @Expose
    private String groupType; // 多商品分组类型 1：按品牌区分 2： 按自营／非自营区分
    /**
     * A single object rather than a list: all coupons applied to the order are summarised in one
     * CouponUsedInfo.
     */
    @Expose
    private CouponUsedInfo couponUsedInfo; //使用的优惠券
    /**
     * May be null or empty when the payload has no groups; each group carries its own goods list.
     */
    @Expose
    private List<SelectedGoodsGroup> goodsGroupList; //商品分组
    @Expose
    private List<CouponGain> couponGains; //可用满减券
    /**
     * Each entry's discountAmount is stored separately, and nothing in this class adds them into
     * orderDiscount.
     */
    @Expose
    private List<PopDetail> popDetails; // 商品优惠活动单返回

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

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    public String getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public String getTotalTariffMoney() {
        return totalTariffMoney;
    }

    public void setTotalTariffMoney(String totalTariffMoney) {
        this.totalTariffMoney = totalTariffMoney;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this result.
     */
    public List<SelectedGoodsGroup> getGoodsGroupList() {
        return goodsGroupList;
    }

    public void setGoodsGroupList(List<SelectedGoodsGroup> goodsGroupList) {
        this.goodsGroupList = goodsGroupList;
    }

    public CouponUsedInfo getCouponUsedInfo() {
        return couponUsedInfo;
    }

    public void setCouponUsedInfo(CouponUsedInfo couponUsedInfo) {
        this.couponUsedInfo = couponUsedInfo;
    }

    public List<CouponGain> getCouponGains() {
        return couponGains;
    }

    public void setCouponGains(List<CouponGain> couponGains) {
        this.couponGains = couponGains;
    }

    public List<PopDetail> getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(List<PopDetail> popDetails) {
        this.popDetails = popDetails;
    }

    /**
     * 商品分组
     */
    public static class SelectedGoodsGroup{
        /**
         * Each SelectedGoods also carries its own groupId and comName besides the ones on this
         * group. A result built by hand should set the same values at both levels so they agree.
         */
        @Expose
        private List<SelectedGoods> goodsList; //商品列表
        @Expose
        private String groupId; //分组ID
        @Expose
        private String groupName; //分组名称
        /**
         * Amount for this group only, kept apart from the top-level orderAmount of the whole
         * result.
         */
        @Expose
        private String orderAmount; //分组金额
        @Expose
        private String comName; // 公司名称
        @Expose
        private String goodsClassName; // 商品分类名（分组名）
        /**
         * Kept as a string flag, so test it with "1".equals(...) rather than as a boolean.
         */
        @Expose
        private String isTakenBySelf; // 是否自提订单 1是0否
        @Expose
        private String promationGroupId; // 促销组 GroupId

        public List<SelectedGoods> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<SelectedGoods> goodsList) {
            this.goodsList = goodsList;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getGoodsClassName() {
            return goodsClassName;
        }

        public void setGoodsClassName(String goodsClassName) {
            this.goodsClassName = goodsClassName;
        }

        /**
         * The Is prefix on a String getter makes bean introspection see a String property named
         * isTakenBySelf, not a boolean property.
         */
        public String getIsTakenBySelf() {
            return isTakenBySelf;
        }

        public void setIsTakenBySelf(String isTakenBySelf) {
            this.isTakenBySelf = isTakenBySelf;
        }

        public String getPromationGroupId() {
            return promationGroupId;
        }

        public void setPromationGroupId(String promationGroupId) {
            this.promationGroupId = promationGroupId;
        }

        /**
         * 分组商品
         */
        public static class SelectedGoods{
            /**
             * goodsId and comsGoodsCode are separate keys, and both are carried exactly as
             * received.
             */
            @Expose
            private String goodsId; //商品ID
            @Expose
            private String comsGoodsCode; //商品筛选码
            @Expose
            private String goodsName; //商品名称
            @Expose
            private String goodsClassName; //商品分类名称
            @Expose
            private String groupId; //分组ID
            @Expose
            private String comName; // 公司名称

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

            public String getGoodsClassName() {
                return goodsClassName;
            }

            public void setGoodsClassName(String goodsClassName) {
                this.goodsClassName = goodsClassName;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getComName() {
                return comName;
            }

            public void setComName(String comName) {
                this.comName = comName;
            }
        }
    }

    //使用的优惠券
    public static class CouponUsedInfo {
        /**
         * An opaque encrypted string that is passed through; nothing here decrypts or checks it.
         */
        @Expose
        private String cipher; //优惠券密码(加密)
        @Expose
        private String totalCouponAmount; //使用的总优惠金额
        /**
         * A null array means no names were sent; an empty array means none were used.
         */
        @Expose
        private String[] couponUsedList; //使用的优惠券名称

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public String getTotalCouponAmount() {
            return totalCouponAmount;
        }

        public void setTotalCouponAmount(String totalCouponAmount) {
            this.totalCouponAmount = totalCouponAmount;
        }

        /**
         * Returns the array itself, not a copy, so writing into it alters this object.
         */
        public String[] getCouponUsedList() {
            return couponUsedList;
        }

        public void setCouponUsedList(String[] couponUsedList) {
            this.couponUsedList = couponUsedList;
        }
    }

    //可用优惠券
    public static class CouponGain {

        /**
         * Like CouponUsedInfo, this class stores cipher and the groupList array by reference
         * through plain accessors.
         */
        @Expose
        private String cipher; //优惠券密令
        @Expose
        private String gainId; //优惠券ID
        @Expose
        private String couponName; //优惠券名称
        @Expose
        private String offsetAmount; //优惠额度
        @Expose
        private String couponNum; //优惠券数量
        /**
         * effectiveTime and expireTime are free-form strings; no format is enforced here, so parse
         * them before comparing.
         */
        @Expose
        private String effectiveTime; //有效开始时间
        @Expose
        private String expireTime; //有效结束时间
        @Expose
        private String[] groupList; //优惠券分组

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public String getGainId() {
            return gainId;
        }

        public void setGainId(String gainId) {
            this.gainId = gainId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getOffsetAmount() {
            return offsetAmount;
        }

        public void setOffsetAmount(String offsetAmount) {
            this.offsetAmount = offsetAmount;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * Returns the array itself; a caller that edits it changes the group membership held by
         * this coupon.
         */
        public String[] getGroupList() {
            return groupList;
        }

        public void setGroupList(String[] groupList) {
            this.groupList = groupList;
        }
    }

    /**
     * 优惠活动单
     */
    public static class PopDetail {
        /**
         * Each promotion entry has its own cipher, independent of the ones in the coupon classes.
         */
        @Expose
        private String cipher; // 优惠券密令
        @Expose
        private String activityId; // 活动ID， 活动编码
        @Expose
        private String popRuleId; // 活动规则ID
        @Expose
        private String popType; // 活动类型
        @Expose
        private String popName; // 活动名称
        @Expose
        private String discountAmount; // 优惠金额
        @Expose
        private String ticketNo; // 活动票号
        /**
         * Held as a string rather than a boolean; its values come from whatever fills the result.
         */
        @Expose
        private String isMatch; // 是否与优惠券等互斥
        @Expose
        private String popDesc; // 营销活动描述

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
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

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getIsMatch() {
            return isMatch;
        }

        public void setIsMatch(String isMatch) {
            this.isMatch = isMatch;
        }

        public String getPopDesc() {
            return popDesc;
        }

        public void setPopDesc(String popDesc) {
            this.popDesc = popDesc;
        }
    }
}
