/*
 * Carries order parameters handed in from outside the module. The outer object holds an
 * order-collection string and a StoreData. GoodParam holds order-level strings such as pay,
 * amount, type and gift flag, plus a list of OrderCollectionBean, each pairing a goods list with a
 * seckill code. MainTransEntity keeps one GoodParam, so goods reach that entity through this
 * nesting.
 */
package com.bl.orderexternal.constant.data;

import java.util.List;

/**
 * Describe : 外部参数传递实体
 */
public class CommonOrderTrans {
    private String ordercollection;
    /**
     * Public and also exposed through getStoreData and setStoreData, so it can be written without
     * the setter.
     */
    public StoreData storeData;

    /**
     * Accessor names use OrderCollection while the field is ordercollection, so tools that map by
     * field name see the lowercase spelling.
     */
    public String getOrderCollection() {
        return ordercollection;
    }

    public void setOrderCollection(String ordercollection) {
        this.ordercollection = ordercollection;
    }

    public StoreData getStoreData() {
        return storeData;
    }

    public void setStoreData(StoreData storeData) {
        this.storeData = storeData;
    }

    /**
     * Amounts and flags are all kept as strings, so callers parse orderAmount or orderPay before
     * any arithmetic.
     */
    public static class GoodParam {
        public String orderPay;
        private String categorykey;
        public String orderAmount;
        public String orderType;
        private List<OrderCollectionBean> ordercollection;
        // 是否礼品卡
        public String isGift;
        public String selfTakenShopId;

        public String getSelfTakenShopId() {
            return selfTakenShopId;
        }

        public void setSelfTakenShopId(String selfTakenShopId) {
            this.selfTakenShopId = selfTakenShopId;
        }

        public String getIsGift() {
            return isGift;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setIsGift(String isGift) {
            this.isGift = isGift;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderPay() {
            return orderPay;
        }

        public void setOrderPay(String orderPay) {
            this.orderPay = orderPay;
        }

        public String getCategorykey() {
            return categorykey;
        }

        public void setCategorykey(String categorykey) {
            this.categorykey = categorykey;
        }

        /**
         * Returns the stored list itself, null until set; edits made through it change this
         * object.
         */
        public List<OrderCollectionBean> getOrdercollection() {
            return ordercollection;
        }

        public void setOrdercollection(List<OrderCollectionBean> ordercollection) {
            this.ordercollection = ordercollection;
        }

        public static class OrderCollectionBean {
            private List<Good> goodsList;
            /**
             * Held once per collection, not per good in goodsList.
             */
            private String seckillCode;

            public String getSeckillCode() {
                return seckillCode;
            }

            public void setSeckillCode(String seckillCode) {
                this.seckillCode = seckillCode;
            }

            public List<Good> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<Good> goodsList) {
                this.goodsList = goodsList;
            }
        }
    }
}
