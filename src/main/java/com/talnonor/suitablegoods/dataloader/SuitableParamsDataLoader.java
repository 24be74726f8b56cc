/*
 * Turns the JSON parameter string given at construction into the SuitableParsBean that other
 * loaders in the same preloader group read under KEY_IN_SUITABLE_PARAMS. When the bean's type is
 * the coupon state, loadData also requests the coupon template named by ruleId and copies its
 * details onto the bean before returning it.
 */
package com.talnonor.suitablegoods.dataloader;

import android.text.TextUtils;

import com.billy.android.preloader.interfaces.GroupedDataLoader;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.constant.SuitableConstant;
import com.talnonor.suitablegoods.utils.SuitableNetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SuitableParamsDataLoader implements GroupedDataLoader<SuitableParsBean> {


    public String mParams;
    public static final String KEY_IN_SUITABLE_PARAMS = "SPLITPARAMS";

    public SuitableParamsDataLoader(String params) {
        mParams = params;
    }

    @Override
    public SuitableParsBean loadData() {
        if (TextUtils.isEmpty(mParams)) {
            // With no parameter string there is no bean, and listeners such as the load-more
            // loader ignore the null.
            return null;
        }

        // Gson throws on a non-empty string that is not valid JSON; nothing here catches that
        // exception.
        SuitableParsBean parsBean = new Gson().fromJson(mParams, SuitableParsBean.class);
        if (TextUtils.equals(SuitableConstant.COUPON_STATE, parsBean.type)) {//单个的优惠券请求数据
            JSONObject jsonObject = new JSONObject();
            try {
                // For coupons, ruleId holds the coupon template id.
                jsonObject.put("couponTemplateId", parsBean.ruleId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String couponValue = SuitableNetUtil.transform(SuitableConstant.QUERY_COUPON, jsonObject.toString(), String.class);
            try {
                // optString turns missing keys into empty strings. A reply that fails to parse
                // leaves the coupon fields untouched, and the bean is returned anyway.
                JSONObject couponObject = new JSONObject(couponValue);
                parsBean.couponName = couponObject.optString("couponName");
                parsBean.acquireType = couponObject.optString("acquireType");
                parsBean.buttonFlagMsg = couponObject.optString("buttonFlagMsg");
                parsBean.buttonFlag = couponObject.optString("buttonFlag");
                parsBean.validType = couponObject.optString("validType");
                parsBean.waitDays = couponObject.optString("waitDays");
                parsBean.effectDays = couponObject.optString("effectDays");
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return parsBean;
        }
        return parsBean;
    }

    @Override
    public String keyInGroup() {
        return KEY_IN_SUITABLE_PARAMS;
    }
}
