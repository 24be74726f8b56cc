/*
 * Requests the full-cut cart calculation for one activity rule and returns the raw reply string.
 * The body carries activityId, ruleId and orderSourceCode "1". It is built only for a logged-in
 * user whose parsed type maps to a non-empty, non-coupon state; otherwise the request goes out
 * with "".
 */
package com.talnonor.suitablegoods.dataloader;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;

import com.billy.android.preloader.interfaces.GroupedDataLoader;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.constant.SuitableConstant;
import com.talnonor.suitablegoods.utils.SuitableNetUtil;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SuitableShopGoodsDataLoader implements GroupedDataLoader<String> {

    private SuitableParsBean mParsBean;
    public static final String KEY_IN_SUITABLE_SHOP_GOODS = "SuitableShopGoodsDataLoader";

    public SuitableShopGoodsDataLoader(String parsBean) {
        if (!TextUtils.isEmpty(parsBean)) {
            mParsBean = new Gson().fromJson(parsBean, SuitableParsBean.class);
        }
    }

    @Override
    public String loadData() {

        return SuitableNetUtil.transform(SuitableConstant.QUERY_FULLCUT_CART, getParams(), String.class);
    }

    @Override
    public String keyInGroup() {
        return KEY_IN_SUITABLE_SHOP_GOODS;
    }

    private String getParams() {
        // A missing bean, an empty type or a logged-out user all yield an empty body.
        if (mParsBean == null || TextUtils.isEmpty(mParsBean.type) || !UserInfoUtil.isLogin()) {
            return "";
        }

        String state = SuitableViewUtil.getAllState(mParsBean.type);

        String retrunValue = "";
        JSONObject jsonObject = null;
        // Coupons have no cart calculation, so an empty or coupon state returns the empty body.
        if (TextUtils.isEmpty(state) || SuitableViewUtil.isCoupon(state)) {//如果是优惠券,返回空值
            return retrunValue;
        } else {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("activityId", mParsBean.activityId);
                jsonObject.put("ruleId", mParsBean.ruleId);
                jsonObject.put("orderSourceCode", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // jsonObject is created before any put, so it is non-null here even if a put throws.
        return jsonObject.toString();
    }
}
