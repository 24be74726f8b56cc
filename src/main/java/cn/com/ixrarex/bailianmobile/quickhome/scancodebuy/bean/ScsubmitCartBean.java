/*
 * Read-only model of the settlement sheet returned when a cart is submitted or recalculated. It
 * holds a token, money totals, a delivery-support flag and the line items. Every amount and count
 * is a String, so any arithmetic needs the caller to parse it and to handle values that are not
 * numbers.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

/**
 * 扫码购去结算（submitCart、reCalc）的结算单：商品与购物袋，应付金额
 */
public class ScsubmitCartBean {

    private String tokenId;
    /**
     * Money values are kept as the text received, not as numbers, so no rounding or parsing
     * happens in this class.
     */
    private String goodsTotalMoney;
    private String needPayAmount;
    private String activityTotal;
    /** 是否支持配送，1 支持 */
    private String isDistributeSupport;
    private List<CartItemsBean> cartItems;

    public String getTokenId() {
        return tokenId;
    }

    public String getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public String getActivityTotal() {
        return activityTotal;
    }

    /**
     * Returns the raw string, which is null if the field was never filled. Compare it as text with
     * "1" instead of parsing it.
     */
    public String getIsDistributeSupport() {
        return isDistributeSupport;
    }

    public List<CartItemsBean> getCartItems() {
        return cartItems;
    }

    /**
     * One line of the settlement, either a goods item or a shopping bag. flagWeight tells them
     * apart, and its documented values are PKG and Y.
     */
    public static class CartItemsBean {
        private String sid;
        private String barCode;
        private String goodsCode;
        private String goodsName;
        /**
         * Quantity and weight are strings like the money fields, so callers must parse them and
         * handle values that are not numbers.
         */
        private String quantity;
        private String price;
        private String amount;
        private String amountDue;
        private String weight;
        /** PKG 为购物袋，Y 为称重商品 */
        private String flagWeight;
        private String pkgType;
        /** 1 不支持配送 */
        private String deliverDel;
        /**
         * The only primitive field, so when no value is set it reads as false rather than null.
         */
        private boolean supportEcp;

        public String getSid() {
            return sid;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getWeight() {
            return weight;
        }

        public String getFlagWeight() {
            return flagWeight;
        }

        public String getDeliverDel() {
            return deliverDel;
        }

        public boolean isSupportEcp() {
            return supportEcp;
        }
    }
}
