/*
 * Hands an already-fetched SuitableProductList to a preloader group under its own key, and
 * loadData returns it unchanged. Two private helpers work on the same list. getParame builds a
 * JSON request body from the first bean of each row. getProductList takes a reply whose result
 * maps goodsId to promotion data and writes the rule type and description back onto those same
 * first beans. Both helpers read mProductList.resultInfo.pageModel.rows, so they expect that chain
 * to be filled.
 */
package com.talnonor.suitablegoods.dataloader;

import android.text.TextUtils;

import com.billy.android.preloader.interfaces.GroupedDataLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnonor.suitablegoods.bean.SuitableLabelBean;
import com.talnonor.suitablegoods.bean.SuitableLabelPricleBean;
import com.talnonor.suitablegoods.bean.SuitableProductList;
import com.talnonor.suitablegoods.bean.SuitableRowsBean;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuitableGoodsPrcieDataLoader implements GroupedDataLoader<SuitableProductList> {

    /**
     * The helpers change the beans inside this list in place rather than copying it.
     */
    private SuitableProductList mProductList;

    public static final String KEY_IN_SUITABLE_SEARCH_GOODS_PRCIE = "SuitableGoodsPrcieDataLoader";

    public SuitableGoodsPrcieDataLoader(SuitableProductList productList) {

        mProductList = productList;

    }

    @Override
    public SuitableProductList loadData() {
        return mProductList;
    }

    @Override
    public String keyInGroup() {
        return KEY_IN_SUITABLE_SEARCH_GOODS_PRCIE;
    }

    //goodsPrcie 接口参数封装
    private String getParame() {
        // Only the list and resultInfo are null-checked; pageModel is dereferenced directly, so a
        // caller must supply it.
        if (mProductList == null || mProductList.resultInfo == null) {
            return null;
        }
        List<List<SuitableRowsBean>> rows = mProductList.resultInfo.pageModel.rows;
        if (rows == null || rows.size() == 0) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        if (rows != null && rows.size() > 0) {
            try {

                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < rows.size(); i++) {
                    // Only the first bean of each row is sent, so every inner row list needs at
                    // least one element or get(0) throws.
                    SuitableRowsBean rowsBean = rows.get(i).get(0); //每个item的数据只要rowsBean[0]
                    JSONObject jsonObject1 = new JSONObject();
                    // Missing ids are sent as "-1" rather than left out, so every entry carries
                    // all six keys. Several are renamed on the way: comSid becomes buid, goodsId
                    // becomes goodsDetSid, infoStoreSid becomes shopid, and supplierSid becomes
                    // supplySid.
                    if (!TextUtils.isEmpty(rowsBean.brandSid)) {
                        jsonObject1.put("brandSid", rowsBean.brandSid);
                    } else {
                        jsonObject1.put("brandSid", "-1");
                    }
                    if (!TextUtils.isEmpty(rowsBean.comSid)) {
                        jsonObject1.put("buid", rowsBean.comSid);
                    } else {
                        jsonObject1.put("buid", "-1");
                    }
                    if (!TextUtils.isEmpty(rowsBean.categoryid)) {
                        jsonObject1.put("categoryid", rowsBean.categoryid);
                    } else {
                        jsonObject1.put("categoryid", "-1");
                    }
                    if (!TextUtils.isEmpty(rowsBean.goodsId)) {
                        jsonObject1.put("goodsDetSid", rowsBean.goodsId);
                    } else {
                        jsonObject1.put("goodsDetSid", "-1");
                    }
                    if (!TextUtils.isEmpty(rowsBean.infoStoreSid)) {
                        jsonObject1.put("shopid", rowsBean.infoStoreSid);
                    } else {
                        jsonObject1.put("shopid", "-1");
                    }

                    if (!TextUtils.isEmpty(rowsBean.supplierSid)) {
                        jsonObject1.put("supplySid", rowsBean.supplierSid);
                    } else {
                        jsonObject1.put("supplySid", "-1");
                    }

                    jsonArray.put(jsonObject1);
                }
                // The top-level fields are fixed literals; the two flags are the string "true",
                // not JSON booleans.
                jsonObject.put("memberid", "-1");
                jsonObject.put("list", jsonArray);
                jsonObject.put("sysid", "1103");
                jsonObject.put("channelid", "1");
                jsonObject.put("promotionType", "true");
                jsonObject.put("stockType", "true");

            } catch (JSONException e) {

                // After a JSONException the partly filled object is still serialized and returned,
                // possibly without the list.
                e.printStackTrace();
            }


        }

        return jsonObject.toString();
    }

    /**
     * 解析结果，把 result 中每个商品的促销信息写回对应的商品
     */
    private SuitableProductList getProductList(String jsonValue) {
        // Returns null for empty input or a reply without result; otherwise it returns the same
        // mProductList instance, updated.
        if (TextUtils.isEmpty(jsonValue)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            if (!jsonObject.has("result")) {
                return null;
            }

            String js = jsonObject.get("result").toString();
            Gson gson = new Gson();
            // Gson reads result into a generic map keyed by goodsId, with each value held as
            // nested maps.
            Map<String, Object> map = gson.fromJson(js, new TypeToken<Map<String, Object>>() {
            }.getType());

            List<List<SuitableRowsBean>> rows = mProductList.resultInfo.pageModel.rows;

            for (int i = 0; i < rows.size(); i++) {
                String goodsId = rows.get(i).get(0).goodsId;
                // Goods that have no entry in the map keep their current ruleType and popDes.
                if (map.containsKey(goodsId)) {
                    Object object = map.get(goodsId);
                    //解析数据
                    String json = new Gson().toJson(object);
                    SuitableLabelPricleBean labelPricleBean = new Gson().fromJson(json, SuitableLabelPricleBean.class);
                    List<SuitableLabelBean> blogs = labelPricleBean.promotion;



                    if (blogs != null && blogs.size() > 0) {
                        // Each pass overwrites the same two fields, so with promotions [A, B] the
                        // row ends with B's ruletype and popDes.
                        for (int j = 0; j < blogs.size(); j++) {
                            rows.get(i).get(0).ruleType = String.valueOf(blogs.get(j).ruletype);
                            rows.get(i).get(0).popDes = blogs.get(j).popDes;
                        }
                    }
                }
            }


        } catch (JSONException e) {
            // A parse failure is only logged; the list is returned with whatever rows were updated
            // before the exception.
            e.printStackTrace();
        }
        return mProductList;
    }
}
