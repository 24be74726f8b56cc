/*
 * Turns a click on an advertising or resource slot into a navigation described by an AdvListBean.
 * The handler keeps the context only weakly. onClick calls goToPage, which logs the bean, records
 * a tracking event through BuryPointUtil, and tries a route keyed by resourceId; if none matches,
 * it tries a route keyed by jumpType. Both routing methods fill a component name, an action name,
 * a page id and a Gson JsonObject of parameters. A non-empty component and action pair is sent as
 * an asynchronous CC call. Otherwise a non-empty page id goes to PageManager.navigate. A few jump
 * types instead call a JumpUtil helper directly.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager.resourcemanager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.BLAppContext;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.R;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.pagemanager.PageManager;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.util.BoutiqueGoodUrlGenerator;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.util.BuryPointUtil;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 广告位跳转
 */

public class BLResourceItemClickHandler implements View.OnClickListener {

    private static final String TAG  = "BLResourceItemClick";
    /**
     * Held weakly so a view that keeps this listener does not keep its Activity alive; get() can
     * return null once the context is collected, and goToPage then returns false without doing
     * anything.
     */
    private WeakReference<Context> mContext;
    /**
     * Read from NetworkConfig once, when the class is initialized, so later changes to the network
     * config are not seen here; jump type "25" uses it as the web URL.
     */
    public static final String LOTTERY_URL = NetworkConfig.getLotteryUrl();
    /**
     * May be null; goToPage then skips tracking and navigation and returns false.
     */
    private AdvListBean advert;

    public BLResourceItemClickHandler(Context context, AdvListBean advert) {
        mContext = new WeakReference<Context>(context);
        this.advert = advert;
    }

    /**
     * 点击时的处理方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The boolean from goToPage is dropped here; only direct callers of goToPage can see
        // whether anything was dispatched.
        goToPage();
    }

    /**
     * Returns false if the context is gone or is not an Activity, if the advert is null, or if
     * switchJumpType throws. Otherwise it returns true, including when no case set a target and
     * nothing opened.
     */
    public boolean goToPage() {
        // Serializes the whole bean with a new Gson instance on every click, only for the log
        // line.
        Logger.i(TAG, "资源位调整：" + new Gson().toJson(this.advert));
        // instanceof is false for a null referent, so a collected context falls through to return
        // false here.
        if (mContext.get() instanceof Activity && this.advert != null) {
            Activity activity = (Activity) mContext.get();
            //埋点
            BuryPointUtil.resourceBuryPoint(activity, advert);
            if (this.advert != null) {
                Logger.i(TAG, advert.jumpUrl + "类型" + advert.jumpType);

                boolean success = false;
                try {
                    // Any exception from the resourceId route is printed and swallowed; success
                    // stays false, so the jumpType route is tried instead.
                    success = switchResourceId(advert.resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //根据跳转类型进行业务分发
                if (!success) {
                    try {
                        // The jump type goes through Integer.valueOf and back to a String, so the
                        // switch below compares a plain decimal form. A value that cannot be
                        // converted throws here and makes goToPage return false, as does any
                        // exception from inside switchJumpType.
                        switchJumpType(Integer.valueOf(advert.jumpType).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            // Reached whether or not a target was dispatched, because switchJumpType reports no
            // result.
            return true;
        }
        return false;
    }

    /**
     * Handles only two fixed resourceId values and returns true once it has started a component
     * call for one of them. Any other id, null included, returns false and leaves routing to the
     * jump type. The first id opens the web component with a URL from the service config; the
     * second opens the basket list with empty parameters.
     */
    private boolean switchResourceId(String resourceId) throws Exception {

        String actionName = "";
        String component = "";
        JsonObject jsonObject = new JsonObject();
        if (TextUtils.equals("20023", resourceId)) {
            component = "WebComponent";
            actionName = "startWeb";
            // The tag string is passed exactly as written; the returned value is used as the page
            // URL.
            jsonObject.addProperty("url", Utils.getServiceCfgByTag("falshSales")
            );
        } else if (TextUtils.equals("20025", resourceId)) {
            //购物笼
            component = "NewBasketComponent";
            actionName = "startBasketList";
        }

        // Both names are set together in every matching branch, so this check is false only for an
        // unmatched resourceId.
        if (!TextUtils.isEmpty(component) && !TextUtils.isEmpty(actionName)) {
            // The Gson object is re-parsed from its JSON text into an org.json JSONObject, the
            // type handed to setParams; a parse failure would throw to goToPage, which treats it
            // as no match.
            JSONObject params = new JSONObject(jsonObject.toString());
            // callAsync does not wait for the target component, so true means the call was
            // started, not that the page opened.
            CC.obtainBuilder(component).setContext(mContext.get()).setActionName(actionName).setParams(params).build().callAsync();
            return true;
        }

        return false;
    }

    /**
     * Maps each jump type to one of three outcomes. These are a component and action pair, a page
     * id, or a direct JumpUtil call. Most cases only assign locals; the dispatch after the switch
     * acts on them. An unknown jump type, or a case whose guard fails, leaves everything empty and
     * nothing happens.
     */
    private void switchJumpType(String jumpType) throws Exception {
        String actionName = "";
        String component = "";
        String page = "";
        // Used only by jump type "13110", where it is the step between the newJump code and the
        // tab key.
        int flag;
        // Shared by every case. It becomes the CC params for a component call, or its JSON text
        // for PageManager. It stays "{}" when a case adds nothing.
        JsonObject jsonObject = new JsonObject();
        switch (jumpType) {
            // Without a jumpId nothing is set, so the click does nothing.
            case "1":
                //商品详情
                if (!TextUtils.isEmpty(advert.jumpId)) {
                    //原生跳转
                    page = "mallcommodity";
                    jsonObject.addProperty("categoryid", advert.jumpId);
                }
                break;
            case "2":
                //商品列表
                if (!TextUtils.isEmpty(advert.jumpId)) {
                    //原生跳转
                    component = "ProductListCompenent";
                    actionName = "showProductList";
                    // The category id is the jumpId wrapped with a prefix and suffix, e.g. jumpId
                    // "123" becomes "9999123-商品列表".
                    jsonObject.addProperty("categoryid", String.format("9999%s-商品列表", advert.jumpId));
                }
                break;
            case "3":
                //单品详情 ok
                if (!TextUtils.isEmpty(advert.jumpId)) {
                    //原生跳转
                    component = "GoodsDetailComponent";
                    actionName = "showGoodsDetail";
                    jsonObject.addProperty("goodsSid", advert.jumpId);
                }
                break;
            case "5":
                if (!TextUtils.isEmpty(advert.jumpUrl)) {
                    // 频道页
                    component = "WebComponent";
                    actionName = "startWeb";
                    jsonObject.addProperty("title", advert.deployName);
                    jsonObject.addProperty("url", advert.jumpUrl);
                }
                break;
            case "6":
                //购物笼详情  ok
                if (!TextUtils.isEmpty(advert.jumpId)) {
                    //原生jump
                    component = "NewBasketComponent";
                    actionName = "startBasketDetail";
                    jsonObject.addProperty("basketId", advert.jumpId);
                }
                break;
            // No emptiness check: the search key is sent even when jumpUrl is empty.
            case "7":
                //搜索关键字
                //原生jump
                component = "ProductListCompenent";
                actionName = "showProductList";
                jsonObject.addProperty("searchkey", advert.jumpUrl);
                break;
            case "10":
                //爆款和精选商品详情页
                component = "WebComponent";
                actionName = "startWeb";
                //isStart 是否是非原生
                jsonObject.addProperty("isStart", "1");
                // The web page URL is built from jumpId, deployId and the jump type as text, not
                // from jumpUrl.
                String url = BoutiqueGoodUrlGenerator.createParamUrl(advert.jumpId, advert.deployId, "" + advert.jumpType);
                jsonObject.addProperty("url", url);
                //闪购id
                jsonObject.addProperty("flashId", advert.jumpId);
                //商品SKU数据 等同于 deployId
                jsonObject.addProperty("goodId", advert.deployId);
                //1普通商品爆款(角标为拍)2限时商品爆款(角标为闪)
                jsonObject.addProperty("resourceType", advert.jumpType);
                break;
            case "13": //跳转h5页面
                // An http URL or the exact "#flashsalemainpage" skips this block and uses the web
                // branch below. Other values are handled natively only when they start with "#",
                // and any other value leaves the case with no target.
                if (!TextUtils.equals("#flashsalemainpage", advert.jumpUrl) && !advert.jumpUrl.startsWith("http")) {
                    if (!TextUtils.isEmpty(advert.jumpUrl) && advert.jumpUrl.startsWith("#")) {
                        // Checked before the page table, so any hash route containing
                        // "groupbuyHome" opens the group-buy activity component and ignores the
                        // rest of the path.
                        if (advert.jumpUrl.contains("groupbuyHome")) {
                            component = "SpellGroupComponent";
                            actionName = "get_spellgroup_activity";
                        } else {
                            // Drops the leading "#": "#quickHomePage" becomes "quickHomePage",
                            // which maps to page "quickhomeaddress" with toQuickHome true.
                            String path = advert.jumpUrl.substring(1);
                            // getPageIdFromUrl returns null for an unlisted path;
                            // TextUtils.isEmpty(null) is true, so the dispatch does nothing.
                            page = getPageIdFromUrl(path);
                            // Replaces the shared object rather than adding to it, so only the
                            // parameters built from the path are sent.
                            jsonObject = getParamFromUrl(path, advert);
                        }
                    }
                    // This break sits inside the if, so the web branch below runs only for http
                    // URLs and for "#flashsalemainpage".
                    break;
                }
                //跳转爆款和精选商品详情页h5页面
                component = "WebComponent";
                actionName = "startWeb";
                //isStart 是否是非原生
                jsonObject.addProperty("isStart", "1");
                String url2 = BoutiqueGoodUrlGenerator.createParamUrl(advert.jumpId, advert.deployId, "" + advert.jumpType);

                jsonObject.addProperty("url", url2);
                //闪购id
                jsonObject.addProperty("flashId", advert.jumpId);
                //商品SKU数据 等同于 deployId
                jsonObject.addProperty("goodId", advert.deployId);
                //1普通商品爆款(角标为拍)2限时商品爆款(角标为闪)
                jsonObject.addProperty("resourceType", advert.jumpType);
                break;
            case "14":
                //跳转url地址
                component = "WebComponent";
                actionName = "startWeb";
                // The version name is read from the live context, which goToPage has already
                // checked is a non-null Activity.
                String currentVersionName = ApkUtil.getCurrentVersionName(mContext.get());
                String param = String.format("market=%s&layOut=%s&version=%s", BLAppContext.getInstance().getChannel(), "android", currentVersionName);
                String data = "";
                if (advert.jumpUrl != null) {
                    // A jumpUrl already containing "?x=1" gets
                    // "&market=<channel>&layOut=android&version=<name>" appended; one without "?"
                    // gets "?" before the parameters instead.
                    data = advert.jumpUrl + (advert.jumpUrl.contains("?") ? "&" : "?") + param;
                }
                // With a null jumpUrl the URL is "", yet the web component is still called because
                // component and action are set.
                jsonObject.addProperty("url", data);
                break;
            // Three jump type values share one route with no parameters.
            case "130003":
            case "37":
            case "22":
                //进入超值组合
                component = "worthGroupComponent";
                actionName = "worthGroup";
                break;
            case "23":
            case "11":
                //品牌秒杀
                component = "SecComponent";
                actionName = "sec_list";
                break;
            case "24":
                // 会员中心电子卡

                page = BLAppContext.getInstance().isLogin()
                        ? "walletCharge"
                        : "login";
                break;
            case "25":
                // 卓应用抽奖页面
                component = "WebComponent";
                actionName = "startWeb";
                jsonObject.addProperty("url", LOTTERY_URL);
                jsonObject.addProperty("title_click", "试用首页");
                break;
            case "26":   // 神秘大礼(自然人)
                // The fixed powerId is sent only when logged in; otherwise the user goes to login
                // with empty parameters.
                if (BLAppContext.getInstance().isLogin()) {
                    page = "powerdetail";
                    jsonObject.addProperty("powerId", "012");
                } else {
                    page = "login";
                }
                break;
            case "27":   // 神秘大礼(企业)
                // Same as "26" with a different fixed powerId.
                if (BLAppContext.getInstance().isLogin()) {
                    page = "powerdetail";
                    jsonObject.addProperty("powerId", "011");
                } else {
                    page = "login";
                }
                break;
            case "28":   // 单条文章/资讯
                //原生跳转
                component = "DiscoveryComponent";
                actionName = "getArticleInfo";
                jsonObject.addProperty("id", advert.jumpId);
                break;
            case "29":   // 品牌馆
                component = "worthGroupComponent";
                if (!TextUtils.isEmpty(advert.jumpId)) {
                    actionName = "brandDetail";
                    String actNo = advert.jumpId;
                    // String.replace removes every "BK", not only a leading one: "BK123" becomes
                    // "123".
                    if (actNo.contains("BK")) {
                        actNo = actNo.replace("BK", "");
                    }
                    jsonObject.addProperty("actNo", actNo);
                } else {
                    // Without a jumpId the same component opens its group page, filtered by
                    // jumpCode instead.
                    actionName = "worthGroup";
                    jsonObject.addProperty("type", advert.jumpCode);
                }
                break;
            case "31":  // 品牌秒杀
                component = "SecondKillComponent";
                actionName = "secondCoupon";
                break;
            case "41":  // 签到入口
                component = "WebComponent";
                actionName = "startWeb";
                jsonObject.addProperty("url", NetworkConfig.getH5Url() + "#/sign/daysign");
                break;
            case "32":// web
                component = "WebComponent";
                actionName = "startWeb";
                jsonObject.addProperty("url", advert.jumpUrl);
                break;
            case "34":// 拼团入口
            case "67":// 拼团入口
                String[] parts = null;
                // newJump wins over jumpUrl, and a value is used only if it contains "&".
                if (!TextUtils.isEmpty(advert.newJump) && advert.newJump.contains("&")) {
                    parts = advert.newJump.split("&");
                } else if (!TextUtils.isEmpty(advert.jumpUrl) && advert.jumpUrl.contains("&")) {
                    parts = advert.jumpUrl.split("&");
                }
                // Exactly two pieces are needed. "G1&S2" gives groupNo "G1" and goodsSid "S2".
                // "G1&S2&X" has three and opens nothing. "G1&" also opens nothing, because split
                // drops trailing empty strings and leaves one piece.
                if (parts != null && parts.length == 2) {
                    component = "SpellGroupInfoComponent";
                    actionName = "get_goods_info";
                    jsonObject.addProperty("goodsSid", parts[1]);
                    jsonObject.addProperty("groupNo", parts[0]);
                }
                break;
            case "60":// vip 活动入口
                if (BLAppContext.getInstance().isLogin()) {
                    // jumpUrl must be a whole number; anything else throws here and goToPage
                    // returns false.
                    int index = Integer.valueOf(advert.jumpUrl);
                    component = "VipComponent";
                    actionName = "home";
                    // The tab index is one less than the configured value: jumpUrl "3" sends
                    // tabIndex "2".
                    jsonObject.addProperty("tabIndex", String.valueOf(index - 1));
                } else {
                    page = "login";
                }
                break;
            case "59":// 礼品卡
                page = "giftCard";
                break;
            case "58":// 云店首页
                // Navigates directly; component and page stay empty, so the dispatch after the
                // switch adds nothing.
                JumpUtil.jump2CloudStoreHome(mContext.get());
                break;
            case "57":// 联名卡
                page = "jointlyCardDetail";
                jsonObject.addProperty("apply", "1");
                break;
            case "56":   // 神秘大礼(自然人)
                page = "powerdetail";
                String powerId = "";
                // Only the trimmed values "1", "2" and "3" choose a fixed powerId. Any other value
                // still opens powerdetail, with powerId "".
                if ("1".equals(advert.jumpUrl.trim())) {
                    powerId = "004";
                } else if ("2".equals(advert.jumpUrl.trim())) {
                    powerId = "002";
                } else if ("3".equals(advert.jumpUrl.trim())) {
                    powerId = "014";
                }
                jsonObject.addProperty("powerId", powerId);
                break;
            case "51":  // 邀请奖励
                page = "Invitation";
                break;
            case "48":  // 宝箱
                page = "TreasureBox";
                break;
            case "47":  // 品牌定向（无合作商家）
                component = "DiscoveryComponent";
                actionName = "getArticleInfo";
                jsonObject.addProperty("id", advert.jumpUrl);
                break;
            case "46":  // 品牌定向（有合作商家）
                //原生跳转
                component = "DiscoveryComponent";
                actionName = "getCategoryArticle";
                jsonObject.addProperty("classid", advert.jumpUrl);
                break;
            case "45":
                component = "DiscoveryComponent";
                actionName = "getDiscoveryHome";
                break;
            case "36":  // 易卡券
                page = "electricMain";
                break;
            case "44":
                component = "BHGlobalSComponent";
                actionName = "get_global_shopping";
                break;
            case "42":  // 优惠券
                page = "couponCenter";
                jsonObject.addProperty("param", "0,0");
                break;
            case "40":  // 充值缴费
                page = "recharge";
                break;
            case "39":  // 卖场列表
                page = "storeList";
                jsonObject.addProperty("number", "100");
                break;
            case "38":
                component = "SpellGroupComponent";
                actionName = "get_spellgroup_activity";
                break;
            case "130008": // 鲜朵
            case "61":
                component = "riso";
                actionName = "home";
                break;
            case "64": // 游戏页面，需登录
                if (UserInfoUtil.isLogin()) {
                    // The "/test" segment is left out only when the environment type is "prd".
                    // Member id, passport id and device number are appended as query values.
                    String gameUrl = "https://www.shop.example/dest"
                            + ("prd".equals(NetworkConfig.getNetworkEnvType()) ? "" : "/test")
                            + "/#/tab/game?channel=1&"
                            + "user_id=" + UserInfoUtil.getMemberId()
                            + "&passport_id=" + UserInfoUtil.getMemberInfoByTag("passportId")
                            + "&sn=" + NetworkConfig.deviceNum;
                    jsonObject.addProperty("url", gameUrl);
                    page = "externWebpage";
                } else {
                    // The toast is shown before the login page opens; it uses the same context
                    // reference as the navigation.
                    BLToast.showToast(mContext.get(), mContext.get().getString(R.string.rpm_no_login_msg));
                    page = "login";
                }
                break;
            case "65":
                page = "web";
                // Page id "web" goes through PageManager, unlike the component web route used
                // elsewhere.
                jsonObject.addProperty("url", NetworkConfig.getH5Url() + "/#/applyUnicomFlow");
                break;
            case "66":
                page = "web";
                jsonObject.addProperty("url", NetworkConfig.getH5Url() + "/#/activatedAbcCard");
                break;
            case "30":
                //快速提货
                component = "quickhome";
                actionName = "navigate";

                JsonObject jsonParam = new JsonObject();
                // The q fields win when non-empty; otherwise storeName falls back to jumpUrl and
                // storeId to jumpId.
                jsonParam.addProperty("storeName", TextUtils.isEmpty(advert.qName) ? advert.jumpUrl : advert.qName);
                jsonParam.addProperty("storeId", TextUtils.isEmpty(advert.qId) ? advert.jumpId : advert.qId);
                jsonParam.addProperty("toQuickHome", true);

                String path = "/home";
                jsonObject.addProperty("path", path);
                // The nested object is stored as JSON text, so the receiver gets a string under
                // "param", not an object.
                jsonObject.addProperty("param", jsonParam.toString());
                break;
            case "10001":
                //跳转到新抽奖
                page = "luckyNew";
                // The new lottery page takes its URL from picDesc1 rather than jumpUrl.
                jsonObject.addProperty("url", advert.picDesc1);
                break;

            case "110001":
                // 小程序唤起
                component = "ShareComponent";
                actionName = "openMiniProgram";
                // Split on a literal "|" (escaped because split takes a regex). "a|b" sets
                // userName "a" and path "b" with no extData. Pieces beyond the third are ignored.
                String[] jumpArr = advert.jumpUrl.split("\\|");
                String[] keyArr = new String[]{"userName", "path", "extData"};
                for (int i = 0; i < 3; i++) {
                    if (jumpArr.length > i) {
                        jsonObject.addProperty(keyArr[i], jumpArr[i]);
                    }
                }
                break;

            case "70":// 通用JSON跳转
                String code = advert.jumpCode;
                // Codes are compared ignoring case. An empty or unknown code sets nothing, so
                // nothing opens.
                if (!TextUtils.isEmpty(code)) {
                    String h5BaseUrl = NetworkConfig.getH5Url();
                    if ("article".equalsIgnoreCase(code)) {
                        // 单条文章/资讯
                        component = "DiscoveryComponent";
                        actionName = "getArticleInfo";
                        // The article id comes from newJump here, not from jumpId as in jump type
                        // "28".
                        jsonObject.addProperty("id", advert.newJump);
                    } else if ("goodprice".equalsIgnoreCase(code)) {
                        // 补差价详情页
                        jsonObject.addProperty("url", h5BaseUrl + "#/goodPriceDetail/" + advert.newJump + "/0");

                        component = "WebComponent";
                        actionName = "startWeb";
                    } else if ("list".equalsIgnoreCase(code)) {
                        // 重点商品详情
                        jsonObject.addProperty("url", h5BaseUrl + "#/repertoire/detail?id=" + advert.newJump);

                        component = "WebComponent";
                        actionName = "startWeb";
                    }
                }
                break;

            case "13001":
                component = "FreshComponent";
                actionName = "get_fresh_activity";
                break;

            case "13110":
                component = "worthGroupComponent";
                actionName = "worthGroup";
                String key = "";
                // newJump "001", "002" and "003" become tab keys "boom", "clearance" and "brand".
                // Any other or empty value leaves key "", and the group page still opens with
                // tabKey "".
                if (!TextUtils.isEmpty(advert.newJump)) {
                    switch (advert.newJump) {
                        case "001":
                            flag = 0;
                            break;

                        case "002":
                            flag = 1;
                            break;

                        case "003":
                            flag = 2;
                            break;

                        default:
                            flag = -1;
                            break;
                    }
                    switch (flag) {
                        case 0:
                            key = "boom";
                            break;

                        case 1:
                            key = "clearance";
                            break;

                        case 2:
                            key = "brand";
                            break;

                        default:
                            break;
                    }
                }
                jsonObject.addProperty("tabKey", key);
                break;
            case "13113":
            case "130007":
                component = "NewBasketComponent";
                actionName = "startBasketList";
                break;

            case "13114":
                // Unlike jump type "6", the basket here is sent as basketCode taken from newJump,
                // and only when newJump is non-empty.
                if (!TextUtils.isEmpty(advert.newJump)) {
                    component = "NewBasketComponent";
                    actionName = "startBasketDetail";
                    jsonObject.addProperty("basketCode", advert.newJump);
                }
                break;

            case "13116": // 生活大厦页面 一楼
                component = "ChannelPage";
                actionName = "life";
                break;

            case "13117": // 全业态页面 一楼
                component = "ChannelPage";
                actionName = "unlife";
                break;

            case "13118": // 生活大厦页面 三楼
                component = "ChannelPage";
                actionName = "food";
                break;

            case "13119": // 全业态页面 三楼
                component = "ChannelPage";
                actionName = "unfood";
                break;

            case "13120": // 畅销榜
                component = "HotRankComponent";
                actionName = "BestsellerBillboard";
                break;

            case "13121": // 服鞋
                component = "home.categoryComponent";
                actionName = "cateClothShoe";
                break;

            case "13123": // 全球购
                component = "BHGlobalSComponent";
                actionName = "get_global_shopping";
                break;

            case "13122": // 品牌闪购
                component = "worthGroupComponent";
                actionName = "brandGroup";
                break;

            case "130010": // 3C
                component = "home.categoryComponent";
                actionName = "cate3CDigital";
                break;

            case "130011": // 付款码
                if (BLAppContext.getInstance().isLogin()) {
                    component = "PayMemberComponent";
                    actionName = "get_Pay_Coder";
                } else {
                    page = "login";
                }
                break;

            case "13124": // 云到精选
                component = "worthGroupComponent";
                actionName = "worthGroup";
                jsonObject.addProperty("tabKey", "singleGroup");
                break;

            case "13125": // 拼团砍价
                component = "WebComponent";
                actionName = "startWeb";
                jsonObject.addProperty("url", NetworkConfig.getH5Url() + "#/spellBargain/home");
                jsonObject.addProperty("title", "拼团砍价首页");
                break;

            case "13126": // 跨境购
                component = "GcCategory";
                actionName = "global";
                break;

            // --------------------- 以下为 神奇值----------------------------------
            case "19001":   // 惊喜砍价
                // Logged in with an empty jumpUrl sets nothing, so nothing opens; logged out goes
                // to login.
                if (BLAppContext.getInstance().isLogin()) {
                    String activityCode = advert.jumpUrl;
                    if (!TextUtils.isEmpty(activityCode)) {
                        component = "VipComponent";
                        actionName = "activityDetail";
                        jsonObject.addProperty("activityCode", activityCode);
                    }
                } else {
                    page = "login";
                }
                break;

            case "120003": // 补差价
                component = "SpellGroupComponent";
                actionName = "get_category_activity";
                jsonObject.addProperty("groupNo", advert.jumpUrl);
                break;

            case "10002": // 品牌详情
                if (!TextUtils.isEmpty(advert.newJump)) {
                    component = "brandDetails";
                    actionName = "showBrand";
                    jsonObject.addProperty("brandId", advert.newJump);
                }
                break;

            case "10003": // 注册有礼
                component = "LoginComponent";
                actionName = "actionRegister";
                break;

            case "10004":
                //跳转到搜索页
                component = "SearchComponent";
                actionName = "showSearchActivity";
                jsonObject.addProperty("searchKey", advert.jumpUrl);
                jsonObject.addProperty("redPacket", "1");
                break;

            case "120001": // 进口超市
                component = "BHGlobalSComponent";
                actionName = "get_cross_border";
                break;

            case "130004":
                component = "WebComponent";
                actionName = "startWeb";
                jsonObject.addProperty("url", NetworkConfig.getH5Url() + "#/storeHome");
                jsonObject.addProperty("noTitle", "noTitle");
                break;
            case "130006":
                page = "flashSaleMain";
                break;

            case "3001":
                //停车
                component = "BLComponent";
                actionName = "parking";
                break;

            case "130009": //快速提货
                // Navigates directly with a null second argument; nothing is left for the
                // dispatch.
                JumpUtil.jump2QuickHome(mContext.get(), null);
                break;
            case "68": //购提货地址
                String isGroup = "1";//团购类型
                // resourceType is "8" when placeId is set, else "1".
                if (!TextUtils.isEmpty(advert.placeId)) {
                    isGroup = "8";//预售
                }
                JSONObject storeData = new JSONObject();
                // Built with org.json directly, because JumpUtil takes a JSONObject rather than
                // the Gson object.
                storeData.put("merId", advert.jumpUrl);
                storeData.put("resourceId", advert.resourceId);
                storeData.put("resourceType", isGroup);
                storeData.put("deployId", advert.deployId);
                JumpUtil.jump2CloudStoreStore(mContext.get(),storeData);
                break;
            case "180001": //跳转到云店Scheme
                // newJump is preferred over jumpUrl; with both empty nothing happens.
                if (!TextUtils.isEmpty(advert.newJump)){
                    JumpUtil.jump2CloudStoreScheme(mContext.get(),advert.newJump);
                }else if(!TextUtils.isEmpty(advert.jumpUrl)){
                    JumpUtil.jump2CloudStoreScheme(mContext.get(),advert.jumpUrl);
                }
                break;
            case "190001": //有惊喜页面
                if (BLAppContext.getInstance().isLogin()) {
                    component = "VipComponent";
                    actionName = "home";
                    jsonObject.addProperty("tabIndex", "2");
                } else {
                    page = "login";
                }
                break;
            case "190002": //流量劵
                component = "FlowComponent";
                actionName = "LianTong";
                break;
            case "11001": //一级分类页面(全商品分类页面)
                component="GcCategory";
                actionName="get_category_fragment";
                break;
            case "11002": //服务中心H5页面 advert.newJump  “001”商品补差价,"002"重点货品,"003"会面购物,"004"邂逅购买
                if (!TextUtils.isEmpty(advert.newJump)) {
                    String h5Path = "";
                    // Each of the four codes selects a fixed H5 path appended to the H5 base URL.
                    // Any other code leaves h5Path empty and opens nothing.
                    switch (advert.newJump) {
                        case "001": // 补差价
                            h5Path = "#/goodPrice";
                            break;

                        case "002": // 重点货品
                            h5Path = "#/buyList";
                            break;

                        case "003": // 会面购物
                            h5Path="h5.html#/repertoire/meetList";
                            break;

                        case "004": // 邂逅购物
                            h5Path="#/lookAndBuy";
                            break;
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(h5Path)) {
                        component = "WebComponent";
                        actionName = "startWeb";
                        jsonObject.addProperty("url", NetworkConfig.getH5Url() + h5Path);
                    }
                }
                break;

        }
        //原生颁发
        if (!TextUtils.isEmpty(component) && !TextUtils.isEmpty(actionName)) {
            JSONObject params = new JSONObject(jsonObject.toString());
            CC.obtainBuilder(component).setContext(mContext.get()).setActionName(actionName).setParams(params).build().callAsync();
        } else if (!TextUtils.isEmpty(page)) {
            // The cast holds because goToPage checks instanceof Activity before calling in;
            // parameters go as JSON text, "{}" when empty.
            PageManager.getInstance().navigate((Activity) mContext.get(), page, jsonObject.toString());
        }
    }

    /**
     * Maps a hash route, without its "#", to a PageManager page id by exact, case-sensitive match.
     * For example "catelistpage/0" gives "catelist". Any path not listed returns null, which
     * leaves the page empty so nothing is dispatched.
     */
    private static String getPageIdFromUrl(String path) {
        if (path.equals("flashsalemainpage")) {
            //闪购首页
            return "flashSaleMain";
        } else if (path.equals("quickHomePage")) {
            //快速提货卖场选择页面
            return "quickhomeaddress";
        } else if (path.equals("globalBuyHome")) {
            //进口超市首页
            return "globalBuyHome";
        } else if (path.equals("boomSaleMainPage")) {
            //爆款-限时商品
            return "boomSale";
        } else if (path.equals("productshowlistpage/9999081390-商品列表")) {
            // Only this exact path, category code included, is recognized; another category in the
            // same form returns null.
            return "productshowlist";
        } else if (path.equals("guangpage")) {
            // 逛 - 卖场首页
            return "storeList";
        } else if (path.equals("rechargePage")) {
            // 便民充值缴费
            return "recharge";
        } else if (path.equals("selectmoviepage")) {
            // 听看影
            return "selectmovie";
        } else if (path.equals("catelistpage/0")) {
            //购首页
            return "catelist";
        } else if (path.equals("mymembershippage")) {
            //我的会员
            return "mymembership";
        }else if (path.equals("productshownewlist")) {
            return "productshownewlist";
        } else {
            return null;
        }
    }

    /**
     * 根据页面跳转环境参数
     *
     * @param path url地址
     * @return 跳转参数
     */
    private JsonObject getParamFromUrl(String path, AdvListBean deployImg) {
        // Adds parameters for three of the routes known to getPageIdFromUrl. Every other path
        // yields an empty object, sent as "{}". The bean is read only for the quick-home route.
        JsonObject jsonObject = new JsonObject();
        if (path.equals("productshowlistpage/9999081390-商品列表")) {
            // Builds the same text that follows the slash in the matched path: "9999081390-商品列表".
            String categoryid = String.format("9999%s-商品列表", "081390");
            jsonObject.addProperty("categoryid", categoryid);
        } else if (path.equals("catelistpage/0")) {
            jsonObject.addProperty("flag", "0");
        } else if (path.equals("quickHomePage")) {
            jsonObject.addProperty("toQuickHome", true);
            // storeId and storeName are added only when non-empty, so the page may receive
            // toQuickHome alone.
            if (!TextUtils.isEmpty(deployImg.qId)) {
                jsonObject.addProperty("storeId", deployImg.qId);
            }
            if (!TextUtils.isEmpty(deployImg.qName)) {
                jsonObject.addProperty("storeName", deployImg.qName);
            }
        }
        return jsonObject;
    }
}
