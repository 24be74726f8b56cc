/*
 * Carries the reply to an add-to-cart request: status and result codes with a message at the top
 * level, and a nested ResultInfoBean with the cart totals and a list of failed goods. Both classes
 * only store and return what their setters receive; nothing is computed, checked or copied, so
 * every field stays null until set and any list handed in is shared with the caller.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

import java.util.List;

/**
 * <p> 描 述：购物车响应实体;<br>
 */

public class QhAddCartResponse {
    /**
     * Result code, message and status code are kept as text; nothing here compares them, so
     * callers decide which values mean success, and each may be null if never set.
     */
    private String resultCode;
    private ResultInfoBean resultInfo;
    private String resultMsg;
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public ResultInfoBean getResultInfo() {
        return resultInfo;
    }

    /**
     * Stores the nested bean by reference; a response without it leaves getResultInfo returning
     * null, so callers reading totals must check it first.
     */
    public void setResultInfo(ResultInfoBean resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * Nested cart summary returned with the response. Several fields are typed as Object, so they
     * accept any value, including null, and a caller must check the runtime type before casting,
     * because a wrong cast throws ClassCastException.
     */
    public static class ResultInfoBean {
        private Object cipher;
        private Object shoppingCartId;
        private Object shoppingCartType;
        private Object userId;
        private Object status;
        private Object createTime;
        private Object goodsLineNbr;
        /**
         * From here the goods counts and money amounts are stored as strings; arithmetic on them
         * needs parsing first, and parsing a null or non-numeric value with Integer.parseInt or
         * Float.parseFloat throws, so callers must guard for both.
         */
        private String newGoodsNumber;
        private String allGoodsNumber;
        private String currentGoodsNumber;
        private String totalGoodsAmount;
        private String totalGoodsNumber;
        private String totalPrice;
        private String showTotalPrice;
        private String freightLessPrice;
        private String freightLessWeight;
        /**
         * freightRuleDesc, freightTemplateId and calType go back to Object typing, unlike the
         * freight price and weight fields above, which are strings.
         */
        private Object freightRuleDesc;
        private Object freightTemplateId;
        private Object calType;
        private String timestamp;
        /**
         * The list is stored as handed in; it is null, not empty, until setFailGoodsList is
         * called.
         */
        private List<QhFailGoodsListBean> failGoodsList;

        /**
         * Returns the raw Object as stored; no getter in this class converts its value.
         */
        public Object getCipher() {
            return cipher;
        }

        public void setCipher(Object cipher) {
            this.cipher = cipher;
        }

        public Object getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(Object shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public Object getShoppingCartType() {
            return shoppingCartType;
        }

        public void setShoppingCartType(Object shoppingCartType) {
            this.shoppingCartType = shoppingCartType;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getGoodsLineNbr() {
            return goodsLineNbr;
        }

        public void setGoodsLineNbr(Object goodsLineNbr) {
            this.goodsLineNbr = goodsLineNbr;
        }

        public String getNewGoodsNumber() {
            return newGoodsNumber;
        }

        public void setNewGoodsNumber(String newGoodsNumber) {
            this.newGoodsNumber = newGoodsNumber;
        }

        public String getAllGoodsNumber() {
            return allGoodsNumber;
        }

        public void setAllGoodsNumber(String allGoodsNumber) {
            this.allGoodsNumber = allGoodsNumber;
        }

        public String getCurrentGoodsNumber() {
            return currentGoodsNumber;
        }

        public void setCurrentGoodsNumber(String currentGoodsNumber) {
            this.currentGoodsNumber = currentGoodsNumber;
        }

        public String getTotalGoodsAmount() {
            return totalGoodsAmount;
        }

        public void setTotalGoodsAmount(String totalGoodsAmount) {
            this.totalGoodsAmount = totalGoodsAmount;
        }

        public String getTotalGoodsNumber() {
            return totalGoodsNumber;
        }

        public void setTotalGoodsNumber(String totalGoodsNumber) {
            this.totalGoodsNumber = totalGoodsNumber;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getShowTotalPrice() {
            return showTotalPrice;
        }

        public void setShowTotalPrice(String showTotalPrice) {
            this.showTotalPrice = showTotalPrice;
        }

        public String getFreightLessPrice() {
            return freightLessPrice;
        }

        public void setFreightLessPrice(String freightLessPrice) {
            this.freightLessPrice = freightLessPrice;
        }

        public String getFreightLessWeight() {
            return freightLessWeight;
        }

        public void setFreightLessWeight(String freightLessWeight) {
            this.freightLessWeight = freightLessWeight;
        }

        public Object getFreightRuleDesc() {
            return freightRuleDesc;
        }

        public void setFreightRuleDesc(Object freightRuleDesc) {
            this.freightRuleDesc = freightRuleDesc;
        }

        public Object getFreightTemplateId() {
            return freightTemplateId;
        }

        public void setFreightTemplateId(Object freightTemplateId) {
            this.freightTemplateId = freightTemplateId;
        }

        public Object getCalType() {
            return calType;
        }

        public void setCalType(Object calType) {
            this.calType = calType;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public List<QhFailGoodsListBean> getFailGoodsList() {
            return failGoodsList;
        }

        /**
         * Keeps the caller's list reference, so items added to or removed from that list
         * afterwards are visible through getFailGoodsList.
         */
        public void setFailGoodsList(List<QhFailGoodsListBean> failGoodsList) {
            this.failGoodsList = failGoodsList;
        }
    }
}
