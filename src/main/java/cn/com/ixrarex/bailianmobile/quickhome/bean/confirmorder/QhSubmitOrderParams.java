/*
 * Gathers everything an order submission sends: member token, cart type, stockout handling,
 * totals, coupons, points, the amount taken from each payment source, the goods groups, and the
 * store with its coordinates. Every field, including those of the nested store bean, carries
 * @Expose. When Gson is built to exclude unannotated fields, a new field added without @Expose is
 * silently left out of the body. Nothing here checks that the payment parts add up to
 * totalOrderPay.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import com.google.gson.annotations.Expose;
import java.util.List;

/**
 * 提交订单参数（只提交带 @Expose 的字段）
 */
public class QhSubmitOrderParams {
    /**
     * The member token is a plain string that is serialized with the rest of the body. By default
     * Gson omits null fields, so any unset field here is left out instead of being sent as null.
     */
    @Expose
    private String member_token;
    @Expose
    private String orderSourceCode; // 订单来源
    /**
     * Only "8" and "9" are documented. The value is sent exactly as set.
     */
    @Expose
    private String shoppingCartType; // 购物车类型 8 普通，9 拼单
    @Expose
    private String useNewSearch;
    /**
     * Documented as 1 or 2 and held as a string, so it goes out as text, not as a number.
     */
    @Expose
    private String customerStockoutProgram; // 缺货处理方式 1 或 2
    @Expose
    private String totalDeliveryCharge; // 配送费
    @Expose
    private String totalOrderAmount; // 订单总金额
    @Expose
    private String totalCouponAmout; // 总优惠金额
    @Expose
    private String totalOrderPay; // 支付金额
    /**
     * QhCouponContentData and QhGoodsGroup have no import, so they resolve from this package.
     */
    @Expose
    private List<QhCouponContentData> couponList; // 使用的优惠券
    @Expose
    private String points; // 使用的积分
    /**
     * ecpPay, blcardPay and amtPay split the payment across sources. Nothing here checks that they
     * sum to totalOrderPay.
     */
    @Expose
    private String ecpPay; // ECP 支付金额
    @Expose
    private String blcardPay; // 百联卡支付金额
    @Expose
    private String amtPay; // 储值卡支付金额
    /**
     * The payment password sits in this body as a plain string; this class does no hashing or
     * masking.
     */
    @Expose
    private String pwd; // 支付密码
    @Expose
    private List<QhGoodsGroup> orderList; // 订单商品组
    @Expose
    private String isCheckGiftGoods; // 是否校验赠品 1 是
    @Expose
    private String deviceId;
    @Expose
    private KdjStoreInfoBean kdjStoreInfo; // 门店信息

    public String getMember_token() {
        return member_token;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public String getOrderSourceCode() {
        return orderSourceCode;
    }

    public void setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

    public String getShoppingCartType() {
        return shoppingCartType;
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    public String getUseNewSearch() {
        return useNewSearch;
    }

    public void setUseNewSearch(String useNewSearch) {
        this.useNewSearch = useNewSearch;
    }

    public String getCustomerStockoutProgram() {
        return customerStockoutProgram;
    }

    public void setCustomerStockoutProgram(String customerStockoutProgram) {
        this.customerStockoutProgram = customerStockoutProgram;
    }

    public String getTotalDeliveryCharge() {
        return totalDeliveryCharge;
    }

    public void setTotalDeliveryCharge(String totalDeliveryCharge) {
        this.totalDeliveryCharge = totalDeliveryCharge;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public String getTotalCouponAmout() {
        return totalCouponAmout;
    }

    public void setTotalCouponAmout(String totalCouponAmout) {
        this.totalCouponAmout = totalCouponAmout;
    }

    public String getTotalOrderPay() {
        return totalOrderPay;
    }

    public void setTotalOrderPay(String totalOrderPay) {
        this.totalOrderPay = totalOrderPay;
    }

    public List<QhCouponContentData> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<QhCouponContentData> couponList) {
        this.couponList = couponList;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getEcpPay() {
        return ecpPay;
    }

    public void setEcpPay(String ecpPay) {
        this.ecpPay = ecpPay;
    }

    public String getBlcardPay() {
        return blcardPay;
    }

    public void setBlcardPay(String blcardPay) {
        this.blcardPay = blcardPay;
    }

    public String getAmtPay() {
        return amtPay;
    }

    public void setAmtPay(String amtPay) {
        this.amtPay = amtPay;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public List<QhGoodsGroup> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<QhGoodsGroup> orderList) {
        this.orderList = orderList;
    }

    public String getIsCheckGiftGoods() {
        return isCheckGiftGoods;
    }

    public void setIsCheckGiftGoods(String isCheckGiftGoods) {
        this.isCheckGiftGoods = isCheckGiftGoods;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public KdjStoreInfoBean getKdjStoreInfo() {
        return kdjStoreInfo;
    }

    public void setKdjStoreInfo(KdjStoreInfoBean kdjStoreInfo) {
        this.kdjStoreInfo = kdjStoreInfo;
    }

    /**
     * 门店信息
     */
    public static class KdjStoreInfoBean {
        @Expose
        private String kdjShopId; // 门店编码
        @Expose
        private String kdjmerchantID; // 商户
        @Expose
        private String storeIndustrySid; // 业态
        @Expose
        private String type;
        /**
         * Documented as "0" for goods that are not a set; no other value is given a meaning.
         */
        @Expose
        private String groupType; // 非组套传0
        /**
         * Latitude and longitude are separate fields, so swapping them when filling the bean is
         * not caught.
         */
        @Expose
        private String sellerLat; // 门店纬度
        @Expose
        private String sellerLng; // 门店经度
        /**
         * When filled from a QhSearchedAddrInfoBean location, the packed string is longitude
         * first. For example, "121.47,31.23" gives consigneeLng "121.47" and consigneeLat "31.23".
         */
        @Expose
        private String consigneeLat; // 收货纬度
        @Expose
        private String consigneeLng; // 收货经度
        /**
         * useNewSearch also exists on the outer params. The two are independent fields and both
         * are sent as set.
         */
        @Expose
        private String useNewSearch;
        @Expose
        private QhPayInfoBean payInfo; // 支付方式

        public String getKdjShopId() {
            return kdjShopId;
        }

        public void setKdjShopId(String kdjShopId) {
            this.kdjShopId = kdjShopId;
        }

        public String getKdjmerchantID() {
            return kdjmerchantID;
        }

        public void setKdjmerchantID(String kdjmerchantID) {
            this.kdjmerchantID = kdjmerchantID;
        }

        public String getStoreIndustrySid() {
            return storeIndustrySid;
        }

        public void setStoreIndustrySid(String storeIndustrySid) {
            this.storeIndustrySid = storeIndustrySid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getSellerLat() {
            return sellerLat;
        }

        public void setSellerLat(String sellerLat) {
            this.sellerLat = sellerLat;
        }

        public String getSellerLng() {
            return sellerLng;
        }

        public void setSellerLng(String sellerLng) {
            this.sellerLng = sellerLng;
        }

        public String getConsigneeLat() {
            return consigneeLat;
        }

        public void setConsigneeLat(String consigneeLat) {
            this.consigneeLat = consigneeLat;
        }

        public String getConsigneeLng() {
            return consigneeLng;
        }

        public void setConsigneeLng(String consigneeLng) {
            this.consigneeLng = consigneeLng;
        }

        public String getUseNewSearch() {
            return useNewSearch;
        }

        public void setUseNewSearch(String useNewSearch) {
            this.useNewSearch = useNewSearch;
        }

        public QhPayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(QhPayInfoBean payInfo) {
            this.payInfo = payInfo;
        }
    }
}
