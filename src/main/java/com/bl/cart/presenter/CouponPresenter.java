/*
 * Asks the server to grant a coupon to the signed-in member and reports the outcome to an
 * ICouponView. gainCoupon builds a JSON body with the template id, fixed channel fields and the
 * member token, then sends it with NetworkHelper.query. The callback calls afterGainCoupon on
 * success, fail with the error message on failure, and finish from onFinally.
 */
package com.bl.cart.presenter;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.bl.cart.ICouponView;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponPresenter {

    /**
     * May be null; each callback checks it first, so with no view the response is dropped.
     */
    private ICouponView view;

    public CouponPresenter(ICouponView view) {
        this.view = view;
    }

    public void gainCoupon(String id) {
        JSONObject data = new JSONObject();
        try {
            data.put("couponTemplateId", id);
            data.put("acquireChannel", "1");
            data.put("channelId", "1");
            data.put("userToken", UserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkHelper.query("app/myCoupon/getCoupon.htm", data, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String data) {
                if (view != null) {
                    view.afterGainCoupon();
                }
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                if (view != null) {
                    view.fail(ccResult.getErrorMessage());
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                if (view != null) {
                    view.finish();
                }
            }
        });
    }
}
