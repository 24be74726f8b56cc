/*
 * Loads the first page of goods for an activity rule. The constructor parses the JSON argument
 * into a SuitableParsBean when the argument is non-empty. loadData posts to QUERY_GOODBY_ACTIVITY
 * with a body that getParams assembles from three sources: the rule parameter derived from the
 * bean, the search criteria saved in SuitableDraftBox, and page "1". The result is published under
 * KEY_IN_SUITABLE_SEARCH_GOODS.
 */
package com.talnonor.suitablegoods.dataloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.billy.android.preloader.interfaces.GroupedDataLoader;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.bean.SuitableProductList;
import com.talnonor.suitablegoods.bean.SuitableReqSearchBean;
import com.talnonor.suitablegoods.constant.SuitableConstant;
import com.talnonor.suitablegoods.utils.SuitableDraftBox;
import com.talnonor.suitablegoods.utils.SuitableNetUtil;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SuitableSearchGoodsDataLoader implements GroupedDataLoader<SuitableProductList> {

   /**
    * Null when the constructor received an empty string; getParams then returns "".
    */
   private SuitableParsBean mParsBean;

   /**
    * Only read when building the body; a collected context reaches SuitableDraftBox as null.
    */
   private WeakReference<Context> mContext;

   public static final String KEY_IN_SUITABLE_SEARCH_GOODS = "SuitableSearchGoodsDataLoader";

    public SuitableSearchGoodsDataLoader(String parsBean,Context context) {
        mContext = new WeakReference<>(context);
        if (!TextUtils.isEmpty(parsBean)) {
            mParsBean = new Gson().fromJson(parsBean, SuitableParsBean.class);
        }
    }
    @Override
    public SuitableProductList loadData() {

        // The request is sent even when getParams yields "" for a missing bean or rule.
        return SuitableNetUtil.transform(SuitableConstant.QUERY_GOODBY_ACTIVITY,getParams(),SuitableProductList.class);
    }

    @Override
    public String keyInGroup() {
        return KEY_IN_SUITABLE_SEARCH_GOODS;
    }

    private String getParams() {
        if (mParsBean == null || TextUtils.isEmpty(mParsBean.type)) {
            return "";
        }
        String retrunValue;
        String state = SuitableViewUtil.getAllState(mParsBean.type);
        // state may be empty here; only the resulting rule parameter is checked.
        String reqRuleParam = SuitableViewUtil.getReqRuleParam(state, mParsBean.ruleId);
        if (TextUtils.isEmpty(reqRuleParam)) {
            return "";
        }

        SuitableDraftBox suitableDraftBox = new SuitableDraftBox(mContext.get());
        // The saved criteria are read afresh on every load, so recent edits to the draft box are
        // included.
        SuitableReqSearchBean searchBean = suitableDraftBox.getCreateSearchInfo();
        JSONObject jsonObject = new JSONObject();
        JSONObject props = new JSONObject();
        if (searchBean != null) {
            try {
                // Optional criteria are left out when empty, while sort type and sort column
                // always appear, defaulting to "0" and "defSort".
                if (!TextUtils.isEmpty(searchBean.k)) {
                    jsonObject.put("k", searchBean.k);
                } else {
                    jsonObject.remove("k");
                }

                if (!TextUtils.isEmpty(searchBean.c)) {
                    jsonObject.put("c", searchBean.c);
                } else {
                    jsonObject.remove("c");
                }

                if (!TextUtils.isEmpty(searchBean.sorTye)) {
                    jsonObject.put("sorTye", searchBean.sorTye);
                } else {
                    jsonObject.put("sorTye", "0");
                }
                if (!TextUtils.isEmpty(searchBean.sorCol)) {
                    jsonObject.put("sorCol", searchBean.sorCol);
                } else {
                    jsonObject.put("sorCol", "defSort");
                }
                if (!TextUtils.isEmpty(searchBean.yunType)) {
                    jsonObject.put("yunType", searchBean.yunType);
                } else {
                    jsonObject.remove("yunType");
                }
                if (!TextUtils.isEmpty(searchBean.goodsType)) {
                    jsonObject.put("goodsType", searchBean.goodsType);
                } else {
                    jsonObject.remove("goodsType");
                }

                if (!TextUtils.isEmpty(searchBean.isava)) {
                    jsonObject.put("isava", searchBean.isava);
                } else {
                    jsonObject.remove("isava");
                }

                // Brand and attribute filters are merged into props: attribute text alone, brand
                // alone, or both; with neither, props stays empty.
                if (!TextUtils.isEmpty(searchBean.attribute) && !TextUtils.isEmpty(searchBean.displayBrandSid)) {
                    props = new JSONObject(searchBean.attribute);
                    props.put("displayBrandSid", searchBean.displayBrandSid);
                } else if (!TextUtils.isEmpty(searchBean.attribute) && TextUtils.isEmpty(searchBean.displayBrandSid)) {
                    props = new JSONObject(searchBean.attribute);
                } else if (TextUtils.isEmpty(searchBean.attribute) && !TextUtils.isEmpty(searchBean.displayBrandSid)) {
                    props = new JSONObject();
                    props.put("displayBrandSid", searchBean.displayBrandSid);
                }
                Log.e("xp", "--封装参数---searchBean--" + searchBean.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("xp", "-----jsonObject-----" + jsonObject.toString());
        if (props != null) {
            Log.e("xp", "-----props-----" + props.toString());
        }

        // Always page "1"; later pages go through SuitableLoadMoreGoodsDataLoader with its own
        // page number.
        JSONObject searchParams = SuitableViewUtil.getSearchParams(jsonObject, "1", props);
        String allFullCutGoods = SuitableViewUtil.getAllFullCutGoods(reqRuleParam, searchParams, jsonObject);

        retrunValue = SuitableViewUtil.getRequestData(allFullCutGoods);

        return retrunValue;
    }
}
