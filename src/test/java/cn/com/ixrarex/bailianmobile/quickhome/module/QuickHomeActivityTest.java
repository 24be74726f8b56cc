/*
 * Robolectric tests of the store home. A store is saved as current, the home is opened through
 * QhRouter as from the store map, and the test waits for the page fragment the home picks for that
 * store's template. All data comes from StandInServer, reset in setUp and sometimes edited before
 * the home loads; tearDown waits for outstanding requests and clears the location property and
 * login state. Helpers lay lists out at a fixed tall size and gather every TextView text, so the
 * assertions check what rows show, then follow taps to the main screen, the store list, a topic
 * page and the JS bridge.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhCmsActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhNearbyStoreActivity3;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head1RecyclerViewFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.Head2ViewpagerFragment;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.NoDataFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.weblib.bljsbridge.BridgeWebView;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * 门店首页：按门店模板展示模块化页面，底部导航到主页的tab
 */
@RunWith(RobolectricTestRunner.class)
public class QuickHomeActivityTest {

    /** 测试里发出的请求都回来了，下一个测试才开始 */
    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        // Clears the fixed location and any saved or cached login, so a later test starts without
        // them.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        QhAppContext.setQhUserInfo(null);
    }

    @Before
    public void setUp() throws Exception {
        // The data is reset after starting because the tests below edit StandInServer.data() in
        // place.
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        // A preset address lets the home load without locating; the no-address test clears it.
        QhAppContext.setAddress("31.2304", "121.4597", "上海市静安区南京西路 1000 号");
        // 模板、资源位按门店缓存 30 分钟，每个测试从空缓存开始
        RuntimeEnvironment.getApplication().getSharedPreferences("qh_cache", 0).edit().clear().commit();
    }

    /**
     * Saves the current store; storeType is always 2010, which later shows up as buid in the topic
     * page URL.
     */
    private static void chooseStore(String storeCode, String shopCode) {
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"" + storeCode + "\",\"storeType\":\"2010\",\"shopCode\":\""
                + shopCode + "\",\"comSid\":\"2000\",\"storeName\":\"一刻便利\",\"shopName\":\"一刻便利\"}", YkStoreEntity.class));
    }

    /** 与门店地图选中门店后一样经路由打开门店首页 */
    private static QuickHomeActivity openStoreHome(String tabNeedData, int tab) {
        // A bare Activity acts as the caller, so the started Intent can be read from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QhRouter.navigate(from, "map_qh_home", new QhToQuickHomeParams.Builder().specifyTab(tab, tabNeedData).buildJson());
        // Idling the main looper lets the navigation finish before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(QuickHomeActivity.class.getName(), next.getComponent().getClassName());
        // Building the home from that same Intent keeps whatever extras the router added.
        return Robolectric.buildActivity(QuickHomeActivity.class, next).setup().get();
    }

    private static Fragment page(QuickHomeActivity home) {
        // The home puts one page fragment into fl_module, and its class shows which layout the
        // template produced.
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_module);
    }

    /**
     * Collects text depth first in child order; views that are neither TextViews nor groups add
     * nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> shownTexts(final RecyclerView list, final int items) throws Exception {
        // Modules arrive with later replies, so the adapter must reach the given row count before
        // layout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= items);
        // A 5000-pixel height lets every module row be bound at once instead of only a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }

    @Test
    public void storeHomeShowsTheStoresModulesAndItsTabsLeadToTheMainScreen() throws Exception {
        chooseStore("S001", "M001");
        // Tab 0 with no tab data keeps the home open, unlike the category request in the last
        // test.
        QuickHomeActivity home = openStoreHome(null, 0);
        waitFor(() -> page(home) instanceof Head1RecyclerViewFragment);

        // 门店、搜索、轮播、公告、优惠券各一行，商品模块为资源位分类（水果蔬菜）下本店的两件商品
        RecyclerView modules = page(home).getView().findViewById(R.id.swipe_target);
        List<String> texts = shownTexts(modules, 7);
        assertTrue(texts.toString(), texts.contains("苹果"));
        assertTrue(texts.toString(), texts.contains("新人专享：首单立减 5 元"));
        assertTrue(texts.toString(), texts.contains("阳光玫瑰葡萄 500g"));
        assertTrue(texts.toString(), texts.contains("黄瓜 3 根"));
        // 底部导航栏用模板配置的文字
        assertTrue(texts(home.findViewById(R.id.tab_category)).contains("分类"));

        // Tapping the category tab starts MainActivity at tab index 1; the -1 default makes a
        // missing extra fail.
        singleClick(home.findViewById(R.id.tab_category));
        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra(MainActivity.TAB_INDEX, -1));
    }

    /** 模板里有一个没有类型的模块、底部导航的一项没配文字颜色：其余模块和导航照常展示 */
    @Test
    public void storeHomeSkipsAModuleWithoutTypeAndTabsWithoutColours() throws Exception {
        JSONObject templet = StandInServer.data().getJSONObject("templets").getJSONObject("S001");
        // Edits the server's S001 template before the home requests it: one module with only a
        // sid, and blank text colours on the second tab entry.
        templet.getJSONArray("moduleList").put(new JSONObject().put("sid", "M00Z"));
        JSONObject category = templet.getJSONObject("tabBar").getJSONArray("tabBarInfoList").getJSONObject(1);
        category.put("textColor", "").put("textColorUn", "");
        chooseStore("S001", "M001");
        QuickHomeActivity home = openStoreHome(null, 0);
        waitFor(() -> page(home) instanceof Head1RecyclerViewFragment);

        List<String> texts = shownTexts((RecyclerView) page(home).getView().findViewById(R.id.swipe_target), 7);
        assertTrue(texts.toString(), texts.contains("阳光玫瑰葡萄 500g"));
        // Entry 1 of tabBarInfoList is the category tab, so its configured label must still show.
        assertTrue(texts(home.findViewById(R.id.tab_category)).contains(category.getString("butText")));
    }

    /** 登录后在门店首页领一张券：这张券随即显示已领取 */
    @Test
    public void claimingACouponOnTheStoreHomeShowsItClaimed() throws Exception {
        UserInfo user = new UserInfo();
        // A saved member id and token let the home treat the user as logged in for the claim.
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user);
        chooseStore("S001", "M001");
        QuickHomeActivity home = openStoreHome(null, 0);
        waitFor(() -> page(home) instanceof Head1RecyclerViewFragment);
        RecyclerView modules = page(home).getView().findViewById(R.id.swipe_target);
        shownTexts(modules, 7);

        // findViewById returns the first matching view, so the first coupon that has a claim
        // button is claimed.
        singleClick(modules.findViewById(R.id.tv_click_acquire));
        // The list is laid out again on every check because the reply rebinds the coupon row, and
        // the status is read from the fresh view.
        waitFor(() -> {
            shownTexts(modules, 7);
            TextView status = modules.findViewById(R.id.tv_acquire_status);
            return status.getVisibility() == View.VISIBLE && "已领取".contentEquals(status.getText());
        });
    }

    /** 没有地址时门店首页先定位：页头送至定位到的地址 */
    @Test
    public void storeHomeWithoutAnAddressShowsTheLocatedOne() throws Exception {
        // Clearing the preset address makes the home locate first, and the granted permissions let
        // it do so.
        QhAppContext.setAddress(null, null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The property gives the location client fixed comma-separated fields; the header shows
        // only the last field, after the 送至： prefix.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "31.2304,121.4597,上海市,上海市,静安区,南京西路1000号");
        QuickHomeActivity home = openStoreHome(null, 0);
        waitFor(() -> page(home) instanceof Head1RecyclerViewFragment && home.findViewById(R.id.tv_address_head_1) != null);
        assertEquals("送至：南京西路1000号", ((TextView) home.findViewById(R.id.tv_address_head_1)).getText().toString());
    }

    @Test
    public void switchingTheStoreReloadsTheHomeForTheChosenStore() throws Exception {
        chooseStore("S001", "M001");
        // Opened by hand instead of through openStoreHome, to keep the controller for the pause
        // and resume at the end.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QhRouter.navigate(from, "map_qh_home", new QhToQuickHomeParams.Builder().specifyTab(0, null).buildJson());
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<QuickHomeActivity> controller =
                Robolectric.buildActivity(QuickHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        QuickHomeActivity home = controller.get();
        waitFor(() -> page(home) instanceof Head1RecyclerViewFragment);
        RecyclerView modules = page(home).getView().findViewById(R.id.swipe_target);
        shownTexts(modules, 7);

        // 切换门店：附近门店列表，选中徐家汇店
        modules.findViewById(R.id.ll_store_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QhNearbyStoreActivity3.class.getName(), next.getComponent().getClassName());
        QhNearbyStoreActivity3 stores = Robolectric.buildActivity(QhNearbyStoreActivity3.class, next).setup().get();
        final RecyclerView list = stores.findViewById(R.id.list);
        // At least two store rows are awaited before searching for the row to tap.
        List<String> names = shownTexts(list, 2);
        assertTrue(names.toString(), names.contains("一刻便利 徐家汇店"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("一刻便利 徐家汇店")) {
                // Tapping the matching row must save S002 as current and finish the list straight
                // away, with no idling.
                list.getChildAt(i).performClick();
            }
        }
        assertEquals("S002", YkStoreUtil.getCurrentStore().getStoreCode());
        assertTrue(stores.isFinishing());

        // 回到门店首页，按新门店的模板重新加载
        controller.pause().resume();
        // S002's template yields the paged layout, so Head2ViewpagerFragment shows that the reload
        // used the new store.
        waitFor(() -> page(home) instanceof Head2ViewpagerFragment);
    }

    @Test
    public void aSlideOfATopicPageOpensThePageForTheStore() throws Exception {
        chooseStore("S001", "M001");
        QuickHomeActivity home = openStoreHome(null, 0);
        waitFor(() -> page(home) instanceof Head1RecyclerViewFragment);
        RecyclerView modules = page(home).getView().findViewById(R.id.swipe_target);
        shownTexts(modules, 7);

        // 轮播第一张（水果节）是 CMS 专题页
        ViewGroup pager = (ViewGroup) ((ViewGroup) modules.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QhCmsActivity.class.getName(), next.getComponent().getClassName());
        QhCmsActivity cms = Robolectric.buildActivity(QhCmsActivity.class, next).setup().get();
        String url = shadowOf((WebView) cms.findViewById(R.id.webview)).getLastLoadedUrl();
        // After the slide's path, the URL carries storeCode S001 from chooseStore and buid 2010,
        // that store's storeType.
        assertTrue(url, url.endsWith("/h5/cms/fruit?storeCode=S001&buid=2010&newversion=Y"));
    }

    /** 登录后打开的专题页经 JS 桥取得用户信息；页面转到别的站点后，桥按未登录回答 */
    @Test
    public void onlyTheOpenedTopicSiteGetsTheUserInfo() throws Exception {
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user);
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QhCmsActivity.class)
                .putExtra("jsonBody", new JSONObject().put("jumpUrl", StandInServer.start() + "/h5/cms/fruit").toString());
        QhCmsActivity cms = Robolectric.buildActivity(QhCmsActivity.class, intent).setup().get();
        BridgeWebView view = cms.findViewById(R.id.webview);
        BridgeWebView.JSInterface bridge = (BridgeWebView.JSInterface) shadowOf(view).getJavascriptInterface(BridgeWebView.BRIDGE_NAME);

        // Calls the bridge with a method name, empty parameters and callback id 1; the evaluated
        // JavaScript must echo the id and contain the member id.
        bridge.call("BLUserInfo#fetchUserInfo", "", "1");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"1\"") && answer.contains("100001"));

        // 专题页里点开别的站点的链接，那个页面也来取用户信息
        shadowOf(view).pushEntryToHistory("https://other.example/page");
        bridge.call("BLUserInfo#fetchUserInfo", "", "2");
        shadowOf(Looper.getMainLooper()).idle();
        answer = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"2\""));
        // The second answer still carries callback id 2 but no member id.
        assertFalse(answer, answer.contains("100001"));
    }

    @Test
    public void headAndTabModulesMakeAPagedHomeWithOneListATab() throws Exception {
        // S002's template has head and tab modules, which give the paged home.
        chooseStore("S002", "M002");
        QuickHomeActivity home = openStoreHome(null, 0);
        waitFor(() -> page(home) instanceof Head2ViewpagerFragment);

        // 第一个tab页：商品模块，S002 水果蔬菜的两件商品
        final View pager = page(home).getView().findViewById(R.id.vp_viewpager);
        // The pager creates its first page after the fragment appears, so the list inside it is
        // awaited separately.
        waitFor(() -> pager.findViewById(R.id.swipe_target) != null);
        List<String> texts = shownTexts((RecyclerView) pager.findViewById(R.id.swipe_target), 2);
        assertTrue(texts.toString(), texts.contains("红富士苹果 4 个装"));
        assertTrue(texts.toString(), texts.contains("有机西兰花 300g"));
    }

    @Test
    public void storeWithoutATemplateShowsAnEmptyPage() throws Exception {
        chooseStore("S003", "M003");
        QuickHomeActivity home = openStoreHome(null, 0);
        // S003 has no template on the server, so the home shows NoDataFragment and hides its
        // loading view.
        waitFor(() -> page(home) instanceof NoDataFragment);
        assertEquals(View.GONE, home.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void categoryTabRequestGoesToTheMainScreensCategoryTab() {
        chooseStore("S001", "M001");
        // Tab 1 with a category id makes the home forward during setup, so nothing is awaited;
        // categoryId 10 reaches the main screen as CATEGORY_ID and the home finishes.
        QuickHomeActivity home = openStoreHome("{\"categoryId\":\"10\"}", 1);

        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra(MainActivity.TAB_INDEX, -1));
        assertEquals("10", main.getStringExtra(MainActivity.CATEGORY_ID));
        assertTrue(home.isFinishing());
    }
}
