/*
 * Title bar that WebTitleFactory picks for recharge pages. A non-empty title from the opening JSON
 * params wins over any title the page reports later. Once the page supplies evaluate JSON, the
 * more button shows its deployName. Tapping it then hands that same JSON to ResourceJumpComponent
 * through CC instead of posting GoHomeEvent.
 */
package com.yk.webcontent.title;

import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值页的标题栏：标题用打开页面时给的 title；网页设置的资讯（evaluate）显示在右侧，点击按资源位跳转
 */
public class RechargeTitle extends WebTitle {

    private String fixedTitle;
    private String evaluate;

    /**
     * 打开页面的参数
     */
    public void setAction(String params) {
        try {
            // If params is not JSON, fixedTitle keeps its earlier value and page titles still go
            // through; a missing title key gives an empty string.
            fixedTitle = new JSONObject(params).optString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(fixedTitle)) {
            super.setTitle(fixedTitle);
        }
    }

    /**
     * 网页设置的资讯（deployName 和资源位跳转的参数）
     */
    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
        // Before createTitle has run there is no tvMore: evaluate is still kept for clicks, but
        // the label is not set.
        if (tvMore == null) {
            return;
        }
        try {
            tvMore.setText(new JSONObject(evaluate).optString("deployName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(String title) {
        // A null or empty fixedTitle lets page titles through; any other value drops them.
        if (TextUtils.isEmpty(fixedTitle)) {
            super.setTitle(title);
        }
    }

    @Override
    protected void onMoreClick(View view) {
        // With no evaluate, the tap falls back to posting GoHomeEvent.
        if (TextUtils.isEmpty(evaluate)) {
            super.onMoreClick(view);
            return;
        }
        try {
            CC.obtainBuilder("ResourceJumpComponent").setContext(view.getContext())
                    .setActionName("resourceJump").setParams(new JSONObject(evaluate)).build().callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
