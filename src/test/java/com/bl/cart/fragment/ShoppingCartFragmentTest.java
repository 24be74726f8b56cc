/*
 * Drives the cart tab of MainActivity against StandInServer. Each test seeds the cart through
 * CartUtil, opens the tab, clicks real views, then checks both the screen and the JSON held in
 * StandInServer.data(). setUp logs in member 100001, saves store S001 and clears the
 * ShoppingCartFragment singleton. tearDown undoes all three and closes MainActivity, so no test
 * sees another's cart. Answers arrive on other threads, so every check waits through waitFor,
 * which keeps idling the main looper until the condition holds or about ten seconds pass.
 */
package com.bl.cart.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.YkFavourableActivity;

import com.bl.cart.R;
import com.bl.cart.data.store.QHStoreInfo;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.widget.CartCouponDialog;
import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.impl.ICartImpl;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

/**
 * 主页的购物车tab：商品列表加入的商品显示在购物车里，改数量、删除，角标跟着数量，结算去确认订单；未登录时去登录；网络恢复时刷新
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {

    /**
     * Parsed with Gson into the YkStoreEntity that setUp saves through YkStoreUtil before every
     * test.
     */
    static final String STORE = "{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"shopCode\":\"MS001\",\"storeName\":\"一刻便利 南京西路店\"}";

    private ShoppingCartFragment cartBefore;
    /**
     * Restored in tearDown through setCurrentStore, so the store chosen here does not leak into
     * other tests.
     */
    private StoreInfo storeBefore;
    /**
     * Stays null in tests that never open MainActivity; tearDown skips the destroy then.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        // 购物车页是单例：本测试用新的，结束后放回原来的
        cartBefore = swapCart(null);
        storeBefore = QHStoreInfo.getInstance().getCurrentSotre();
        Activity caller = Robolectric.setupActivity(Activity.class);
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        YkStoreUtil.saveStore(new Gson().fromJson(STORE, YkStoreEntity.class));
    }

    @After
    public void tearDown() throws Exception {
        // settle runs before MainActivity is destroyed and before the user is logged out.
        StandInServer.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        QHStoreInfo.getInstance().setCurrentStore(storeBefore);
        swapCart(cartBefore);
    }

    /**
     * Package-private static, returning the earlier instance, so one call can both clear the
     * singleton and keep the old value to restore.
     */
    static ShoppingCartFragment swapCart(ShoppingCartFragment cart) throws Exception {
        Field field = ShoppingCartFragment.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        ShoppingCartFragment before = (ShoppingCartFragment) field.get(null);
        field.set(null, cart);
        return before;
    }

    /**
     * The condition is checked first, so one that already holds returns without idling; after that
     * each round idles the main looper and sleeps 10 ms until the 10 s deadline.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** 商品列表的加入购物车（CartUtil → CartComponent.addYkCart） */
    static void addToCart(Context context, String goodsId, String number) throws Exception {
        final CCResult[] result = new CCResult[1];
        CartUtil.addCartCallbackOnMainThread(context, goodsId, number, new ICartImpl() {
            @Override
            public void success(CCResult r) {
                result[0] = r;
            }

            @Override
            public void fail(CCResult r) {
                result[0] = r;
            }
        });
        waitFor(() -> result[0] != null);
        assertTrue(result[0].isSuccess());
    }

    /** 打开主页的购物车tab，等购物车的商品显示出来 */
    private View openCartTab(final String goodsName) throws Exception {
        // Assigning the field lets tearDown destroy this activity; TAB_INDEX 2 selects the cart
        // tab.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.TAB_INDEX, 2)).setup();
        // The fragment's root view, taken straight after setup; every lookup below searches inside
        // it.
        final View cart = ShoppingCartFragment.getInstance().getView();
        waitFor(() -> {
            TextView name = (TextView) cart.findViewById(R.id.goodsNameTv);
            return name != null && name.isShown() && goodsName.equals(name.getText().toString());
        });
        return cart;
    }

    /**
     * Returns the total exactly as displayed, with two decimals, such as 54.80.
     */
    private static String total(View cart) {
        return ((TextView) cart.findViewById(R.id.totalMoneyValueTv)).getText().toString();
    }

    @Test
    public void addedGoodsShowInTheCartTabThenChangeCountAndDelete() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "2");
        final View cart = openCartTab("阳光玫瑰葡萄 500g");
        // The quantity box shows the count that was added, not a default of 1.
        assertEquals("2", ((EditText) cart.findViewById(R.id.number_edit)).getText().toString());
        // 2 × 29.90 满 30 减 5
        assertEquals("54.80", total(cart));

        // 加一件：购物车里变成 3 件，合计重算
        final ExpandableListAdapter rows = ((ExpandableListView) cart.findViewById(R.id.listview)).getExpandableListAdapter();
        // The row object is kept so the wait can tell when the adapter has been rebuilt from a new
        // cart response.
        final Object row = rows.getChild(0, 0);
        cart.findViewById(R.id.number_add_in_cart).performClick();
        // 3 × 29.90 = 89.70, which is over 30, so 5 comes off: 84.70. The wait also needs the
        // server's line to read 3, so the screen and the stored cart agree.
        waitFor(() -> rows.getChild(0, 0) != row && "84.70".equals(total(cart))
                && StandInServer.data().getJSONArray("cartLines").getJSONObject(0).getInt("goodsNumber") == 3);
        assertEquals("3", ((EditText) cart.findViewById(R.id.number_edit)).getText().toString());

        // 删除：确认后购物车为空
        cart.findViewById(R.id.delete_goods).performClick();
        // Idling lets the delete confirmation DialogFragment commit, so findFragmentByTag can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DialogFragment dialog = (android.app.DialogFragment) main.get().getFragmentManager().findFragmentByTag("delete");
        dialog.getDialog().findViewById(R.id.delete_sure).performClick();
        waitFor(() -> cart.findViewById(R.id.empty_layout).isShown());
        // The server's cartLines list must be empty too, not just the screen.
        assertEquals(0, StandInServer.data().getJSONArray("cartLines").length());
    }

    @Test
    public void badgeCountsTheCartAndSettleOpensConfirmOrder() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "2");
        final View cart = openCartTab("阳光玫瑰葡萄 500g");
        final TextView badge = (TextView) main.get().findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_cart_num);
        // The badge on MainActivity's tab bar counts units: 2 grapes.
        waitFor(() -> badge.isShown() && "2".equals(badge.getText().toString()));

        // Drains intents queued while the tab opened, so the peek below only sees the activity
        // started by the settle button.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // 之前打开的页面
        }
        cart.findViewById(R.id.okBtn).performClick();
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(QhConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The id is matched with its quotes, so only an exact goodsId value in the JSON body
        // counts.
        assertTrue(confirm.getStringExtra("jsonBody").contains("\"G0003\""));
    }

    /** 刚注册的会员的购物车里没有种子会员的商品；它加的不在种子会员的购物车里 */
    @Test
    public void newMemberHasItsOwnCart() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "2");
        // Adds member 100002 to the server's known logins, so its token is accepted.
        StandInServer.data().put("loginMembers", new JSONArray().put(new JSONObject().put("memberId", "100002").put("mobile", "13912345678")
                .put("memberToken", "mt-100002-new").put("nickName", "会员5678").put("memberName", "13912345678")));
        UserInfo user = new UserInfo();
        user.member_id = "100002";
        user.member_token = "mt-100002-new";
        SpUserInfo.getInstance().saveUserInfo(Robolectric.setupActivity(Activity.class), user);
        // Added while 100002 is the saved user, so the cucumber goes to that member's cart and the
        // grapes stay with 100001.
        addToCart(RuntimeEnvironment.getApplication(), "G0006", "1");
        View cart = openCartTab("黄瓜 3 根");
        assertEquals(1, ((ExpandableListView) cart.findViewById(R.id.listview)).getExpandableListAdapter().getChildrenCount(0));

        // 种子会员再登录：购物车里只有它的葡萄
        StandInServer.settle();
        // The first MainActivity is closed and the singleton cleared, so the next openCartTab
        // builds a new fragment that loads 100001's cart.
        main.pause().stop().destroy();
        swapCart(null);
        // Reuses the same UserInfo object, switching its id and token back to the seed member.
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(Robolectric.setupActivity(Activity.class), user);
        cart = openCartTab("阳光玫瑰葡萄 500g");
        // One line only: the cucumber added under 100002 must not appear here.
        assertEquals(1, ((ExpandableListView) cart.findViewById(R.id.listview)).getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void loggedOutCartAsksForLogin() throws Exception {
        // Logs out before MainActivity is built, so the cart tab starts in its logged-out state.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.TAB_INDEX, 2)).setup();
        final View cart = ShoppingCartFragment.getInstance().getView();
        waitFor(() -> cart.findViewById(R.id.unlogin_layout).isShown());
        // The empty layout is shown as well, because a logged-out cart has no lines.
        assertTrue(cart.findViewById(R.id.empty_layout).isShown());

        // Drains earlier intents so the peek after the click only sees the login page.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // 之前打开的页面
        }
        cart.findViewById(R.id.unlogin_layout).performClick();
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // 关掉登录页，结束这次调用
        Robolectric.buildActivity(LoginActivity.class, login).setup().pause().stop().destroy();
    }

    @Test
    public void networkBackRefreshesTheCart() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "1");
        final View cart = openCartTab("阳光玫瑰葡萄 500g");

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile and Wi-Fi are both marked disconnected, so no connected network is left whichever
        // one the cart checks.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        main.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the connectivity broadcast before the error view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cart.findViewById(R.id.neterror).isShown());

        // 断网期间购物车在别处变了；网络恢复后重新查询
        StandInServer.data().put("cartLines", new JSONArray());
        // Only Wi-Fi comes back; that alone must be enough to trigger the refresh.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> cart.findViewById(R.id.empty_layout).isShown());
        assertTrue(!cart.findViewById(R.id.neterror).isShown());
    }

    @Test
    public void storeCouponsShowAndOneIsTaken() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "1");
        final View cart = openCartTab("阳光玫瑰葡萄 500g");
        waitFor(() -> cart.findViewById(R.id.coupon).isShown());
        cart.findViewById(R.id.coupon).performClick();
        // Idling commits the coupon dialog into the fragment's child FragmentManager before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        CartCouponDialog dialog = (CartCouponDialog) ShoppingCartFragment.getInstance().getChildFragmentManager()
                .findFragmentByTag(CartCouponDialog.class.getSimpleName());
        final RecyclerView coupons = (RecyclerView) dialog.getView().findViewById(R.id.recyclerView);
        // 全场券和本店券
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("满 50 减 10", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());

        // Takes the first coupon; the wait then polls until its button text changes to the taken
        // state.
        coupons.getChildAt(0).findViewById(R.id.tv_get_coupon).performClick();
        waitFor(() -> "已领取".equals(((TextView) coupons.getChildAt(0).findViewById(R.id.tv_get_coupon)).getText().toString()));
        // The server records the taken template as C001, the first coupon in the list.
        assertEquals("C001", StandInServer.data().getJSONArray("takenCoupons").getJSONObject(0).getString("couponTemplateId"));
        // The second coupon still offers its button, so taking one coupon leaves the others alone.
        assertEquals("立即领取", ((TextView) coupons.getChildAt(1).findViewById(R.id.tv_get_coupon)).getText().toString());
        dialog.dismiss();
    }

    @Test
    public void settleListsGoodsOutOfStockAndGoesOnWithTheRest() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "2");
        addToCart(RuntimeEnvironment.getApplication(), "G0006", "1");
        final View cart = openCartTab("阳光玫瑰葡萄 500g");
        // 结算前葡萄在别处卖得只剩 1 件
        JSONArray goods = StandInServer.data().getJSONArray("goods");
        // Stock is cut after the cart is shown, so the screen still shows 2 grapes and only the
        // settle check finds the shortage.
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.getJSONObject(i);
            if ("G0003".equals(g.getString("goodsId"))) {
                g.put("stock", 1);
            }
        }

        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // 之前打开的页面
        }
        cart.findViewById(R.id.okBtn).performClick();
        // The out-of-stock dialog is a DialogFragment on MainActivity's FragmentManager, tagged
        // noStor.
        waitFor(() -> main.get().getFragmentManager().findFragmentByTag("noStor") != null);
        android.app.DialogFragment dialog = (android.app.DialogFragment) main.get().getFragmentManager().findFragmentByTag("noStor");
        // Idling lays out the dialog's list, so getChildAt(0) returns a row.
        shadowOf(Looper.getMainLooper()).idle();
        ListView noStor = (ListView) dialog.getDialog().findViewById(R.id.no_stor_list);
        assertEquals(1, noStor.getAdapter().getCount());
        assertEquals("阳光玫瑰葡萄 500g", ((TextView) noStor.getChildAt(0).findViewById(R.id.no_stor_name)).getText().toString());

        // 去掉缺货商品继续结算
        dialog.getDialog().findViewById(R.id.pay_sure).performClick();
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        String jsonBody = shadowOf(main.get()).getNextStartedActivity().getStringExtra("jsonBody");
        // Settling continues without the short goods: the body keeps the cucumber and leaves the
        // grapes out.
        assertTrue(jsonBody.contains("\"G0006\"") && !jsonBody.contains("\"G0003\""));
    }

    @Test
    public void metPromotionIsDeductedAndSoldOutGoodsAreNotCounted() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "2");
        addToCart(RuntimeEnvironment.getApplication(), "G0018", "1");
        // 苏打饼干在别处卖完了
        JSONArray goods = StandInServer.data().getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            // Stock is set to 0 before the tab opens, so the very first load already shows the
            // biscuits as sold out.
            if ("G0018".equals(goods.getJSONObject(i).getString("goodsId"))) {
                goods.getJSONObject(i).put("stock", 0);
            }
        }
        final View cart = openCartTab("阳光玫瑰葡萄 500g");
        // 2 × 29.90 满 30 减 5；卖完的一件不计
        assertEquals("54.80", total(cart));
        // The 5.00 discount comes from the grapes alone: 2 × 29.90 = 59.80, which meets the 30
        // threshold.
        assertEquals("5.00", ((TextView) cart.findViewById(R.id.discountPrice)).getText().toString());
        assertEquals("去结算(2)", ((TextView) cart.findViewById(R.id.okBtn)).getText().toString());
    }

    @Test
    public void guessYouLikeOffersOtherGoodsOfTheStoreAndAddsThem() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "1");
        final View cart = openCartTab("阳光玫瑰葡萄 500g");
        final ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.listview);
        // 推荐的页脚一开始就在：等猜你喜欢的表格（另一次请求）加到页脚
        final GridView[] guess = new GridView[1];
        waitFor(() -> {
            // ExpandableListView only has child views for rows on screen, so it scrolls to the
            // last row each round to bring the footer into view.
            list.setSelection(list.getCount() - 1);
            // Idling lets the scroll lay out, and lets the second request's answer be posted,
            // before the children are searched.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof GridView) {
                    guess[0] = (GridView) list.getChildAt(i);
                }
            }
            return guess[0] != null;
        });
        View first = guess[0].getChildAt(0);
        assertEquals("黄瓜 3 根", ((TextView) first.findViewById(R.id.guess_name)).getText().toString());
        first.findViewById(R.id.guess_add_cart).performClick();
        // Adding from the suggestion grid must update both the server cart and the list shown: two
        // lines, each in group 0.
        waitFor(() -> StandInServer.data().getJSONArray("cartLines").length() == 2 && list.getExpandableListAdapter().getChildrenCount(0) == 2);
    }

    @Test
    public void promotionShowsOnTheGoodsUntilItsThresholdIsMetAndOpensItsGoods() throws Exception {
        addToCart(RuntimeEnvironment.getApplication(), "G0003", "1");
        final View cart = openCartTab("阳光玫瑰葡萄 500g");
        // The promotion row's action text is read from inside sale_act_layout, since match may
        // occur elsewhere in the list.
        final TextView match = (TextView) cart.findViewById(R.id.sale_act_layout).findViewById(R.id.match);
        assertEquals("满减 满 30 减 5", ((TextView) cart.findViewById(R.id.sale_act_layout).findViewById(R.id.des)).getText().toString());
        // 1 × 29.90 is below 30, so the row asks the user to add more.
        assertEquals("去凑单", match.getText().toString());

        // 加一件：59.80 过了 30 的门槛，减 5
        cart.findViewById(R.id.number_add_in_cart).performClick();
        // 2 × 29.90 = 59.80, minus 5, gives 54.80; once the threshold is met the row's text
        // changes too.
        waitFor(() -> "54.80".equals(total(cart))
                && "去逛逛".equals(((TextView) cart.findViewById(R.id.sale_act_layout).findViewById(R.id.match)).getText().toString()));

        // Drains earlier intents so the next peek sees only the activity opened by the promotion
        // row.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // 之前打开的页面
        }
        cart.findViewById(R.id.sale_act_layout).findViewById(R.id.match).performClick();
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent goods = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(YkFavourableActivity.class.getName(), goods.getComponent().getClassName());
        // The started page receives the promotion's ruleId, R001, as an extra.
        assertEquals("R001", goods.getStringExtra("ruleId"));
    }
}
