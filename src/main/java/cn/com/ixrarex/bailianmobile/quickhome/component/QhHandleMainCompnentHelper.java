/*
 * Gathers the quickhome module's calls into other app components. Each static method packs its
 * arguments into builder params or a JSONObject and sends them through CC.obtainBuilder, using a
 * component name and an action name. The login and user-info paths parse the serviceCfg and
 * userInfo JSON strings of a CCResult with Gson and store the outcome in QhAppContext, so later
 * readers see null after logout or after a failed lookup. location() turns its result into a
 * QhLocationEvent posted on the default EventBus, and also writes province, city and district into
 * QhAppConstant. weChatAppId is a static field set by setWeChatAppId and read by doShare, and the
 * fragment getters return a Fragment taken from the result data, or null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhLocationResultBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhServiceCfg;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhLocationEvent;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description Main工程其他Component交互类
 */
public class QhHandleMainCompnentHelper {

    /**
     * 更新购物车商品数量
     * @param shoppingNumber
     */
    public static void updateGoodsNumber(int shoppingNumber, boolean isStartAnim) {
        String shoppingNumberString;
        // Badge text rule: zero or negative gives an empty string, above 99 is capped as "99+",
        // anything else is the plain number. For example, 5 gives "5", 99 gives "99", and 100
        // gives "99+".
        if (shoppingNumber <= 0) {
            shoppingNumberString = "";
        } else if (shoppingNumber > 99) {
            shoppingNumberString = "99+";
        } else {
            shoppingNumberString = shoppingNumber + "";
        }
        // The text and the anim flag go to the updateNumber action of BHFragmentComponent, and no
        // result is read here.
        CC.obtainBuilder("BHFragmentComponent")
                .setActionName("updateNumber")
                .addParam("shoppingNumber", shoppingNumberString)
                .addParam("startAnim", isStartAnim)
                .build()
                .callAsync();
    }

    /**
     * Static and shared by every caller. It stays null until setWeChatAppId runs, and doShare
     * leaves it out while it is null or empty.
     */
    private static String weChatAppId;

    /**
     * Asks YKLoginComponent for actionUserInfo and reads the returned CCResult right away.
     */
    public static QhUserInfo getUserInfoFromMComponent(){
        QhUserInfo mQhUserInfo = null;
        CCResult result = CC.obtainBuilder("YKLoginComponent")
                .setActionName("actionUserInfo")
                .build()
                .call();
        // Success here means code 0 with non-null data. optString gives an empty string for a
        // missing key, and Gson returns null for empty input, so a missing userInfo ends as a null
        // user.
        if (result != null && result.getCode() == 0 && result.getData() != null) {
            try {
                JSONObject object = result.getData();
                String serviceCfgString = object.optString("serviceCfg");
                String userInfoString = object.optString("userInfo");
                Gson gson = new Gson();
                // serviceCfg is parsed first. If either parse throws, the exception is printed
                // before mQhUserInfo is assigned, so the method returns null.
                QhServiceCfg qhServiceCfg = gson.fromJson(serviceCfgString, QhServiceCfg.class);
                mQhUserInfo = gson.fromJson(userInfoString, QhUserInfo.class);
                if (mQhUserInfo != null) {
                    mQhUserInfo.setServiceCfg(qhServiceCfg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on failure too, so a failed lookup overwrites any user stored earlier with null.
        QhAppContext.setQhUserInfo(mQhUserInfo);
        return mQhUserInfo;
    }

    /**
     * 退出登录
     * @param context
     */
    public static void logout(Context context) {
        // The stored user is cleared right after the loginOut request is issued, whatever the
        // login component later does with it.
        CC.obtainBuilder("YKLoginComponent")
                .setContext(context)
                .setActionName("loginOut")
                .build()
                .callAsync();
        QhAppContext.setQhUserInfo(null);
    }

    /**
     * 登录
     * @param context
     */
    public static void login(Context context){
        // Default login path: the callback hands the result to handleLoginResult, which updates
        // the shared user state.
        login(context, new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {
                handleLoginResult(cc, result);
            }
        });
    }
    /**
     * The result goes only to the supplied callback. QhAppContext changes only if that callback
     * updates it, as the one-argument overload does through handleLoginResult.
     */
    public static void login(Context context, IComponentCallback callback){
        CC.obtainBuilder("YKLoginComponent")
                .setContext(context)
                .setActionName("loginMain")
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }

    /**
     * Unlike getUserInfoFromMComponent, this checks only isSuccess, not the code. The user is
     * stored in every case, as null when the call did not succeed. result must be non-null, and on
     * success its data is expected to be present.
     */
    public static void handleLoginResult(CC cc, CCResult result){
        QhUserInfo mQhUserInfo = null;
        if (result.isSuccess()) {
            JSONObject object = result.getData();
            String userInfoString = object.optString("userInfo");
            String serviceCfgString = object.optString("serviceCfg");
            QhServiceCfg serviceCfg = null;
            try {
                Gson gson = new Gson();
                // If serviceCfg parsing throws, userInfo is never parsed and null is stored.
                serviceCfg = gson.fromJson(serviceCfgString, QhServiceCfg.class);
                mQhUserInfo = gson.fromJson(userInfoString, QhUserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A user parsed without a serviceCfg key gets a null config, because the empty string
            // from optString parses to null.
            if (mQhUserInfo != null) {
                mQhUserInfo.setServiceCfg(serviceCfg);
            }
        }
        QhAppContext.setQhUserInfo(mQhUserInfo);
    }

    /**
     * 首页 滑动 监听
     * @param dy
     */
    public static void addOnScrollListener(final int dy) {
        // Forwards the scroll offset unchanged to the home fragment component, tagged with the
        // fixed type "2005".
        CC.obtainBuilder("BHFragmentComponent")
                .setActionName("scrollHomeFragment")
                .addParam("scrolled", dy)
                .addParam("type", "2005")
                .build()
                .callAsync();
    }

    /**
     * 分享栏
     */
    public static void doShare(Context context, String title, String content, String url) {
        // Delegates with null details, so the shareDetails key is left out.
        doShare(context, title, content, url, null);
    }

    /**
     * 分享栏 - 支持扩充参数
     */
    public static void doShare(Context context, String title, String content, String url, String shareDetails) {
        // All keys are added in one try. If a put throws, the later keys are skipped, but the
        // request below is still sent with whatever was added.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(weChatAppId)) {
                jsonObject.put("weChatAppId", weChatAppId);
            }
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("url", url);
            jsonObject.put("flag", "huiShare");
            if (!TextUtils.isEmpty(shareDetails)) {
                jsonObject.put("shareDetails", shareDetails);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback body is empty, so this class ignores the share outcome.
        CC.obtainBuilder("ShareComponent") //传入业务方组件名
                .setActionName("commonRRH") //传入对应的action名
                .setContext(context) //传入该C需要使用的上下文
                .setParams(jsonObject) //传入参数集合
                .build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                    }
                });
    }

    /**
     * 定位
     * @param requestCode
     */
    public static void location(final int requestCode) {
        // Requests getLocation with a timeout of 4000. The answer reaches callers only through the
        // EventBus post below, tagged with requestCode so each subscriber can match its own
        // request.
        CC.obtainBuilder("LocationComponent")
                .setActionName("getLocation") //传入对应的action名
                .setTimeout(4000)
                .build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        //获取结果
                        QhLocationEvent qhLocationEvent = new QhLocationEvent();
                        qhLocationEvent.setRequestCode(requestCode);
                        if (result != null && result.getCode() == 0 && result.getData() != null) {
                            JSONObject object = result.getData();
                            Gson gson = new Gson();
                            // The whole data object is reparsed from its JSON text into
                            // QhLocationResultBean.
                            QhLocationResultBean qhLocationResultBean = gson.fromJson(object.toString(), QhLocationResultBean.class);
                            qhLocationEvent.setQhLocationResultBean(qhLocationResultBean);
                            if (qhLocationResultBean != null) {
                                // The global location fields change only when a bean was parsed,
                                // so a failed lookup keeps the previous province, city and
                                // district.
                                QhAppConstant.PROVINCE = qhLocationResultBean.getProvince();
                                QhAppConstant.CITY = qhLocationResultBean.getCity();
                                QhAppConstant.DISTRICT = qhLocationResultBean.getDistrict();
                            }
                        }
                        // locationResult works from the event as it has been filled so far, so it
                        // must run after the bean is set and before the post.
                        int resultCode = QhLocationEvent.locationResult(qhLocationEvent);
                        qhLocationEvent.setResultCode(resultCode);
                        EventBus.getDefault().post(qhLocationEvent);
                    }
                });
    }

    //设置微信AppId，用于跳转校验
    public static void setWeChatAppId(String weChatAppId) {
        // Kept for later doShare calls. A null or empty value makes doShare omit the key.
        QhHandleMainCompnentHelper.weChatAppId = weChatAppId;
    }

    //跳转到H5页面
    public static void gotoiIxrarexH5(String url, Activity activity, String title, String actionName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null url is left out. name
            // and actionName are added only when non-empty.
            jsonObject.put("url", url);
            if (!TextUtils.isEmpty(title)) {
                jsonObject.put("name", title);
            }
            if (!TextUtils.isEmpty(actionName)) {
                jsonObject.put("actionName", actionName);
            }

            // This request is issued inside the try, so unlike doShare it is not sent when
            // building the params throws.
            CC.obtainBuilder("WebComponent") //WebComponent
                    .setContext(activity) //传入该C需要使用的上下文
                    .setActionName("startWeb") //传入对应的action名
                    .setParams(jsonObject) //传入参数集合
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void gotoiIxrarexH5(String url, Activity activity) {
        // Opens the page with no title and no action name.
        gotoiIxrarexH5(url, activity, null, null);
    }

    /**
     * Generic jump: the component name, the action name and para all come from the caller.
     */
    public static void gotoBLActivity(Context context, String componentName, String actionName, JSONObject para) {
        CC.obtainBuilder(componentName)
                .setActionName(actionName)
                .setContext(context)
                .setParams(para)
                .build()
                .callAsync();
    }

    //Begin 获取购物车Fragment
    public static Fragment getCartFragment() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Tells the cart component that the caller is "quickhome".
            jsonObject.put("from", "quickhome");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CCResult result = CC.obtainBuilder("CartComponent")
                .setActionName("getFragment") //传入对应的action名
                .setParams(jsonObject) //传入参数集合
                .build()
                .call(); //同步调用组件
        // Returns the value under "fragment" in the result data. A missing key, a value of another
        // type, or null data is caught, printed, and gives null.
        if (result != null && result.isSuccess()) {
            try {
                return (Fragment) result.getData().get("fragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    //End 获取购物车Fragment

    //Begin 获取 MineFragment
    public static Fragment getMineFragment() {
        CCResult result = CC.obtainBuilder("YKMineComponent")
                .setActionName("mineFragment") //传入对应的action名
                .build()
                .call(); //同步调用组件
        // Same pattern as getCartFragment, reading the key "mineF".
        if (result != null && result.isSuccess()) {
            try {
                return (Fragment) result.getData().get("mineF");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    //End 获取 MineFragment

    //Begin 获取 FindFragment
    public static Fragment getFindFragment() {
        CCResult result = CC.obtainBuilder("find")
                .setActionName("findFragment") //传入对应的action名
                .build()
                .call(); //同步调用组件
        // Same pattern again, reading the key "findF" from the "find" component.
        if (result != null && result.isSuccess()) {
            try {
                return (Fragment) result.getData().get("findF");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    //End 获取 FindFragment

    //Begin 跳转原生页面
    public static void resourceJump(Context context, YkResourceEntity ykResourceEntity) {
        try {
            // The entity is written to JSON text with Gson and reparsed, so its serialized field
            // names become the parameter keys. A JSONException skips the jump.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(ykResourceEntity));
            CC.obtainBuilder("ResourceJumpComponent")
                    .setContext(context)
                    .setActionName("resourceJump")
                    .setParams(jsonObject)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //End 跳转原生页面

    //Begin 跳转到收银台扫码页面
    public static void gotoPayCoder(Context context) {
        // A null context means the request is not sent.
        if (context != null) {
            CC.obtainBuilder("PayMemberComponent")
                    .setContext(context)
                    .setActionName("get_Pay_Coder")
                    .build()
                    .callAsync();
        }
    }
    //End 跳转到收银台扫码页面

    //Begin 跳转商品详情
    @SuppressWarnings("SpellCheckingInspection")
    public static void gotoGoodsDetail(Context context, QhGoodsInfoBean infoBean) {
        // A null context or a null bean returns without any jump.
        if (context == null) {
            return;
        }
        if (infoBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsSid", infoBean.getSid());
            jsonObject.put("goodsName", infoBean.getSalesName());
            jsonObject.put("salePrice", infoBean.getSalePrice());
            // The image URL comes from QhImageUtils without a default image. If a put throws, the
            // later keys are missing but the request is still sent.
            jsonObject.put("imgUrlString", QhImageUtils.getFrescoImaUrlWithoutDefaultImage(infoBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("GoodsDetailComponent")
                .setContext(context) //传入该C需要使用的上下文
                .setActionName("showGoodsDetail") //传入对应的action名
                .setParams(jsonObject) //传入参数集合
                .build()
                .callAsync();
    }
    //End 跳转商品详情

    //Begin 扫一扫
    public static void startScanCode(){
        // Starts againScanner with no context and no params.
        CC.obtainBuilder("ScanComponent")
                .setActionName("againScanner")
                .build()
                .callAsync();
    }
    //End 扫一扫

    //Begin 编辑新增地址
    public static void gotoAddOrModifyAddress(Context context, String addressId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("addressId", addressId);
            // action is "add" when addressId is null or empty, and "modify" otherwise. For
            // example, "" gives add and "12" gives modify. A null id also leaves the addressId key
            // out.
            jsonObject.put("action", TextUtils.isEmpty(addressId) ? "add" : "modify");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("AddressSelectComponent")
                .setContext(context)
                .setActionName("addNewDetail")
                .setParams(jsonObject)
                .build()
                .callAsync();
    }
    //End 编辑新增地址

    /** 跳转首页 */
    public static void goTalnoNorHome(Context context) {
        // Uses call() rather than callAsync, and the returned result is discarded.
        CC.obtainBuilder("BLComponent").setContext(context)
                .setActionName("go_home").build().call();
    }

    /** 跳转到指定 TAB页面，tag 为 2 */
    public static void backShoppingPageList(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The tag is sent as the string "2", not as a number.
            jsonObject.put("tag", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("VisitStorePageComponent")
                .setContext(context)
                .setActionName("toVisitStorePage")
                .setParams(jsonObject)
                .build()
                .callAsync();
    }

    /** 待评价页面 */
    public static void navigateAddComment(Context context, String orderNo, String memberToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", "评价");
            StringBuilder builder = new StringBuilder();
            // The base page is chosen from ApiManager.mNetworkType: "sit" and "pre" each have
            // their own host, and any other value, null included, falls to the default host.
            // orderNo and memberToken are then appended as given.
            if(TextUtils.equals("sit", ApiManager.mNetworkType)) {
                builder.append("https://m.st.shop.example/h5-web/kdj/shop/index.html#/comment?");
            }else if(TextUtils.equals("pre", ApiManager.mNetworkType)){
                builder.append("https://m.ut.shop.example/h5-web/kdj/shop/index.html#/comment?");
            }else {
                builder.append("https://m.shop.example/h5-web/kdj/shop/index.html#/comment?");
            }
            builder.append("orderNo=").append(orderNo);
            builder.append("&memberToken=").append(memberToken);
            jsonObject.put("url", builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The finished URL goes to this module's own quickhome component under navigateAddComment.
        CC.obtainBuilder("quickhome")
                .setContext(context)
                .setActionName("navigateAddComment")
                .setParams(jsonObject)
                .build()
                .callAsync();
    }
}
