/*
 * Exercises CartComponent through the CC bus the way other modules call it: each action receives a
 * JSON parameter object, and the test waits for the CCResult delivered on the main thread. setUp
 * starts and resets StandInServer, logs in member 100001, saves store S001 and clears the
 * ShoppingCartFragment singleton. tearDown restores the earlier singleton and store, logs the
 * member out and closes any MainActivity the test opened. The last two tests check pages: the
 * standalone CartActivity that jumpCartActivity opens, and the cart tab that the ui action
 * refreshes.
 */
package com.bl.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;

import com.bl.cart.activity.CartActivity;
import com.bl.cart.data.store.QHStoreInfo;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.fragment.ShoppingCartFragment;
import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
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

import standin.StandInServer;

/**
 * 购物车组件的调用：加入、数量、查询、改数量，打开购物车页，以及让显示中的购物车页刷新（ui）
 */
@RunWith(RobolectricTestRunner.class)
public class CartComponentTest {

    /**
     * The singleton and current store found before the test; tearDown puts both back so other test
     * classes find what they left.
     */
    private ShoppingCartFragment cartBefore;
    private StoreInfo storeBefore;
    /**
     * Set only by uiRefreshesTheShownCart; tearDown destroys it when it is non-null.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        // Clearing the singleton means a fragment created during this test is a new one, not a
        // fragment left over from an earlier test.
        cartBefore = swapCart(null);
        storeBefore = QHStoreInfo.getInstance().getCurrentSotre();
        // A throwaway activity used only as the Context that saveUserInfo needs.
        Activity caller = Robolectric.setupActivity(Activity.class);
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"shopCode\":\"MS001\"}", YkStoreEntity.class));
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        QHStoreInfo.getInstance().setCurrentStore(storeBefore);
        swapCart(cartBefore);
    }

    /**
     * Reads and replaces the private static sInstance by reflection and returns the old value, so
     * a single call both clears the singleton and remembers what to restore.
     */
    private static ShoppingCartFragment swapCart(ShoppingCartFragment cart) throws Exception {
        Field field = ShoppingCartFragment.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        ShoppingCartFragment before = (ShoppingCartFragment) field.get(null);
        field.set(null, cart);
        return before;
    }

    /**
     * Tests the condition before every idle, then drains the main looper's due tasks and sleeps 10
     * ms; it fails after about 10 s of real time.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * The one-element array is a holder that the lambda can write into. cartType "1" is added to
     * every call and changes the caller's own JSONObject.
     */
    private static CCResult call(String action, JSONObject params) throws Exception {
        final CCResult[] result = new CCResult[1];
        params.put("cartType", "1");
        CC.obtainBuilder("CartComponent").setContext(RuntimeEnvironment.getApplication()).setActionName(action)
                .setParams(params).build().callAsyncCallbackOnMainThread((cc, r) -> result[0] = r);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void addCountQueryAndModify() throws Exception {
        assertTrue(call("addYkCart", new JSONObject().put("goodsId", "G0003").put("goodsNumber", "2")).isSuccess());
        assertTrue(call("addYkCart", new JSONObject().put("goodsId", "G0006").put("goodsNumber", "1")).isSuccess());
        // 2 grapes plus 1 cucumber give 3 units in total; the count comes back as a string.
        assertEquals("3", call("queryCount", new JSONObject()).getData().getString("totalGoodsNumber"));

        JSONArray lines = call("queryCart", new JSONObject()).getData().getJSONObject("resultInfo")
                .getJSONArray("goodsGroupDtoList").getJSONObject(0).getJSONArray("goodsGroupList").getJSONObject(0).getJSONArray("goodsList");
        assertEquals(2, lines.length());
        JSONObject grapes = lines.getJSONObject(0);
        assertEquals("G0003", grapes.getString("goodsId"));

        // goodsLineNbr is taken from the queried line, because the cart identifies a line by it
        // together with goodsId.
        JSONObject modify = new JSONObject().put("goodsId", "G0003").put("goodsLineNbr", grapes.getString("goodsLineNbr"));
        // put returns the same object, so the reused modify object still carries goodsId,
        // goodsLineNbr and cartType. 5 grapes plus 1 cucumber give 6 units.
        assertTrue(call("modifyCartNum", modify.put("goodsNumber", "5")).isSuccess());
        assertEquals("6", call("queryCount", new JSONObject()).getData().getString("totalGoodsNumber"));

        // 超出库存：失败，数量不变
        assertFalse(call("modifyCartNum", modify.put("goodsNumber", "999")).isSuccess());
        assertEquals("6", call("queryCount", new JSONObject()).getData().getString("totalGoodsNumber"));
    }

    /** 还没选门店时加入购物车、查数量：调用方收到失败，不会一直等下去 */
    @Test
    public void withoutAStoreTheCallsAreAnswered() throws Exception {
        YkStoreUtil.saveStore("");
        assertFalse(call("addYkCart", new JSONObject().put("goodsId", "G0006").put("goodsNumber", "1")).isSuccess());
        assertFalse(call("queryCount", new JSONObject()).isSuccess());
    }

    @Test
    public void jumpCartActivityShowsTheCartWithBack() throws Exception {
        assertTrue(call("addYkCart", new JSONObject().put("goodsId", "G0006").put("goodsNumber", "1")).isSuccess());
        final Activity caller = Robolectric.setupActivity(Activity.class);
        // Called with the caller activity as context, so the started CartActivity is recorded on
        // that activity's shadow.
        CC.obtainBuilder("CartComponent").setContext(caller).setActionName("jumpCartActivity").build().callAsync();
        // Uses peek, so the intent is still queued for getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        ActivityController<CartActivity> page = Robolectric.buildActivity(CartActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        final View content = page.get().findViewById(android.R.id.content);
        waitFor(() -> {
            TextView name = (TextView) content.findViewById(R.id.goodsNameTv);
            return name != null && name.isShown() && "黄瓜 3 根".equals(name.getText().toString());
        });
        // The back button must finish the page; the finishing check is made straight after the
        // click.
        content.findViewById(R.id.btn_left_back).performClick();
        assertTrue(page.get().isFinishing());
        // settle runs before the page is destroyed, the same order that tearDown uses.
        StandInServer.settle();
        page.pause().stop().destroy();
    }

    @Test
    public void uiRefreshesTheShownCart() throws Exception {
        // TAB_INDEX 2 opens MainActivity on its cart tab, which creates the singleton that
        // getInstance returns.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.TAB_INDEX, 2)).setup();
        final ShoppingCartFragment cart = ShoppingCartFragment.getInstance();
        // The cart is empty at first, so the later refresh can be seen in the switch from the
        // empty layout to the goods row.
        waitFor(() -> cart.getView().findViewById(R.id.empty_layout).isShown());

        assertTrue(call("addYkCart", new JSONObject().put("goodsId", "G0006").put("goodsNumber", "1")).isSuccess());
        JSONObject params = new JSONObject();
        // The fragment object itself goes into the JSON parameters, so the ui action knows which
        // cart view to refresh.
        params.put("frag", cart);
        assertTrue(call("ui", params).isSuccess());
        waitFor(() -> {
            TextView name = (TextView) cart.getView().findViewById(R.id.goodsNameTv);
            return name != null && name.isShown() && "黄瓜 3 根".equals(name.getText().toString());
        });
        // GONE and not just hidden, so the empty layout takes up no space once goods are shown.
        assertEquals(View.GONE, cart.getView().findViewById(R.id.empty_layout).getVisibility());
    }
}
