/*
 * Holds the result of pricing a cart before an order is placed. resultInfo carries the money
 * totals as strings, flags for which delivery modes are allowed, the goods split into groups by
 * freight, coupons the order would earn, and four lists of goods that block or limit purchase: not
 * payable by ECP, off shelf, out of stock and over the buy limit. Nothing here computes or checks
 * a total; the class only holds the figures from the response.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * 购物车结算（计价）结果
 */
public class QhSubmitCartResponse {
    private ResultInfoBean resultInfo;

    public ResultInfoBean getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfoBean resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * 计价结果：金额、配送、按运费分组的商品和不可购买的商品
     */
    public static class ResultInfoBean {
        /**
         * All amounts arrive as strings and nothing here parses them. Parsing "99.90" with
         * BigDecimal keeps exact cents, where a double may round.
         */
        private String orderAmount; // 商品总额
        /**
         * The show* values sit beside orderAmount and orderDiscount as separate fields. Neither is
         * derived from the other, so each is read from the response as given.
         */
        private String showOrderAmount; // 显示的商品总额
        private String orderDiscount; // 订单优惠
        private String showOrderDiscount; // 显示的订单优惠
        private String ticketMoney; // 优惠券优惠
        private String orderPay; // 实付
        private String freightDiscount; // 运费优惠
        /**
         * No field holds a net delivery fee, so any such figure is left to the caller, working
         * from this and freightDiscount.
         */
        private String originDeliveryCharge; // 原配送费
        private String totalGoodsNum; // 商品总数
        private String totalWeight; // 总重量
        /**
         * Only "1" marks support. For example, with isSinceSupport "1" and isDistributeSupport
         * null, only pickup is marked as supported.
         */
        private String isSinceSupport; // 是否支持自提 1 是
        private String isDistributeSupport; // 是否支持配送 1 是
        /**
         * YkGoodsGroupFreight and QhGoods have no import, so they resolve from this same package.
         */
        private List<YkGoodsGroupFreight> goodsGroupList; // 按运费分组的商品
        private List<CouponGainsInfoBean> couponGains; // 下单可得的券
        /**
         * The four goods lists are independent fields. Nothing stops a product from appearing in
         * more than one, and each list stays null if it is never set.
         */
        private List<QhGoods> ecpGoodsList; // 不支持ECP支付的商品
        private List<QhGoods> offShelfGoodsList; // 下架商品
        private List<QhGoods> noStockGoodsList; // 无库存商品
        private List<QhGoods> exceedNumGoodsList; // 超出限购数量的商品

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getShowOrderAmount() {
            return showOrderAmount;
        }

        public void setShowOrderAmount(String showOrderAmount) {
            this.showOrderAmount = showOrderAmount;
        }

        public String getOrderDiscount() {
            return orderDiscount;
        }

        public void setOrderDiscount(String orderDiscount) {
            this.orderDiscount = orderDiscount;
        }

        public String getShowOrderDiscount() {
            return showOrderDiscount;
        }

        public void setShowOrderDiscount(String showOrderDiscount) {
            this.showOrderDiscount = showOrderDiscount;
        }

        public String getTicketMoney() {
            return ticketMoney;
        }

        public void setTicketMoney(String ticketMoney) {
            this.ticketMoney = ticketMoney;
        }

        public String getOrderPay() {
            return orderPay;
        }

        public void setOrderPay(String orderPay) {
            this.orderPay = orderPay;
        }

        public String getFreightDiscount() {
            return freightDiscount;
        }

        public void setFreightDiscount(String freightDiscount) {
            this.freightDiscount = freightDiscount;
        }

        public String getOriginDeliveryCharge() {
            return originDeliveryCharge;
        }

        public void setOriginDeliveryCharge(String originDeliveryCharge) {
            this.originDeliveryCharge = originDeliveryCharge;
        }

        public String getTotalGoodsNum() {
            return totalGoodsNum;
        }

        public void setTotalGoodsNum(String totalGoodsNum) {
            this.totalGoodsNum = totalGoodsNum;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

        public String getIsSinceSupport() {
            return isSinceSupport;
        }

        public void setIsSinceSupport(String isSinceSupport) {
            this.isSinceSupport = isSinceSupport;
        }

        public String getIsDistributeSupport() {
            return isDistributeSupport;
        }

        public void setIsDistributeSupport(String isDistributeSupport) {
            this.isDistributeSupport = isDistributeSupport;
        }

        public List<YkGoodsGroupFreight> getGoodsGroupList() {
            return goodsGroupList;
        }

        public void setGoodsGroupList(List<YkGoodsGroupFreight> goodsGroupList) {
            this.goodsGroupList = goodsGroupList;
        }

        public List<CouponGainsInfoBean> getCouponGains() {
            return couponGains;
        }

        public void setCouponGains(List<CouponGainsInfoBean> couponGains) {
            this.couponGains = couponGains;
        }

        public List<QhGoods> getEcpGoodsList() {
            return ecpGoodsList;
        }

        public void setEcpGoodsList(List<QhGoods> ecpGoodsList) {
            this.ecpGoodsList = ecpGoodsList;
        }

        public List<QhGoods> getOffShelfGoodsList() {
            return offShelfGoodsList;
        }

        public void setOffShelfGoodsList(List<QhGoods> offShelfGoodsList) {
            this.offShelfGoodsList = offShelfGoodsList;
        }

        public List<QhGoods> getNoStockGoodsList() {
            return noStockGoodsList;
        }

        public void setNoStockGoodsList(List<QhGoods> noStockGoodsList) {
            this.noStockGoodsList = noStockGoodsList;
        }

        public List<QhGoods> getExceedNumGoodsList() {
            return exceedNumGoodsList;
        }

        public void setExceedNumGoodsList(List<QhGoods> exceedNumGoodsList) {
            this.exceedNumGoodsList = exceedNumGoodsList;
        }
    }

    /**
     * 下单可得的券
     */
    public static class CouponGainsInfoBean {
        /**
         * Only the template name is kept for each coupon the order would earn, which is enough to
         * list them by name.
         */
        private String couponTemplateName; // 券名称

        public String getCouponTemplateName() {
            return couponTemplateName;
        }

        public void setCouponTemplateName(String couponTemplateName) {
            this.couponTemplateName = couponTemplateName;
        }
    }
}
