/*
 * Builds the JSON strings and objects that open the suitable-goods screen and feed its search and
 * cart requests, maps promotion type codes onto one set of values, and offers small view helpers
 * for screen size, list height and a press animation. The openShowGoodsList and openSuitableInfo
 * methods read items from a CC call into a JSON string and hand it to openActivity, which passes
 * it to the activity as its "param" extra. getAllState turns aliases into canonical type values,
 * and whetherExist, the is…State checks, getReqRuleParam and getCollarMsg compare against those
 * canonical values. Search bodies are built by getSearchParam from a page model from
 * getPaginationParam and filter values read through getTagparams. No state is shared: each call
 * builds new objects.
 */
package com.talnonor.suitablegoods.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnonor.suitablegoods.activity.SuitableGoodsActivity;
import com.talnonor.suitablegoods.bean.SuitableRowsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SuitableViewUtil {

    /**
     * A null or empty params string shows a toast and returns without starting anything. Otherwise
     * the string goes unchanged into the "param" extra.
     */
    public static void openActivity(Context context, String params) {
        if (TextUtils.isEmpty(params)) {
            BLToast.showToast(context, "参数不能为空");
            return;
        }

        Intent intent = new Intent(context, SuitableGoodsActivity.class);
        intent.putExtra("param", params);
        // Android refuses to start an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK. Only an Application instance gets the flag here.
        if (context instanceof Application) {
            //如果是Application需要加此句代码
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Feeds the JSON built by getShowGoodsParams into openActivity. The JSON is never empty text,
     * so the empty-params toast can't fire on this path.
     */
    public static void openShowGoodsList(CC cc) {
        openActivity(cc.getContext(), getShowGoodsParams(cc));
    }

    /**
     * Renames the CC items on the way in: ruleNo becomes ruleId, activityMessage becomes des and
     * effectiveTime becomes time. Each missing item defaults to "". type is always "coupon" and no
     * activityId is written.
     */
    public static String getShowGoodsParams(CC cc) {
        JSONObject params = new JSONObject();
        try {
            params.put("ruleId", cc.getParamItem("ruleNo", ""));
            params.put("type", "coupon");
            params.put("des", cc.getParamItem("activityMessage", ""));
            params.put("time", cc.getParamItem("effectiveTime", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    public static void openSuitableInfo(CC cc) {
        String params = getJSONParams(cc);
        openActivity(cc.getContext(), params);
    }

    /**
     * Copies five CC items under the same key names, each defaulting to "". type is taken as given
     * and is not normalized through getAllState.
     */
    private static String getJSONParams(CC cc) {
        JSONObject params = new JSONObject();
        try {
            params.put("activityId", cc.getParamItem("activityId", ""));
            params.put("ruleId", cc.getParamItem("ruleId", ""));
            params.put("des", cc.getParamItem("des", ""));
            params.put("time", cc.getParamItem("time", ""));
            params.put("type", cc.getParamItem("type", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /**
     * Returns a fixed JSON string with activityId, ruleId, type "xy" and des. It carries no time
     * key.
     */
    public static String getParamsOne() {
        JSONObject params = new JSONObject();
        try {
            params.put("activityId", "47247");
            params.put("ruleId", "47247");
            params.put("type", "xy");
            params.put("des", "99元任选3件");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /**
     * Folds aliases into one canonical value. "1" gives "cut", "send" gives "gift", "youhuiquan"
     * gives "coupon", "4" gives "foldback", "7" gives "xy" and "2" gives "zhekou". "12" passes
     * through, and any other input, null included, gives null. The matches are exact and
     * case-sensitive.
     */
    public static String getAllState(String str) {
        String type;
        if (TextUtils.equals(str, "cut") || TextUtils.equals(str, "1")) {
            type = "cut";
        } else if (TextUtils.equals(str, "send") || TextUtils.equals(str, "gift")) {
            type = "gift";
        } else if (TextUtils.equals(str, "coupon") || TextUtils.equals(str, "youhuiquan")) {
            type = "coupon";
        } else if (TextUtils.equals(str, "foldback") || TextUtils.equals(str, "4")) {
            type = "foldback";
        } else if (TextUtils.equals(str, "xy") || TextUtils.equals(str, "7")) {
            type = "xy";
        } else if (TextUtils.equals(str, "zhekou") || TextUtils.equals(str, "2")) {
            type = "zhekou";
        } else if (TextUtils.equals(str, "12")) {
            type = "12";
        } else {
            type = null;
        }
        return type;
    }

    /**
     *        coupon,
     *         gift,
     *         cut,
     *         foldback,
     *         xy,
     *         zhekou,
     *         12
     */
    public static boolean whetherExist(String str) {
        // Returns true only for cut, foldback, xy, zhekou and 12. coupon and gift give false, as
        // do empty and unknown values. An alias such as "1" also gives false, so pass values
        // through getAllState first.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (TextUtils.equals(str, "coupon")) {
            return false;
        } else if (TextUtils.equals(str, "gift")) {
            return false;
        } else if (TextUtils.equals(str, "cut")) {
            return true;
        } else if (TextUtils.equals(str, "foldback")) {
            return true;
        } else if (TextUtils.equals(str, "xy")) {
            return true;
        } else if (TextUtils.equals(str, "zhekou")) {
            return true;
        } else if (TextUtils.equals(str, "12")) {
            return true;
        }
        return false;
    }

    /**
     * This check and the four below are exact, case-sensitive matches on one canonical value. null
     * never matches, because the compared literal is non-null.
     */
    public static boolean isCoupon(String str) {
        if (TextUtils.equals(str, "coupon")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isfoldbackState(String str) {
        if (TextUtils.equals(str, "foldback")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isXYState(String str) {
        if (TextUtils.equals(str, "xy")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDiscountState(String str) {
        if (TextUtils.equals(str, "zhekou")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isBuyeductionState(String str) {
        if (TextUtils.equals(str, "12")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * "coupon" gets the prefix "PCT_" and the other six canonical types get "PRN_". For example,
     * ("xy", "47247") gives "PRN_47247". An unknown type gives null, and a null ruleNo becomes the
     * text "PRN_null" through string concatenation.
     */
    public static String getReqRuleParam(String str, String ruleNo) {
        if (TextUtils.equals(str, "coupon")) {
            return "PCT_" + ruleNo;
        } else if (TextUtils.equals(str, "gift")) {
            return "PRN_" + ruleNo;
        } else if (TextUtils.equals(str, "cut")) {
            return "PRN_" + ruleNo;
        } else if (TextUtils.equals(str, "foldback")) {
            return "PRN_" + ruleNo;
        } else if (TextUtils.equals(str, "xy")) {
            return "PRN_"+ ruleNo;
        } else if (TextUtils.equals(str, "zhekou")) {
            return "PRN_" + ruleNo;
        } else if (TextUtils.equals(str, "12")) {
            return "PRN_" + ruleNo;
        } else {
            return null;
        }
    }

    /**
     * Always writes k and c as empty strings and isColl as "1", with a searchInfo whose sort
     * fields are empty. getAllFullCutGoods differs: it leaves out k and c when they are empty.
     * org.json drops a key that is put with a null value, so a null rule leaves no ruleNo key.
     */
    public static String getFilterCategoryPar(String rule) {
        JSONObject searchInfo = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            searchInfo.put("sorCol", "");//用于排序，目前为空
            searchInfo.put("sorTye", "");//用于排序，目前为空

            params.put("searchInfo", searchInfo);
            params.put("channelSid", "1");//渠道
            params.put("k", "");
            params.put("isColl", "1");//是否合并子品，1合并0不合并
            params.put("c", "");
            params.put("ruleNo", rule);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /**
     * 构建满足搜索产品接口的参数
     *
     * @param filter 用于排序以及条件过滤
     * @param pageNo 分页数据，传过来就可以
     */
    public static JSONObject getSearchParam(JSONObject filter, String pageNo) {
        //组装参数
        JSONObject pageModel = getPaginationParam(pageNo);
        // Passes props as null, so the result never has a "props" key.
        return getSearchParam(pageModel, null, filter);
    }

    /**
     * Each filter key is copied only when getTagparams returns a non-empty string, and values are
     * stored as strings, so a numeric 1 becomes "1". For example, the filter
     * {"sorCol":"price","isava":""} yields sorCol "price" and no isava. A null filter leaves only
     * pageModel, promotionFlag and any props.
     */
    public static JSONObject getSearchParam(JSONObject pageModel, JSONObject props, JSONObject filter) {
        JSONObject params = new JSONObject();
        try {
            //分页参数
            params.put("pageModel", pageModel);
            // promotionFlag is "0" on every search body built here.
            params.put("promotionFlag", "0");
            //筛选条件参数
            if (props != null) {
                params.put("props", props);
            }
            //排序条件参数
            String sorCol = getTagparams(filter, "sorCol");
            if (!TextUtils.isEmpty(sorCol)) {
                params.put("sorCol", sorCol);
            }
            String sorTye = getTagparams(filter, "sorTye");
            if (!TextUtils.isEmpty(sorTye)) {
                params.put("sorTye", sorTye);
            }
            //物流类型
            String yunType = getTagparams(filter, "yunType");
            if (!TextUtils.isEmpty(yunType)) {
                params.put("yunType", yunType);
            }
            //商品类型
            String goodsType = getTagparams(filter, "goodsType");
            if (!TextUtils.isEmpty(goodsType)) {
                params.put("goodsType", goodsType);
            }
            //有货无货
            String isava = getTagparams(filter, "isava");
            if (!TextUtils.isEmpty(isava)) {
                params.put("isava", isava);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * pageSize is fixed at the integer 20, while pageNo is stored as the string it arrives as. A
     * null pageNo removes the key.
     */
    public static JSONObject getPaginationParam(String pageNo) {
        //分页参数
        JSONObject pageParams = new JSONObject();
        try {
            pageParams.put("pageSize", 20);
            pageParams.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pageParams;
    }

    /**
     * Returns "" for a null filter or an absent tag, and otherwise the value's toString(). A JSON
     * null value therefore comes back as the text "null", which counts as non-empty in the
     * callers' isEmpty checks.
     */
    public static String getTagparams(JSONObject filter, String tag) {
        if (filter == null) {
            return "";
        }
        String str = "";
        try {
            if (filter.has(tag)) {
                str = filter.get(tag).toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same as the two-argument getSearchParam, but it also passes props through. Note the argument
     * order: filter, pageNo, props.
     */
    public static JSONObject getSearchParams(JSONObject filter, String pageNo, JSONObject props) {
        JSONObject pageModel = getPaginationParam(pageNo);
        return getSearchParam(pageModel, props, filter);
    }

    /**
     * "整单满减，满折，满赠，满返"跳转"查看全部商品、查看赠品"列表入参
     */
    public static String getAllFullCutGoods(String ruleNo, JSONObject searchInfo, JSONObject filter) {
        JSONObject params = new JSONObject();
        try {
            params.put("searchInfo", searchInfo);
            params.put("channelSid", "1");
            params.put("ruleNo", ruleNo);

            //筛选条件参数c、k
            String c = getTagparams(filter, "c");
            if (!TextUtils.isEmpty(c)) {
                params.put("c", c);
            }
            String k = getTagparams(filter, "k");
            if (!TextUtils.isEmpty(k)) {
                params.put("k", k);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return params.toString();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getRequestData(String params) {
        //time
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = sdf.format(new Date());
        JsonObject body = new JsonObject();
        body.addProperty("clientIp", "127.0.0.1");// 客户端IP
        body.addProperty("systemNo", "06");//系统代码
        body.addProperty("clientRequestTime", format);//客户端请求时间
        // params is added as a JSON string property, so a JSON text passed in comes out escaped
        // inside a string, not as a nested object.
        body.addProperty("requestData", params);

        return new Gson().toJson(body);
    }

    /**
     * 获取屏幕宽 单位px
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Reads metrics from the default display through the application context, so any Context
        // works. A new DisplayMetrics is filled on each call.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕高 单位px
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Inflates every item through getView with no recycled view, measures it with UNSPECIFIED
     * specs and adds up the heights. The divider height is then added once between each pair of
     * items. For example, 3 items of 100px with a 2px divider give 300 + 2×2 = 304. A null adapter
     * gives 0.
     */
    public static int getListHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        // Math.max keeps an empty adapter at 0 rather than subtracting one divider height.
        int height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        return height;
    }

    /**
     * Returns a bracketed label for each of the seven canonical types, and "" for empty or unknown
     * input. It accepts the same set as whetherExist plus coupon and gift.
     */
    public static String getCollarMsg(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        if (TextUtils.equals(message, "coupon")) {
            return "[优惠券]";
        } else if (TextUtils.equals(message, "gift")) {
            return "[满赠]";
        } else if (TextUtils.equals(message, "cut")) {
            return "[满减]";
        } else if (TextUtils.equals(message, "foldback")) {
            return "[满返]";
        } else if (TextUtils.equals(message, "xy")) {
            return "[N元任选]";
        } else if (TextUtils.equals(message, "zhekou")) {
            return "[折扣]";
        } else if (TextUtils.equals(message, "12")) {
            return "[买立减]";
        }
        return "";
    }

    /**
     * 按钮放大，结束后恢复原大小
     */
    public static void startAnimatorView(final View view) {
        // ofFloat with a single value animates from the view's current scale, so a second tap in
        // mid-animation grows from wherever the scale is. Both axes run together over 250 ms.
        AnimatorSet s = new AnimatorSet();
        s.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.2f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.2f)
        );
        s.setDuration(250).start();

        s.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel too, so the shrink back to 1.0 also
                // runs when the grow animation is cancelled.
                backAnimatorView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Returns both scale axes from their current values to 1.0 over 250 ms. It adds no listener,
     * so nothing chains after it.
     */
    public static void backAnimatorView(final View view) {
        AnimatorSet s = new AnimatorSet();
        s.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f)
        );
        s.setDuration(250).start();
    }

    /**
     * 参数封装
     */
    public static String requestShopCartPar(SuitableRowsBean bean) {
        // Builds one goods entry as a map. The goods list always holds exactly this single
        // element.
        Map<String, Object> maps = new HashMap<>();
        JsonArray jsonArray = new JsonArray();

        maps.put("bl_ad", SensorsAnalysisUtil.getInstance().getWholeStationInfo());
        maps.put("goodsId", bean.goodsId);
        maps.put("goodsName", bean.productName);
        maps.put("goodsNumber", bean.goodsNum);
        maps.put("goodsPicUrl", bean.goodsImgPath);
        maps.put("originalPrice", bean.goodsPrice);
        // originalPrice takes goodsPrice and salePrice takes marketPrice. Keep this pairing when
        // changing the bean or the request.
        maps.put("salePrice", bean.marketPrice);
        maps.put("CategoryID", bean.categoryid);

        // With default Gson settings, map entries whose value is null are left out, so a null bean
        // field produces no key. HashMap gives no fixed key order in the output.
        jsonArray.add(new Gson().toJsonTree(maps));

        JsonObject body = new JsonObject();
        body.addProperty("member_token", UserInfoUtil.getMemberToken());// 会员token
        // orderSourceCode is always "1", and member_token comes from UserInfoUtil on each call.
        body.addProperty("orderSourceCode", "1");//订单来源
        body.add("goodsList", jsonArray);

        return new Gson().toJson(body);
    }
}
