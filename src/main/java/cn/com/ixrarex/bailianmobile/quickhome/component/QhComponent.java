/*
 * Serves the "quickhome" component of the CC framework by dispatching each incoming call on its
 * action name. Handlers start activities, route through QhRouter, read or clear a local history
 * file, query an API, or pass the call to callbacks registered in QhCCMananger. Most handlers send
 * their result right away with the call id and then let onCall return false. A few leave the
 * result to a network callback, a registered callback or a launched activity that receives the
 * call id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.quickhome.activity.AddCommentActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhCouponActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.YkFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.YkSpellCategoryActivity;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseApplication;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.GoodsDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.PicturesActivity;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.IUpdateHomeBasketTotalGoodsNumber;
import cn.com.ixrarex.bailianmobile.quickhome.module.QuickHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.module.TempletType;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode.ScScanCodeFragment;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhFileUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStoreInfoBeanUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class QhComponent implements IComponent {
    @Override
    public String getName() {
        // The name returned here is the one callers use to reach this component, and it never
        // changes.
        return "quickhome";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        if ("clearHistoricalGoods".equals(actionName)) {
            clearHistoricalGoods(cc);
        } else if ("getHistoricalGoods".equals(actionName)) {
            getHistoricalGoods(cc);
        } else if ("getCurrentStore".equals(actionName)) {
            getCurrentStore(cc);
        } else if ("gotoQuickHomeCategory".equals(actionName)) {
            gotoQuickHomeCategory(cc);
        } else if ("gotoQuickFavourable".equals(actionName)) {
            gotoQuickFavourable(cc);
        } else if ("init".equals(actionName)) {
            gotoInit(cc);
        } else if ("goHome".equals(actionName)) {
            gotoHome(cc);
        } else if ("getScScanCodeFragment".equals(actionName)) {//获取扫码界面的Fragment
            getForBlFragment(cc);
        } else if ("navigate".equals(actionName)) {
            return navigate(cc);
        }else if ("cartGoodsNum".equals(actionName)){
            cartGoodsNum(cc);
        }else if ("visit".equals(actionName)){
            visit(cc);
        }else if ("handleScanCodeResult".equals(actionName)){//扫码结果回调处理接口
            // The call goes to whatever callback is registered under this same action name. If
            // none is registered, false comes back and no result is sent from here.
            return QhCCMananger.handle(actionName,cc);
        } else if ("goQuickHomeCouponGoods".equals(actionName)) {
            goQuickHomeCouponGoods(cc);
        } else if ("navigateShoppingPage".equals(actionName)) {
            navigateShoppingPage(cc);
        } else if("navigateGoodsDetail".equals(actionName)) {
            navigateGoodsDetail(cc);
        } else if("navigateCommentPictrues".equals(actionName)) {
            navigateCommentPictrues(cc);
        } else if("showShareDialog".equals(actionName)) {//弹出触屏分享dialog界面接口
            return QhCCMananger.handle(actionName,cc);
        } else if("expireIn".equals(actionName)) {
            expireIn(cc);
        } else if("navigateAddComment".equals(actionName)){
            navigateAddComment(cc);
        } else if("couponCenter".equals(actionName)){
            navigateCoupon(cc,0);
        } else if("myCoupon".equals(actionName)){
            navigateCoupon(cc,1);
        } else if("orderList".equals(actionName)){
            // FLAG_ACTIVITY_NEW_TASK is not added, unlike in navigateSearch, so the caller's
            // context is expected to be an Activity.
            Intent intent = new Intent(cc.getContext(), QhHomeOrderActivity.class);
            cc.getContext().startActivity(intent);
            CC.sendCCResult(cc.getCallId(),CCResult.success());
        } else if("queryIsAddCart".equals(actionName)) {
            // The result is sent from the network callback in queryIsAddCart, so true is returned.
            queryIsAddCart(cc);
            return true;
        } else if("goHome".equals(actionName)) {//打开QUICKHOME_HOME
            Intent intent = new Intent(cc.getContext(), MainActivity.class);
            intent.putExtra("tab_index", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cc.getContext().startActivity(intent);
        }else if("goCategory".equals(actionName)){//打开QUICKHOME_CATEGORY
            // categoryId defaults to an empty string, so the extra is set even when params or the
            // key are missing.
            String categoryId = "";
            JSONObject jsonObject = cc.getParams();
            if (jsonObject != null){
                if (jsonObject.has("categoryId")){
                    try {
                        categoryId = jsonObject.getString("categoryId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            Intent intent = new Intent(cc.getContext(), MainActivity.class);
            // Tab index 1 is used here, while the goMine branch uses 3. FLAG_ACTIVITY_CLEAR_TOP
            // finishes any activities above an existing MainActivity instead of stacking a second
            // copy.
            intent.putExtra("tab_index", 1);
            intent.putExtra("categoryId", categoryId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cc.getContext().startActivity(intent);
            CC.sendCCResult(cc.getCallId(),CCResult.success());
        }else if("goMine".equals(actionName)){//打开QUICKHOME_MINE
            Intent intent = new Intent(cc.getContext(), MainActivity.class);
            intent.putExtra("tab_index", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cc.getContext().startActivity(intent);
            CC.sendCCResult(cc.getCallId(),CCResult.success());
        } else if(TextUtils.equals("search", actionName)) {
            navigateSearch(cc);
        } else if("location".equals(actionName)){
            Intent intent = new Intent(cc.getContext(), QhSelectAddressActivity.class);
            // The call id goes to the address activity as "ccId", which lets that activity send
            // the result itself. That is why this branch returns true and sends nothing here.
            intent.putExtra("ccId",cc.getCallId());
            cc.getContext().startActivity(intent);
            return true;
        }else if ("addressList".equals(actionName)){//地址列表
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("showSelectView",false);
            // The context is cast to Activity without a check, so callers must pass an Activity.
            QhRouter.navigate((Activity) cc.getContext(), "map_qh_address_list",jsonObject.toString());
            CC.sendCCResult(cc.getCallId(),CCResult.success());
        }else if ("searchResult".equals(actionName)){//搜索结果
            // params must be non-null here. If "key" is missing, getString throws, the exception
            // is logged, and navigation still goes ahead with the JSON string "{}".
            JSONObject params = cc.getParams();
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty("key",params.getString("key"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QhRouter.navigate((Activity) cc.getContext(), "map_qh_favourable",jsonObject.toString());
            CC.sendCCResult(cc.getCallId(),CCResult.success());

        }else if ("spellCategory".equals(actionName)){
            Intent intent = new Intent(cc.getContext(), YkSpellCategoryActivity.class);
            intent.putExtra("ccId",cc.getCallId());
            cc.getContext().startActivity(intent);
            return true;
        } else if ("ykDiscountGoodsList".equals(actionName)) {//打开优惠活动列表
            Intent intent = new Intent(cc.getContext(), YkFavourableActivity.class);
            // toString is called on each of the five param items, so every one must be present.
            // The "type" item is passed on under the extra name "ruleType".
            intent.putExtra("ruleId", cc.getParamItem("ruleId").toString());
            intent.putExtra("des", cc.getParamItem("des").toString());
            intent.putExtra("activityId", cc.getParamItem("activityId").toString());
            intent.putExtra("ruleType", cc.getParamItem("type").toString());
            intent.putExtra("typeName", cc.getParamItem("typeName").toString());
            cc.getContext().startActivity(intent);
            CC.sendCCResult(cc.getCallId(),CCResult.success());
        } else if ("commodity".equals(actionName)) {
            // 跳转适用商品列表
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("couponTemplateId", cc.getParamItem("couponTemplateId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This uses the same route and the same couponTemplateId key as
            // goQuickHomeCouponGoods, but the store is not saved first.
            QhRouter.navigate((Activity) cc.getContext(), "/qh/coupongoods", jsonObject.toString());
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }

        // This is reached by each branch without its own return, including any action name that no
        // branch matches; nothing is sent for an unmatched name.
        return false;
    }

    /**
     * The params object is passed as its JSON text under "params". A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK for startActivity to work. overridePendingTransition(0, 0) turns off
     * the opening animation, and it only runs when the launcher is an Activity.
     */
    private void navigateSearch(CC cc) {
        JSONObject params = cc.getParams();
        Context context = cc.getContext();
        Intent intent = new Intent(context, QhSearchActivity.class);
        if (params != null) {
            intent.putExtra("params", params.toString());
        }
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (isActivity) {
            ((Activity)context).overridePendingTransition(0,0);
        }
        CC.sendCCResult(cc.getCallId(),CCResult.success());
    }

    /**
     * targetFragment is 0 for couponCenter and 1 for myCoupon. It is wrapped as the JSON text
     * {"targetFragment":0} or {"targetFragment":1} and passed in the "jsonBody" extra.
     */
    private void navigateCoupon(CC cc,int targetFragment){
        Intent intent = new Intent(cc.getContext(), QhCouponActivity.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("targetFragment",targetFragment);
        intent.putExtra("jsonBody",jsonObject.toString());
        cc.getContext().startActivity(intent);
        CC.sendCCResult(cc.getCallId(),CCResult.success());
    }

    /**
     * This follows the same launch pattern as navigateGoodsDetail and navigateCommentPictrues:
     * params go in as JSON text, and FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context.
     */
    private void navigateAddComment(CC cc) {
        JSONObject params = cc.getParams();
        Context context = cc.getContext();
        Intent intent = new Intent(context, AddCommentActivity.class);
        if (params != null) {
            intent.putExtra("params", params.toString());
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(),CCResult.success());
    }

    private void expireIn(CC cc) {
        // Stored user info is cleared by setting it to null.
        QhAppContext.setQhUserInfo(null);
    }

    /**
     * This opens the picture screen with the caller's params as JSON text under "params".
     */
    private void navigateCommentPictrues(CC cc) {
        JSONObject params = cc.getParams();
        Context context = cc.getContext();
        Intent intent = new Intent(context, PicturesActivity.class);
        if (params != null) {
            intent.putExtra("params", params.toString());
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(),CCResult.success());
    }

    /**
     * This opens goods detail with the caller's params as JSON text under "params".
     */
    private void navigateGoodsDetail(CC cc) {
        JSONObject params = cc.getParams();
        Context context = cc.getContext();
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        if (params != null) {
            intent.putExtra("params", params.toString());
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(),CCResult.success());
    }

    private void navigateShoppingPage(CC cc) {
        // The screen opens only from an Activity context, but success is sent in either case.
        // Inside the branch params must be non-null. optString gives an empty string for any of
        // the five keys that is missing.
        if(cc.getContext() instanceof Activity) {
            QhHandleMainCompnentHelper.getUserInfoFromMComponent();
            Context context = cc.getContext();
            Intent intent = new Intent(context, QuickHomeActivity.class);
            JSONObject params = cc.getParams();
            String storeCode = params.optString("storeCode");
            String storeType = params.optString("storeType");
            String address = params.optString("address");
            String latitude = params.optString("latitude");
            String longitude = params.optString("longitude");
            intent.putExtra("storeCode", storeCode);
            intent.putExtra("storeType", storeType);
            intent.putExtra("address", address);
            intent.putExtra("latitude",latitude);
            intent.putExtra("longitude",longitude);
            // templet_type tells QuickHomeActivity to use the ShoppingPage template.
            intent.putExtra("templet_type", TempletType.ShoppingPage.getType());
            context.startActivity(intent);
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void goQuickHomeCouponGoods(CC cc) {
        JSONObject params = cc.getParams();
        // isNull is true both when "store" is missing and when it holds JSON null. Either case
        // ends the call with an error before anything else runs. params itself must be non-null.
        if (params.isNull("store")) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("store is null"));
            return;
        }
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        // When "store" holds an object, optString returns that object's JSON text. Gson turns the
        // text into a YkStoreEntity, which is saved before navigation so the coupon goods screen
        // finds the store.
        YkStoreUtil.saveStore(new Gson().fromJson(params.optString("store"), YkStoreEntity.class));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("couponTemplateId", params.optString("couponTemplateId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Context context = cc.getContext();
        if (context != null && context instanceof Activity) {
            QhRouter.navigate((Activity) context, "/qh/coupongoods", jsonObject.toString());
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void visit(CC cc){
        // A "visit" call behaves exactly like an "init"-free "goHome" call and sends the same
        // success result.
        gotoHome(cc);
    }

    private void cartGoodsNum(CC cc){
        try {
            JSONObject jsonObject = cc.getParams();
            if (jsonObject != null) {
                // optInt defaults to 0 and startAnim defaults to false. The count is applied only
                // when the calling context implements IUpdateHomeBasketTotalGoodsNumber. Any
                // exception is logged, and success is still sent.
                int totalGoodsNum = jsonObject.optInt("totalGoodsNumber");
                boolean startAnim = jsonObject.optBoolean("startAnim",false);
                if (cc.getContext() instanceof IUpdateHomeBasketTotalGoodsNumber) {
                    ((IUpdateHomeBasketTotalGoodsNumber) cc.getContext()).updateBasketTotalGoodsNumber(totalGoodsNum,startAnim);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
    }

    /**
     * This reads "path" and "param" and adjusts param for three paths before routing. For "/home",
     * an empty "param" falls back to the "params" key and is then wrapped with tab 0. For
     * "/goodsDetail", {"id":"1"} gains "from":"cart"; text that is not JSON is passed on
     * unchanged. For "/sc/orderList", a logged-out user gets an error. Every path returns false.
     */
    private boolean navigate(CC cc){
        try {
            JSONObject cc_params_json = cc.getParams();
            if (cc_params_json != null) {
                String path = cc_params_json.optString("path");
                String params = cc_params_json.optString("param");
                Context activity = cc.getContext();
                // Without an Activity there is nothing to navigate from, so an error is sent and
                // the method returns before any path is handled.
                if (activity==null||!(activity instanceof Activity)){
                    CC.sendCCResult(cc.getCallId(),CCResult.error("activity为空"));
                    return false;
                }
                if ("/home".equals(path)){
                    QhToQuickHomeParams.Builder quickHomeParamsBuilder = new QhToQuickHomeParams.Builder();
                    if (TextUtils.isEmpty(params)){
                        params = cc_params_json.optString("params");
                    }
                    params = quickHomeParamsBuilder.specifyTab(0, params).buildJson();
                }else if ("/goodsDetail".equals(path)){
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        jsonObject.put("from","cart");
                        params = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if("/sc/orderList".equals(path)) {
                    // User info is fetched first so the login check below sees the current state.
                    QhHandleMainCompnentHelper.getUserInfoFromMComponent();
                    if(!YKUserInfoUtil.isLogin()) {
                        CC.sendCCResult(cc.getCallId(),CCResult.error("用户未登录"));
                        return false;
                    }
                }
                QhRouter.navigate((Activity) activity,path,params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is also sent when params are null, in which case no navigation happens, and
        // after a caught exception.
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
        return false;
    }

    /**
     * 给外部提供可用的Fragment实例
     */
    private void getForBlFragment(CC cc) {
        // onCall only sends "getScScanCodeFragment" here, so a new fragment is always created. Any
        // other name would send success with a null fragment.
        String actionName = cc.getActionName();
        ScScanCodeFragment fragment;
        switch (actionName) {
            case "getScScanCodeFragment":
                fragment = new ScScanCodeFragment();
                break;
            default:
                fragment = null;
                break;
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success("fragment", fragment));
    }

    /**
     * The home screen opens on tab 0 with no tab data. The route is "/module" when
     * QhAppContext.isShoppingPage() is true and "/home" otherwise. Navigation happens only from an
     * Activity, but success is always sent.
     */
    private void gotoHome(CC cc) {
        QhToQuickHomeParams.Builder quickHomeParamsBuilder = new QhToQuickHomeParams.Builder();
        quickHomeParamsBuilder.specifyTab(0, null);
        if (cc.getContext() != null && cc.getContext() instanceof Activity) {
            QhRouter.navigate((Activity) cc.getContext(), QhAppContext.isShoppingPage() ?
                    "/module" :
                    "/home",
                    quickHomeParamsBuilder.buildJson());
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void gotoInit(CC cc) {
        try {
            JSONObject jsonObject = cc.getParams();
            if (jsonObject != null) {
                // A missing networkType arrives as an empty string. When params are null, initQh
                // is skipped, yet success is still sent.
                String networkType = jsonObject.optString("networkType");
                QhBaseApplication.initQh(cc.getContext(), networkType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void gotoQuickFavourable(CC cc) {
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        Context context = cc.getContext();
        if (context instanceof Activity){
            // params must be non-null, since toString is called on them. Their full JSON text
            // becomes the route's parameter.
            QhRouter.navigate((Activity) context, "map_qh_favourable",cc.getParams().toString());
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
    }

    /**
     * tabNeedData gains "fromTalnoNorSearch": true, so {"a":1} is passed on with both keys; text
     * that is not JSON is passed on unchanged. The address is saved only when latitude, longitude
     * and address are all non-empty. An empty or non-numeric tabId makes parseInt throw, which
     * sends the error "gotoQuickHomeCategory failed.". Null params send an error with a null
     * message. No result is sent once the call has been canceled.
     */
    private void gotoQuickHomeCategory(CC cc) {
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        String errorMessage;
        try {
            JSONObject jsonObject = cc.getParams();
            if (jsonObject != null) {
                String storeBeanStr = jsonObject.optString("storeBean");
                String tabId = jsonObject.optString("tabId");
                String tabNeedData = jsonObject.optString("tabNeedData");
                try {
                    JSONObject object = new JSONObject(tabNeedData);
                    object.put("fromTalnoNorSearch", true);
                    tabNeedData = object.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String latitude = jsonObject.optString("latitude");
                String longitude = jsonObject.optString("longitude");
                String address = jsonObject.optString("address");
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(address))
                    QhAppContext.setAddress(latitude,longitude,address);
                YkStoreEntity storeBean = new Gson().fromJson(storeBeanStr, YkStoreEntity.class);
                String toQuickHomeParamsJson = new QhToQuickHomeParams.Builder()
                        .specifyTab(Integer.parseInt(tabId), tabNeedData)
                        .specifyStore(storeBean).buildJson();
                Context context = cc.getContext();
                if (context instanceof Activity) {
                    QhRouter.navigate((Activity) context, "/home/home", toQuickHomeParamsJson);
                }
                if (!cc.isCanceled()) {
                    CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
                }
                return;
            }
            errorMessage = null;
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = "gotoQuickHomeCategory failed.";
        }
        if (!cc.isCanceled()) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("message", errorMessage));
        }
    }

    private void getCurrentStore(CC cc) {
        JSONObject result = new JSONObject();
        try {
            YkStoreEntity storeEntity = YkStoreUtil.getCurrentStore();
            // The store from YkStoreUtil is preferred and serialized with Gson. When there is
            // none, QhStoreInfoBeanUtil supplies the value. If this throws, success is still sent
            // with an empty object.
            result.put("currentStore", storeEntity != null ? new Gson().toJson(storeEntity) : QhStoreInfoBeanUtil.obtainStoreCopy());
        } catch (Exception e) {
            e.printStackTrace();
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success(result));
    }

    private void getHistoricalGoods(CC cc) {
        JSONObject result = new JSONObject();
        // "qh_history" in the app's files directory is the same file that clearHistoricalGoods
        // writes. When it is not a regular file, the result is {} with no "HistoricalGoods" key.
        File file = new File(cc.getContext().getFilesDir(), "qh_history");
        if(file.isFile()){
            try {
                result.put("HistoricalGoods", QhFileUtils.readStringFromFile(file));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success(result));
    }

    private void clearHistoricalGoods(CC cc) {
        File file = new File(cc.getContext().getFilesDir(), "qh_history");
        // An empty string is written to the history file instead of deleting it.
        QhFileUtils.writeStringToFile(file.getPath(), "", false);
        CC.sendCCResult(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void queryIsAddCart(final CC cc) {
        String url = "/pcmBus/goods/queryIsExistAddCart.htm";
        // The caller's params are sent unchanged to the cart-check endpoint. The result is only
        // sent from this callback, after onCall has already returned true.
        ApiManager.queryYkApi(url, cc.getParams(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JSONObject result = null;
                try {
                    // If the response is not valid JSON, the parse failure is logged and success
                    // is sent with a null result.
                    result = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CC.sendCCResult(cc.getCallId(), CCResult.success(result));
            }

            @Override
            public void onError(Exception e) {
                // The error result carries the exception's message, which may be null.
                CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
            }
        });
    }
}
