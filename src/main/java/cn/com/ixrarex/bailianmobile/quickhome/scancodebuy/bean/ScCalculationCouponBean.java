/*
 * Holds a coupon calculation result: top-level totals, one coupon usage block and the cart lines.
 * Each field has a plain getter and setter with no checks, defaults or copying. A getter returns
 * null, or 0.0 for price, when its value was never set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

public class ScCalculationCouponBean {

    /**
     * Money and count values here are Strings, so callers must parse them before doing arithmetic.
     * Parsing fails on null or non-numeric text.
     */
    private String promotionPrice;
    private String totalCouponAmount;
    private String needPayAmount;
    private String activityTotal;
    private String bulkDis;
    private String fullDis;
    private String goodsTotalCount;
    private String goodsTotalMoney;
    private String isAllChecked;
    private String limitedTimeDis;
    private String maxLimitNum;
    private String memberId;
    /**
     * promoInfo is typed Object, so it keeps whatever value is set without a fixed shape, and
     * callers must cast it.
     */
    private Object promoInfo;
    /**
     * Despite its name, this is a single object of type CouponUsedListBeanX. That object holds its
     * own list, also called couponUsedList, so reading the entries takes two getter calls.
     */
    private CouponUsedListBeanX couponUsedList;
    private String storeCode;
    private String timeDis;
    private String tokenId;
    private String totalDiscount;
    /**
     * cartItems is null, not empty, until it is set, so callers iterating it must check for null
     * first.
     */
    private List<CartItemsBean> cartItems;

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setTotalCouponAmount(String totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public String getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(String activityTotal) {
        this.activityTotal = activityTotal;
    }

    public String getBulkDis() {
        return bulkDis;
    }

    public void setBulkDis(String bulkDis) {
        this.bulkDis = bulkDis;
    }

    public String getFullDis() {
        return fullDis;
    }

    public void setFullDis(String fullDis) {
        this.fullDis = fullDis;
    }

    public String getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public void setGoodsTotalCount(String goodsTotalCount) {
        this.goodsTotalCount = goodsTotalCount;
    }

    public String getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public void setGoodsTotalMoney(String goodsTotalMoney) {
        this.goodsTotalMoney = goodsTotalMoney;
    }

    public String getIsAllChecked() {
        return isAllChecked;
    }

    public void setIsAllChecked(String isAllChecked) {
        this.isAllChecked = isAllChecked;
    }

    public String getLimitedTimeDis() {
        return limitedTimeDis;
    }

    public void setLimitedTimeDis(String limitedTimeDis) {
        this.limitedTimeDis = limitedTimeDis;
    }

    public String getMaxLimitNum() {
        return maxLimitNum;
    }

    public void setMaxLimitNum(String maxLimitNum) {
        this.maxLimitNum = maxLimitNum;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getTimeDis() {
        return timeDis;
    }

    public void setTimeDis(String timeDis) {
        this.timeDis = timeDis;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * Returns the stored instance itself, so changes made through it change this bean.
     */
    public CouponUsedListBeanX getCouponUsedList() {
        return couponUsedList;
    }

    public void setCouponUsedList(CouponUsedListBeanX couponUsedList) {
        this.couponUsedList = couponUsedList;
    }

    public Object getPromoInfo() {
        return promoInfo;
    }

    public void setPromoInfo(Object promoInfo) {
        this.promoInfo = promoInfo;
    }

    public List<CartItemsBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemsBean> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * Wraps the coupon usage summary and the list of single used-coupon entries.
     */
    public static class CouponUsedListBeanX {

        /**
         * This totalCouponAmount is a separate field from the top-level one with the same name.
         * Nothing here keeps the two values equal.
         */
        private String totalCouponAmount;
        private String useamount;
        private List<CouponUsedListBean> couponUsedList;

        public String getTotalCouponAmount() {
            return totalCouponAmount;
        }

        public void setTotalCouponAmount(String totalCouponAmount) {
            this.totalCouponAmount = totalCouponAmount;
        }

        public String getUseamount() {
            return useamount;
        }

        public void setUseamount(String useamount) {
            this.useamount = useamount;
        }

        public List<CouponUsedListBean> getCouponUsedList() {
            return couponUsedList;
        }

        public void setCouponUsedList(List<CouponUsedListBean> couponUsedList) {
            this.couponUsedList = couponUsedList;
        }

        /**
         * One used coupon, with its code and two amounts, all kept as Strings.
         */
        public static class CouponUsedListBean {
            private String offsetAmount;
            private String usedAmount;
            private String usedCouponCode;

            public String getOffsetAmount() {
                return offsetAmount;
            }

            public void setOffsetAmount(String offsetAmount) {
                this.offsetAmount = offsetAmount;
            }

            public String getUsedAmount() {
                return usedAmount;
            }

            public void setUsedAmount(String usedAmount) {
                this.usedAmount = usedAmount;
            }

            public String getUsedCouponCode() {
                return usedCouponCode;
            }

            public void setUsedCouponCode(String usedCouponCode) {
                this.usedCouponCode = usedCouponCode;
            }
        }
    }

    /**
     * One cart line. It mixes String, Object and double fields, so each type must be read the way
     * it is declared.
     */
    public static class CartItemsBean {

        /**
         * These Object fields accept any value, so callers must cast them after reading.
         */
        private Object amount;
        private Object amountDisc;
        private Object amountDue;
        private String barCode;
        private String flagWeight;
        private String goodsCode;
        private Object goodsColor;
        private String goodsName;
        private Object goodsStan;
        private Object goodsWeight;
        private String isChecked;
        private Object itemName;
        /**
         * price is the only primitive in this class: it reads 0.0 when never set, while the String
         * promotionPrice reads null.
         */
        private double price;
        private String promotionPrice;
        /**
         * quantity is a String, so it must be parsed before being used as a count.
         */
        private String quantity;
        private String sid;
        /**
         * storeCode and tokenId repeat per line alongside the top-level fields of the same names.
         * Each line carries its own values, with no link to the outer ones.
         */
        private String storeCode;
        private String tokenId;
        private Object weight;

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getAmountDisc() {
            return amountDisc;
        }

        public void setAmountDisc(Object amountDisc) {
            this.amountDisc = amountDisc;
        }

        public Object getAmountDue() {
            return amountDue;
        }

        public void setAmountDue(Object amountDue) {
            this.amountDue = amountDue;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getFlagWeight() {
            return flagWeight;
        }

        public void setFlagWeight(String flagWeight) {
            this.flagWeight = flagWeight;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public Object getGoodsColor() {
            return goodsColor;
        }

        public void setGoodsColor(Object goodsColor) {
            this.goodsColor = goodsColor;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public Object getGoodsStan() {
            return goodsStan;
        }

        public void setGoodsStan(Object goodsStan) {
            this.goodsStan = goodsStan;
        }

        public Object getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(Object goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public Object getItemName() {
            return itemName;
        }

        public void setItemName(Object itemName) {
            this.itemName = itemName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public Object getWeight() {
            return weight;
        }

        public void setWeight(Object weight) {
            this.weight = weight;
        }
    }
}
