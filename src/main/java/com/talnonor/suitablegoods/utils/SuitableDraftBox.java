/*
 * Stores the page's search conditions as one Gson JSON string in a private preferences file.
 * Separate parts of the page can then read the same conditions back, each as a fresh object.
 */
package com.talnonor.suitablegoods.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talnonor.suitablegoods.bean.SuitableReqSearchBean;

/**
 * 草稿箱：保存当前页面的搜索条件（关键字、分类、品牌、排序、筛选），各加载器按它请求商品
 */
public class SuitableDraftBox {

    private static final String SP_NAME = "suitable_draft_box";
    private static final String KEY_SEARCH_INFO = "search_info";

    private final SharedPreferences mPreferences;

    public SuitableDraftBox(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前的搜索条件，还没有时为一份空条件
     */
    public SuitableReqSearchBean getCreateSearchInfo() {
        // An empty or missing string makes Gson return null, which becomes a fresh empty bean, so
        // callers never get null.
        SuitableReqSearchBean bean = new Gson().fromJson(mPreferences.getString(KEY_SEARCH_INFO, ""), SuitableReqSearchBean.class);
        return bean == null ? new SuitableReqSearchBean() : bean;
    }

    public void putCreateSearchInfo(SuitableReqSearchBean searchBean) {
        // A null bean is stored as an empty string, which reads back as an empty bean. commit
        // writes synchronously, so a read straight afterwards sees the new value.
        mPreferences.edit().putString(KEY_SEARCH_INFO, searchBean == null ? "" : new Gson().toJson(searchBean)).commit();
    }
}
