/*
 * Sends the two requests of the payment-success screen: a resource-slot list query with fixed
 * parameters and a coupon claim for the current member. Both attach the caller's ApiCallback and
 * pass the call to the inherited putApiCall.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhSettigCampDrawCouponsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description:支付成功
 */
public class ScSuccessPresenter extends QhBasePresenter {

    public ScSuccessPresenter(QhBaseView context) {
        super(context);
    }

    /**
     * 请求站点资源位列表
     *
     * @param apiCallback 异步回传
     */
    public void requestSiteResourceList(ApiCallback<List<QhResourceListBean>> apiCallback) {
        JSONObject jsonObject = new JSONObject();
        // Channel, resource ids and status are fixed values, and the ids go as one comma-separated
        // string rather than a JSON array. An exception while building is printed, and the request
        // still goes out.
        try {
            jsonObject.put("channelId", "1");
            jsonObject.put("resourceIds", "6091,6095");
            jsonObject.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/shop/resourse.html", jsonObject, apiCallback));
    }

    /**
     * 领取优惠券
     *
     * @param couponTemplateId 领取优惠券的id
     */
    public void requestSettigCampDrawCoupons(String couponTemplateId, ApiCallback<String> apiCallback) {
        QhSettigCampDrawCouponsRequest request = new QhSettigCampDrawCouponsRequest();
        // The member token is read at call time, so the coupon is claimed for whoever is logged in
        // when this method runs.
        request.setCouponTemplateId(couponTemplateId)
                .setUserToken(YKUserInfoUtil.getMemberToken())
                .setApiCallback(apiCallback);
        putApiCall(request.query());
    }
}
