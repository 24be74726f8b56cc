/*
 * Request body for calculating delivery. It holds the member token, one entry per order group, the
 * store info, the chosen coupons and a string flag named useNewSearch. The store info reuses the
 * nested type from QhSubmitOrderParams, so both requests share that shape.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

public class QhCaculateDeliveryParams {

    private String member_token;
    private List<QhCallDeliveryData> orderList;
    private QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfo;
    private List<QhCouponContentData> couponList;
    private String useNewSearch;

    public List<QhCouponContentData> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<QhCouponContentData> couponList) {
        this.couponList = couponList;
    }

    public String getMember_token() {
        return member_token;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public List<QhCallDeliveryData> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<QhCallDeliveryData> orderList) {
        this.orderList = orderList;
    }

    public QhSubmitOrderParams.KdjStoreInfoBean getKdjStoreInfo() {
        return kdjStoreInfo;
    }

    public void setKdjStoreInfo(QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfo) {
        this.kdjStoreInfo = kdjStoreInfo;
    }

    public String getUseNewSearch(){
        return useNewSearch;
    }

    public void setUseNewSearch(String useNewSearch){
        this.useNewSearch=useNewSearch;
    }
}
