/*
 * Loads a further page of an activity's goods. The constructor registers, under the given
 * preloader id, a listener for the SuitableParamsDataLoader result and stores each non-null
 * SuitableParsBean it receives. loadData returns an empty SuitableProductList until a bean has
 * arrived. After that it posts to QUERY_GOODBY_ACTIVITY with a body built from three sources: the
 * bean's rule, the search criteria saved in SuitableDraftBox, and mPageNo. So the params loader
 * must deliver before loadData runs, or the page comes back empty.
 */
package com.talnonor.suitablegoods.dataloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.billy.android.preloader.interfaces.GroupedDataLoader;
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

/**
 * --上拉加载更多商品
 */
public class SuitableLoadMoreGoodsDataLoader implements GroupedDataLoader<SuitableProductList> {

    /**
     * Preloader id whose group must also contain the SuitableParamsDataLoader this loader listens
     * to.
     */
    public int mKey;//拼接数据的key

    /**
     * Kept weakly; SuitableDraftBox receives mContext.get(), which is null once the context has
     * been collected.
     */
    private WeakReference<Context> mContext;

    /**
     * Sent unchanged as the page argument of getSearchParams, while SuitableSearchGoodsDataLoader
     * always sends "1".
     */
    public String mPageNo;//页码

    public SuitableParsBean mParsBean;

    public static final String KEY_IN_SUITABLE_LOADER_MORE_GOODS = "SuitableLoadMoreGoodsDataLoader";

    public SuitableLoadMoreGoodsDataLoader(int key,Context context, String pageNo) {
        mPageNo = pageNo;
        mKey = key;
        mContext = new WeakReference<>(context);

        PreLoader.listenData(mKey, new GroupedDataListener<SuitableParsBean>() {
            @Override
            public void onDataArrived(SuitableParsBean parsBean) {
                // A null delivery is ignored, so an earlier bean, if any, stays in use.
                if (parsBean != null) {
                    mParsBean = parsBean;
                }
            }

            @Override
            public String keyInGroup() {
                return SuitableParamsDataLoader.KEY_IN_SUITABLE_PARAMS;
            }
        });
    }

    @Override
    public SuitableProductList loadData() {

        if (mParsBean == null) {
            // An empty list instead of null, so callers always get an object before the parameters
            // are known.
            return new SuitableProductList();
        }

        return SuitableNetUtil.transform(SuitableConstant.QUERY_GOODBY_ACTIVITY, getParams(mParsBean), SuitableProductList.class);
    }

    @Override
    public String keyInGroup() {
        return KEY_IN_SUITABLE_LOADER_MORE_GOODS;
    }

    private String getParams(SuitableParsBean parsBean) {
        if (parsBean == null || TextUtils.isEmpty(parsBean.type)) {
            return "";
        }
        String retrunValue;
        String state = SuitableViewUtil.getAllState(parsBean.type);
        String reqRuleParam = SuitableViewUtil.getReqRuleParam(state, parsBean.ruleId);
        // Only an empty rule parameter stops the build here; the state result is passed on without
        // its own check.
        if (TextUtils.isEmpty(reqRuleParam)) {
            return "";
        }

        SuitableDraftBox suitableDraftBox = new SuitableDraftBox(mContext.get());
        SuitableReqSearchBean searchBean = suitableDraftBox.getCreateSearchInfo();
        JSONObject jsonObject = new JSONObject();
        JSONObject props = new JSONObject();
        // Without saved criteria, jsonObject and props both stay empty objects and only the rule
        // and page information shape the request.
        if (searchBean != null) {
            try {
                // remove acts on a fresh object, so absent criteria are simply left out, while
                // sorTye and sorCol fall back to "0" and "defSort".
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

                // props starts from the attribute JSON text and gains displayBrandSid when one is
                // saved; for example, attribute {"color":"red"} with brand "12" gives
                // {"color":"red","displayBrandSid":"12"}. If attribute text is malformed,
                // JSONException skips the rest of the try block.
                if (!TextUtils.isEmpty(searchBean.attribute) && !TextUtils.isEmpty(searchBean.displayBrandSid)) {
                    props = new JSONObject(searchBean.attribute);
                    props.put("displayBrandSid", searchBean.displayBrandSid);
                } else if (!TextUtils.isEmpty(searchBean.attribute) && TextUtils.isEmpty(searchBean.displayBrandSid)) {
                    props = new JSONObject(searchBean.attribute);
                } else if (TextUtils.isEmpty(searchBean.attribute) && !TextUtils.isEmpty(searchBean.displayBrandSid)) {
                    props = new JSONObject();
                    props.put("displayBrandSid", searchBean.displayBrandSid);
                }
                Log.e("xp", "--LoadMore--封装参数---searchBean--" + searchBean.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("xp", "--LoadMore---jsonObject-----" + jsonObject.toString());
        if (props != null) {
            Log.e("xp", "--LoadMore---props-----" + props.toString());
        }

        // mPageNo is the only input here that differs from the first-page loader's request.
        JSONObject searchParams = SuitableViewUtil.getSearchParams(jsonObject, mPageNo, props);
        String allFullCutGoods = SuitableViewUtil.getAllFullCutGoods(reqRuleParam, searchParams, jsonObject);

        // The combined rule, search and page object is wrapped by getRequestData into the body
        // that loadData sends.
        retrunValue = SuitableViewUtil.getRequestData(allFullCutGoods);

        return retrunValue;
    }

}
