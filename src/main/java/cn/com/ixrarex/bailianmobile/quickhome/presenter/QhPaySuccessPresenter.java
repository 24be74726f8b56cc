/*
 * Issues the requests for the screen shown after payment: order details, two resource positions, a
 * coupon template id, a shake-for-coupon draw and coupon claiming. Each method builds one request,
 * passes the caller's callback straight through and hands the call to putApiCall, so all result
 * handling is left to the caller.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhCouponTemplateRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderDetailRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhSettigCampDrawCouponsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhShakeForCouponRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhShakeForCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * @description 描述 接口调用类
 */
public class QhPaySuccessPresenter extends QhBasePresenter {
    public QhPaySuccessPresenter(QhBaseView baseView) {
        super(baseView);
    }

    /**
     * @description 描述  获取订单详情
     */
    public void getDetailsInfo(String orderNo, ApiCallback<QhResOrderDetails> callBack) {
        putApiCall(new QhOrderDetailRequest()
                .setOrderNo(orderNo)
                .setApiCallback(callBack)
                .query());
    }

    /**
     * @description 描述 获取资源位列表
     */
    public void requestSiteResource(ApiCallback<List<QhResourceListBean>> callBack) {
        // Channel, resource ids and status are fixed values. A failure while building is only
        // logged, and the request is still sent with the keys set so far.
        JSONObject param = new JSONObject();
        try {
            param.put("channelId", "1");
            param.put("resourceIds", "6090,6094");
            param.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/shop/resourse.html", param, callBack));
    }

    /**
     * @description 描述 查询券id
     */
    public void requestCouponTemplate(ApiCallback<String> callBack) {
        // The request takes no parameters from this class.
        putApiCall(new QhCouponTemplateRequest()
                .setApiCallback(callBack)
                .query());
    }

    /**
     * @description 描述 红包券抽奖
     */
    public void requestShakeForCoupon(String orderNo, ApiCallback<QhShakeForCouponBean> callBack) {
        putApiCall(new QhShakeForCouponRequest()
                .setOrderNo(orderNo)
                .setOperDate(QhDateUtil.getTimeStr(System.currentTimeMillis(), QhDateUtil.YMD_FORMAT_ONE))
                .setUserToken(YKUserInfoUtil.getMemberToken())
                .setApiCallback(callBack)
                .query());
    }

    /**
     * @description 描述  领取优惠券
     */
    public void requestSettigCampDrawCoupons(String couponId, ApiCallback<String> callBack) {
        putApiCall(new QhSettigCampDrawCouponsRequest()
                .setCouponTemplateId(couponId)
                .setUserToken(YKUserInfoUtil.getMemberToken())
                .setApiCallback(callBack)
                .query());
    }
}
