/*
 * Holds per-goods answers about adding to a cart. Each entry pairs a goods sid and a proSid with
 * an isAddCart flag and a reason, all as strings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

public class YkIsExistAddCart {

    private List<goods> goodsList;

    public List<goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<goods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Declared as a non-static inner class, so each instance needs an enclosing YkIsExistAddCart.
     * Code outside must write outer.new goods().
     */
    public class goods {
        private String addCartReason;
        private String goodsSid;
        /**
         * Kept as text, so it cannot be tested as a boolean directly.
         */
        private String isAddCart;
        private String proSid;

        public String getAddCartReason() {
            return addCartReason;
        }

        public void setAddCartReason(String addCartReason) {
            this.addCartReason = addCartReason;
        }

        public String getGoodsSid() {
            return goodsSid;
        }

        public void setGoodsSid(String goodsSid) {
            this.goodsSid = goodsSid;
        }

        public String getIsAddCart() {
            return isAddCart;
        }

        public void setIsAddCart(String isAddCart) {
            this.isAddCart = isAddCart;
        }

        public String getProSid() {
            return proSid;
        }

        public void setProSid(String proSid) {
            this.proSid = proSid;
        }
    }
}
