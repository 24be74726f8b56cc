/*
 * Tests search. A keyword opens the goods list for the current store (S002), an empty box asks for
 * a goods name, and a filter with no matches empties the list. It also holds two helpers the other
 * screen tests import statically. waitFor polls a condition while running the main looper.
 * singleClick waits out the shared click clock before tapping. setUp starts and resets the
 * StandInServer, points NetworkConfig at "prd" and saves store S002 as the current store.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.google.gson.Gson;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 搜索：关键字经路由打开商品列表，列表只有当前门店含关键字的商品；空的搜索框提示输入
 */
@RunWith(RobolectricTestRunner.class)
public class QhSearchTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        app = RuntimeEnvironment.getApplication();
        NetworkConfig.setup(app, "prd");
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S002\",\"storeType\":\"2010\",\"shopCode\":\"M002\","
                + "\"comSid\":\"2000\",\"storeName\":\"一刻便利 徐家汇店\"}", YkStoreEntity.class));
    }

    /**
     * Checks the condition before any idling, so a condition that is already true returns at once.
     * Between checks it runs posted main-thread work and sleeps 10 ms so background work can post
     * results. It throws AssertionError once about ten seconds of wall time have passed.
     * Exceptions from the condition propagate.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** OnSingleClickListener 的所有实例共用一个时钟：任何一次点击后 500 ms 内的点击都被丢掉，所以先等过这段时间 */
    public static void singleClick(View view) throws InterruptedException {
        Thread.sleep(500);
        view.performClick();
    }

    @Test
    public void keywordOpensTheStoresMatchingGoods() throws Exception {
        QhSearchActivity search = Robolectric.buildActivity(QhSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.tv_search);
        input.setText("牛奶");
        // Sends the search action as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // 没有口令红包：转到商品列表（路由 map_qh_favourable）
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QhFavourableActivity.class.getName(), next.getComponent().getClassName());
        // The keyword travels in the jsonBody extra as a JSON object under "key".
        assertEquals("牛奶", new org.json.JSONObject(next.getStringExtra("jsonBody")).getString("key"));
        assertTrue(search.isFinishing());

        final QhFavourableActivity list = Robolectric.buildActivity(QhFavourableActivity.class, next).setup().get();
        final RecyclerView goods = list.findViewById(R.id.swipe_target);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        // Layout gives position 0 a view to read the name from.
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1920);
        TextView name = goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name);
        assertEquals("鲜牛奶 950ml", name.getText().toString());
        // 只有 S002 的一件：低脂牛奶是 S001 的
        assertEquals(1, countGoods(goods));
        // 搜索词记入历史
        assertTrue(new File(list.getFilesDir(), "qh_history").exists());
    }

    /** 没有提示资源位时，空的搜索框只提示输入商品名称，页面留着 */
    @Test
    public void emptySearchAsksForAGoodsName() throws Exception {
        // The resource entry is removed from the server data before the page opens, so the page
        // never gets a hint for the empty box.
        StandInServer.data().getJSONObject("resources").remove("6077");
        Activity caller = Robolectric.setupActivity(Activity.class);
        QhRouter.navigate(caller, "map_qh_search", "{}");
        QhSearchActivity search = Robolectric.buildActivity(QhSearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        StandInServer.settle();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) search.findViewById(R.id.tv_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        // The page stays open after the toast; only a real keyword moves on.
        assertFalse(search.isFinishing());
    }

    /** 商品列表筛选“150 元以上”：没有商品时旧的商品不留在“无商品”旁边 */
    @Test
    public void aFilterWithNoGoodsEmptiesTheList() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Opens the goods list directly by route with the keyword, skipping the search page.
        QhRouter.navigate(caller, "map_qh_favourable", "{\"key\":\"牛奶\"}");
        shadowOf(Looper.getMainLooper()).idle();
        QhFavourableActivity list = Robolectric.buildActivity(QhFavourableActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView goods = list.findViewById(R.id.swipe_target);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        // The wait above only needs items to be present; settle then runs before the filter is
        // applied.
        StandInServer.settle();

        // “筛选”：筛选条自己的 id 也是 screen，点击落到它上面
        singleClick(list.findViewById(R.id.screen));
        // The filter options live in the latest popup window. screen_5 is picked and tv_determine
        // confirms it.
        View filters = shadowOf(app).getLatestPopupWindow().getContentView();
        singleClick(filters.findViewById(R.id.screen_5));
        filters.findViewById(R.id.tv_determine).performClick();
        waitFor(() -> list.findViewById(R.id.tv_no_goods).getVisibility() == View.VISIBLE);
        StandInServer.settle();
        // A count of zero shows the earlier goods were removed, not just hidden behind the
        // no-goods view.
        assertEquals(0, goods.getAdapter().getItemCount());
    }

    /**
     * Counts positions whose view type matches position 0, so rows of any other type are left out.
     * For types goods, goods, footer it returns 2. Position 0 must be a goods row; an empty
     * adapter returns 0 without reading any type.
     */
    private static int countGoods(RecyclerView goods) {
        int n = 0;
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            if (goods.getAdapter().getItemViewType(i) == goods.getAdapter().getItemViewType(0)) {
                n++;
            }
        }
        return n;
    }
}
