/*
 * Maps a route key to an H5 web page address and opens it through the WebComponent component. The
 * single method switches on the key and rewrites the incoming parameter string into a JSON object
 * of the form {"url": ...}, built from NetworkConfig base addresses and from fields of that
 * parameter JSON. It then parses the result again to start the web page. Addresses carrying
 * hidebar=true are opened synchronously without a title bar, and all others asynchronously with
 * the full parameter object. The boolean result tells the caller whether the key was handled here,
 * so unknown keys can fall through to other routing.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager.pagemanager;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.util.BoutiqueGoodUrlGenerator;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.util.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据key找到WEB路由地址
 */
public class WebFilter {

    /**
     * Returns true when the key belongs to this filter, even if no page is started because the
     * parameters fail to parse. Returns false for an empty key, for any key not listed in the
     * switch, and when the lucky parameters cannot be parsed. pageParams is both input and output
     * of the switch: each case replaces it with the JSON text that the launch step below reads.
     */
    boolean intercept(String key, String pageParams, Context context) {
        if (TextUtils.isEmpty(key))
            return false;

        // Cleared only by the default branch, so every listed case that breaks out of the switch
        // reaches the launch step.
        boolean isPage = true;
        switch (key) {
            // 闪电购页面
            case "flashSaleMain":
            case "flashsalemainpage":
                // This address comes from the service configuration tag "falshSales" rather than
                // the H5 base. It is inserted into the JSON without escaping, so it must contain
                // no quote or backslash.
                String flashSaleUrl = Utils.getServiceCfgByTag("falshSales");
                pageParams = "{\"url\":\"" + flashSaleUrl + "\"}";
                break;

            // 闪电购商品详情页面
            case "flashSaleProducts":
                try {
                    // Appending "" turns a null pageParams into the text "null", which is not a
                    // JSON object. A null input therefore lands in the catch and pageParams stays
                    // null, which the launch step then skips while still returning true.
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    // A url is built from flashId and isStart only when the caller supplied none
                    // (absent or JSON null); otherwise the caller's JSON, with its own url, is
                    // passed on unchanged. optString yields "" for missing fields, so a missing
                    // flashId produces an empty path segment.
                    if(rqParObj.isNull("url")) {
                        String flashSaleDetailUrl =
                                NetworkConfig.getH5Url() + "#/flashsaleproductspage/" + rqParObj.optString("flashId") + "/" + rqParObj.optString("isStart");
                        pageParams = toUrlParams(flashSaleDetailUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // 电子卡主题页面
            case "eleCard":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    String themeId = rqParObj.optString("themeId");
                    // The theme address ends with a fixed percent-encoded path segment after
                    // themeId. A missing themeId leaves an empty segment, giving
                    // ".../giftCardTheme//...".
                    String giftCardDetailUrl =
                            NetworkConfig.getH5Url() + "#/giftCardTheme/" + themeId +"/%E7%94%B5%E5%AD%90%E5%8D%A1";
                    pageParams = toUrlParams(giftCardDetailUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // 充值
            case "recharge":
                String rechargeUrl = NetworkConfig.getH5Url() + "#/recharge";
                pageParams = "{\"url\":\"" + rechargeUrl + "\"}";
                break;

            // 礼品卡
            case "giftCard":
                String giftCardUrl = NetworkConfig.getH5Url() + "#/giftCardHome/";
                pageParams = "{\"url\":\"" + giftCardUrl + "\"}";
                break;

            // ok平台登录
            case "okLogin":
                // Here pageParams is the raw address itself, not JSON, and toUrlParams wraps it. A
                // null value becomes the url "null" through String.valueOf; okBind below is
                // handled the same way.
                String okPlatFormUrl = pageParams;
                pageParams = toUrlParams(okPlatFormUrl);
                break;

            // ok平台绑定
            case "okBind":
                String okAttentionUrl = pageParams;
                pageParams = toUrlParams(okAttentionUrl);
                break;

            // H5 个人码
            case "myqrcode":
                String myQRCodeUrl = NetworkConfig.getH5Url() + "#/memberCard";
                pageParams = "{\"url\":\"" + myQRCodeUrl + "\"}";
                break;

            // H5 付款码页面
            case "qrcode":
                // pageParams is a ready query string here, appended after "?", so "a=1" gives
                // "#/code?a=1". toUrlParams escapes the result, so quotes inside it cannot break
                // the JSON.
                String qrcodeUrl = NetworkConfig.getH5Url() + "#/code?" + pageParams;
                pageParams = toUrlParams(qrcodeUrl);
                break;

            //充值支付成功
            case "virPaySuccess":
                String virRrrderUrl = NetworkConfig.getH5Url() + "#/recharge/paysuccess?" + pageParams;
                pageParams = toUrlParams(virRrrderUrl);
                break;
            case "expensesorderdetail":
                // Unlike qrcode, pageParams is appended right after "orderdetail" with no
                // separator, so any "?" or "/" must already be part of the caller's text.
                // newVirOrderDetails builds the same address.
                String expensesOrderDetailUrl = NetworkConfig.getH5Url() + "#/recharge/orderdetail" + pageParams;
                pageParams = toUrlParams(expensesOrderDetailUrl);
                break;

            //消息中心
            case "messageCenterHome":
                String messageCenterHome = NetworkConfig.getH5Url() + "#/messageCenter";
                pageParams = "{\"url\":\"" + messageCenterHome + "\"}";
                break;

            case "returnOrderList":
                String returnOrderList = NetworkConfig.getH5Url() + "#/afterSale";
                pageParams = "{\"url\":\"" + returnOrderList + "\"}";
                break;

            case "applyReturn":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    String orderNo = rqParObj.optString("orderNo");//选填、订单号
                    String goodsIndex = rqParObj.optString("goodsIndex");//选填、商品编号

                    // goodsIndex is only sent together with a non-empty orderNo. Without an
                    // orderNo the map stays empty and createParamUrl receives just the base route.
                    Map<String, String> mparam = new HashMap<>();
                    if (!TextUtils.isEmpty(orderNo)) {
                        mparam.put("orderNo", orderNo);
                        mparam.put("goodsIndex", goodsIndex);
                    }
                    String applyAftersale = NetworkConfig.getH5Url() + "#/applyAftersale";
                    String applyAftersaleUrl = BoutiqueGoodUrlGenerator.createParamUrl(mparam,applyAftersale);
                    pageParams = toUrlParams(applyAftersaleUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // H5 我的评价
            case "myComment":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    String orderNo = rqParObj.optString("orderNo");//选填、订单号

                    // When no orderNo is given, an empty map is passed along with the route.
                    Map<String, String> mparam = new HashMap<>();
                    if (!TextUtils.isEmpty(orderNo)) {
                        mparam.put("orderNo", orderNo);
                    }
                    String myEvaluation =  NetworkConfig.getH5Url() + "#/myEvaluation/";
                    String myCommentUrl = BoutiqueGoodUrlGenerator.createParamUrl(mparam, myEvaluation);
                    pageParams = toUrlParams(myCommentUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // 个人信息
            case "myInfo":
                String myInfoUrl = NetworkConfig.getH5Url() + "#/userCenter/myInfo";
                pageParams = "{\"url\":\"" + myInfoUrl + "\"}";
                break;

            // 联通流量主页
            case "unicomMain":
                String unicomMainUrl = NetworkConfig.getH5Url() + "#/applyUnicomFlow";
                pageParams = "{\"url\":\"" + unicomMainUrl + "\"}";
                break;

            case "useCard":
                String useCardUrl = NetworkConfig.getH5Url() + "#/ecards";
                pageParams = "{\"url\":\"" + useCardUrl + "\"}";
                break;
            case "electricMain":
                // This path is appended to the H5 base without the "#/" hash prefix that the other
                // routes use.
                String electricMainUrl = NetworkConfig.getH5Url() + "h5/circuitCity";
                pageParams = "{\"url\":\"" + electricMainUrl + "\"}";
                break;
            // 我的钱包余额
            case "balanceMain":
                String balanceMainUrl = NetworkConfig.getH5Url() + "#/balance";
                pageParams = "{\"url\":\"" + balanceMainUrl + "\"}";
                break;

            /*转发新抽奖*/
            case "luckyNew":
            case "lucky":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    String couponTemplateId = rqParObj.optString("couponTemplateId");
                    String couponCode = rqParObj.optString("couponCode");
                    String ruleId = rqParObj.optString("ruleId");

                    // LinkedHashMap keeps insertion order, so the entries reach createParamUrl as
                    // couponTemplateId, couponCode, ruleId, h5. This differs from the HashMap used
                    // by applyReturn and giftDetail, whose iteration order is not fixed.
                    Map<String, String> mparams = new LinkedHashMap<>();

                    // Empty or missing values are replaced by the literal text "null", so each of
                    // the four keys always has a value; h5 is always "null".
                    couponTemplateId = TextUtils.isEmpty(couponTemplateId)?"null":couponTemplateId;
                    couponCode = TextUtils.isEmpty(couponCode)?"null":couponCode;
                    ruleId = TextUtils.isEmpty(ruleId)?"null":ruleId;
                    mparams.put("couponTemplateId", couponTemplateId);
                    mparams.put("couponCode", couponCode);
                    mparams.put("ruleId", ruleId);
                    mparams.put("h5", "null");
                    String luckyNewUrl = BoutiqueGoodUrlGenerator.createParamUrl(mparams,NetworkConfig.getH5Url() + "#/lucky","/");
                    pageParams = toUrlParams(luckyNewUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the other parse failures, a bad lucky parameter makes the method
                    // return false, so the caller treats the key as not handled.
                    return false;
                }
                break;

            case "myWallet":
                String myWalletUrl = NetworkConfig.getH5Url() + "#/myWallet";
                pageParams = "{\"url\":\"" + myWalletUrl + "\"}";
                break;

            // Opens the same #/balance route as balanceMain.
            case "balance":
                String balanceUrl = NetworkConfig.getH5Url() + "#/balance";
                pageParams = "{\"url\":\"" + balanceUrl + "\"}";
                break;

            case "setPayWord":
                String setPayWordUrl = NetworkConfig.getH5Url() + "#/userCenter/payPw";
                pageParams = "{\"url\":\"" + setPayWordUrl + "\"}";
                break;

            // pointsDetail below opens this same #/points route.
            case "points":
                String ponitsUrl = NetworkConfig.getH5Url() + "#/points";
                pageParams = "{\"url\":\"" + ponitsUrl + "\"}";
                break;

            // ECPRecordList below opens this same #/ECP route.
            case "ECP":
                String ECPHomeUrl = NetworkConfig.getH5Url() + "#/ECP";
                pageParams = "{\"url\":\"" + ECPHomeUrl + "\"}";
                break;
            case "mystoreaddrcollection":
                String addCollectionStoreUrl = NetworkConfig.getH5Url() + "#/myCollection?deployName=goods";
                pageParams = "{\"url\":\"" + addCollectionStoreUrl + "\"}";
                break;
            case "myorderinvoiceinfo":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    // The order number is nested: the data field holds a JSON string that is
                    // parsed a second time. A missing data field yields "", which fails to parse,
                    // so pageParams is left as received.
                    String opData = rqParObj.optString("data");
                    JSONObject dataNew = new JSONObject(opData);
                    String orderNo = dataNew.optString("orderNo");
                    String myOrderInvoiceInfoUrl = NetworkConfig.getH5Url() + "#/addedValue/" + orderNo;
                    pageParams = toUrlParams(myOrderInvoiceInfoUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            case "pointsDetail":
                String pointsDetailUrl = NetworkConfig.getH5Url() + "#/points";
                pageParams = "{\"url\":\"" + pointsDetailUrl + "\"}";
                break;

            case "serviceCenter":
                String serviceCenter = NetworkConfig.getH5Url() + "#/userCenter/serviceCenter";
                pageParams = "{\"url\":\"" + serviceCenter + "\"}";
                break;
            case "jointlyCardDetail":
                String CardDetailurl = NetworkConfig.getH5Url() + "#/jointlyCardDetail";
                pageParams = "{\"url\":\"" + CardDetailurl + "\"}";
                break;
            case "newVirOrderDetails":
                String newVirOrderUrl = NetworkConfig.getH5Url() + "#/recharge/orderdetail" + pageParams;
                pageParams = toUrlParams(newVirOrderUrl);
                break;

            case "powerdetail":
                try {
                    // When powerId is missing or empty, the address falls back to powerId=002.
                    String defaultUrl = NetworkConfig.getH5Url() + "#/powerDetail?powerId=002";
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    String powerId = rqParObj.optString("powerId");
                    String powerDetail2Url = defaultUrl;
                    if(!TextUtils.isEmpty(powerId)) {
                        powerDetail2Url = NetworkConfig.getH5Url() + "#/powerDetail?powerId=" + powerId;
                    }
                    pageParams = toUrlParams(powerDetail2Url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "ECPRecordList":
                String ECPRecordHomeUrl = NetworkConfig.getH5Url() + "#/ECP";
                pageParams = "{\"url\":\"" + ECPRecordHomeUrl + "\"}";
                break;
                //获取停车订单
            case "getparkorder":
                String itemRentUrl = NetworkConfig.getH5Url() + "#/getparkorder";
                pageParams = "{\"url\":\"" + itemRentUrl + "\"}";
                break;
            case "giftDetail":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    String orderNum = rqParObj.optString("orderNum");//订单号
                    String type = rqParObj.optString("type");//订单类型
                    String memberId = rqParObj.optString("memberId");//当前用户的id

                    // Empty values are replaced with "null", so the map handed to createParamUrl
                    // always holds all three keys.
                    Map<String, String> mparam = new HashMap<>();
                    orderNum = TextUtils.isEmpty(orderNum)?"null":orderNum;
                    type = TextUtils.isEmpty(type)?"null":type;
                    memberId = TextUtils.isEmpty(memberId)?"null":memberId;
                    mparam.put("orderNum", orderNum);
                    mparam.put("type", type);
                    mparam.put("memberId", memberId);
                    String giftDetailUrl = BoutiqueGoodUrlGenerator.createParamUrl(mparam, NetworkConfig.getH5Url() + "#/blgift/orderDetail");
                    pageParams = toUrlParams(giftDetailUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "BLPresentSendPage":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    String orderNum = rqParObj.optString("orderNum");
                    // orderNum is appended without escaping, and an absent field leaves an empty
                    // value after "orderNum=".
                    String blPresentSendPage = NetworkConfig.getH5Url() + "#/blgift/sendPaySuccess?orderNum=" + orderNum;
                    pageParams = toUrlParams(blPresentSendPage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "storeList":
                    try {
                        JSONObject rqParObj = new JSONObject(pageParams + "");
                        String orderNum = rqParObj.optString("orderNum");
                        // This is the only route built on the cloud H5 base instead of getH5Url. A
                        // parse failure leaves pageParams unchanged.
                        String getBazaarPage = NetworkConfig.getCloudH5Url() + "/stroll/findstrollbazaar.html";
                        pageParams = "{\"url\":\"" + getBazaarPage + "\"}";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            // These keys need no address building: the caller's pageParams must already be JSON
            // carrying a url, and it goes to WebComponent as is.
            case "externWebpage":
            case "web":
            case "webview":
                break;
            case "checkPhone":
                String checkPhoneUrl = NetworkConfig.getH5Url() + "#/userCenter/checkPhone";
                pageParams = "{\"url\":\"" + checkPhoneUrl + "\"}";
                break;
            case "normalpaysuccess":
                try {
                    JSONObject rqParObj = new JSONObject(pageParams + "");
                    // Payment success goes to BLComponent instead of a web page. The method
                    // returns true directly, skipping the launch step, and does so even when the
                    // parameters fail to parse.
                    CC.obtainBuilder("BLComponent")
                            .setActionName("actionPaySuccess")
                            .setContext(context)
                            .setParams(rqParObj)
                            .build()
                            .callAsync();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            default:
                // Unknown keys leave pageParams untouched and make the method return false.
                isPage = false;
                break;
        }

        if (isPage) {
            // pageParams can be null here only when the caller passed null and the case kept it,
            // as with web or a failed flashSaleProducts parse. In that case nothing opens, but the
            // key still counts as handled.
            if (null != pageParams){
                try {
                    // The text is parsed again here. If a case left non-JSON text, the catch
                    // swallows the error and no page opens.
                    JSONObject paramObj = new JSONObject(pageParams + "");
                    String targetUrl = paramObj.optString("url");
                    // 带 hidebar=true 的地址以无标题栏方式打开
                    if(!TextUtils.isEmpty(targetUrl) && targetUrl.contains("hidebar=true")){
                        // The match is a plain substring test, so hidebar=true anywhere in the
                        // url, as in "#/points?x=1&hidebar=true", selects this branch. The new
                        // object carries only url and noTitle, dropping any other keys of the
                        // original parameters.
                        pageParams= paramObj.optString("url");
                        JSONObject paramObj2 = new JSONObject();
                        paramObj2.put("url",pageParams);
                        paramObj2.put("noTitle","noTitle");

                        // This branch uses the blocking call(), while the normal branch uses
                        // callAsync(); both target the startWeb action of WebComponent.
                        CC.obtainBuilder("WebComponent")
                                .setParams(paramObj2)
                                .setActionName("startWeb")
                                .setContext(context)
                                .build()
                                .call();
                    }else{
                        // The whole parsed object is passed, so any extra keys a caller put next
                        // to url also reach WebComponent.
                        CC.obtainBuilder("WebComponent")
                                .setParams(paramObj)
                                .setActionName("startWeb")
                                .setContext(context)
                                .build()
                                .callAsync();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // True is returned whether or not a page was actually started.
            return true;
        } else
            return false;
    }

    /**
     * Builds the {"url": ...} JSON with JSONObject.quote, which adds the surrounding quotes and
     * escapes quotes and backslashes, so a url of a"b becomes {"url":"a\"b"}. String.valueOf turns
     * a null url into the text "null". The hand-concatenated cases above do no such escaping.
     */
    private static String toUrlParams(String url) {
        return "{\"url\":" + JSONObject.quote(String.valueOf(url)) + "}";
    }

}
