/*
 * Asks for coupons usable at one shop, sending the member token, the shop id and the coupons the
 * user has ticked. query() turns the selected QhCouponContentData entries into ScQueryCouponBean
 * entries holding only codes and rule id. It wraps them under "couponList" as a JSON string and
 * posts the result through ApiManager.queryQhApi. The callback receives a list of query-result
 * entries.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScQueryCouponBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScQueryCouponRequest extends QhBaseRequest {

    private ApiCallback<List<QhQueryCouponsDataBean.QueryResultInfoBean>> apiCallback;
    private String memberToken;
    private String shopId;
    private List<QhCouponContentData> items;

    public ScQueryCouponRequest setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        return this;
    }

    public ScQueryCouponRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public ScQueryCouponRequest setItems(List<QhCouponContentData> items) {
        this.items = items;
        return this;
    }

    public ScQueryCouponRequest setApiCallback(ApiCallback<List<QhQueryCouponsDataBean.QueryResultInfoBean>> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> requestBody = new HashMap<>();
        requestBody.put("memberToken",memberToken);
        requestBody.put("shopId",shopId);
        // The "items" key is always present in the body. It holds null when there are no items or
        // none is selected, so the server always sees the key.
        if (items !=null && items.size()>0) {
            List<ScQueryCouponBean> couponContentDataList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                QhCouponContentData couponDataBean = items.get(i);
                // Only selected entries are copied. For example, three items with two selected
                // give a couponList of two entries.
                if (couponDataBean.isSelected()) {
                    ScQueryCouponBean requestCouponDataBean = new ScQueryCouponBean();
                    requestCouponDataBean.setCouponCodes(couponDataBean.getCouponCodes());
                    requestCouponDataBean.setCouponRuleId(couponDataBean.getCouponRuleId());
                    couponContentDataList.add(requestCouponDataBean);
                }
            }
            if (couponContentDataList.size()>0) {
                Map<String, Object> paramsMap1 = new HashMap<>();
                paramsMap1.put("couponList", couponContentDataList);
                // The coupon list is sent as a JSON string built by Gson, of the form
                // {"couponList":[...]}, not as a nested map.
                requestBody.put("items",new Gson().toJson(paramsMap1));
            }else{
                requestBody.put("items",null);
            }
        }else{
            requestBody.put("items",null);
        }

        return ApiManager.queryQhApi("/h5-web/kdjapp/smg/queryCouponApi.html", requestBody, apiCallback);
    }
}
