/*
 * Follows the group-order list end to end: MainActivity's supermarket tab opens
 * SGSpellListActivity, which shows the shared cart lines held in StandInServer.data() with one row
 * per member. Tests then settle the order, choose one more through YkSpellCategoryActivity, delete
 * another member's goods, cancel the group, and delete a line the server no longer has. setUp
 * seeds logged-in member 100001, current store S001 and two cart lines, and tearDown settles the
 * server, logs out and tears MainActivity down. Responses arrive off the main thread, so waitFor
 * sleeps and advances the main looper clock by 100 ms per round. singleClick waits before each
 * guarded click.
 */
package com.telderex.spellgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.YkSpellCategoryActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.telderex.spellgroup.activity.SGSpellListActivity;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 拼单：超市 tab 的拼单按钮打开拼单列表（拼单购物车里每位成员的商品），去结算、再选一件、删除成员的商品和不拼
 */
@RunWith(RobolectricTestRunner.class)
public class SpellListTest {

    @Before
    public void setUp() throws Exception {
        // The server is started and reset before NetworkConfig.setup, so every test begins from
        // the same data.
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        // Fields are set directly, and saveUserInfo stores them so the pages see member 100001 as
        // logged in.
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user);
        // storeCode S001 matches the storeCode in every line(), so the seeded cart lines belong to
        // the current store.
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"bizId\":\"2010\",\"shopCode\":\"MS001\","
                + "\"comSid\":\"2000\",\"storeName\":\"一刻便利 南京西路店\"}", YkStoreEntity.class));
        // 拼单购物车：自己选了两盒葡萄，小王选了三根黄瓜
        StandInServer.data().put("cartLines", new JSONArray()
                .put(line("1", "G0003", 2, "100001", "一刻会员"))
                .put(line("2", "G0006", 3, "100002", "小王")));
    }

    /**
     * Kept so tearDown can pause, stop and destroy MainActivity; it stays null if a test fails
     * before openFromCategoryTab.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        // JUnit makes a new instance per test, so a controller from an earlier test is never torn
        // down twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds one checked cart line in S001 whose parent is member 100001; for example, line("2",
     * "G0006", 3, "100002", name) is member 100002's three units of G0006.
     */
    private static JSONObject line(String nbr, String goodsId, int number, String memberId, String name) throws Exception {
        return new JSONObject().put("goodsId", goodsId).put("storeCode", "S001").put("goodsLineNbr", nbr).put("goodsNumber", number)
                .put("checked", true).put("shoppingCartType", "9").put("parentMemberId", "100001").put("memberId", memberId)
                .put("memberName", name);
    }

    /**
     * The assert runs before the sleep, so a timeout fails with "timed out"; idleFor moves the
     * looper clock ahead 100 ms so delayed posts also run, which a plain idle would leave queued.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** OnSingleClickListener 的防连点窗口（500ms）是所有监听共用的：隔开上一次点击再点 */
    private static void singleClick(View view) throws InterruptedException {
        // 600 ms is longer than the 500 ms window, so the previous click anywhere cannot swallow
        // this one.
        Thread.sleep(600);
        view.performClick();
    }

    /** 超市 tab 的拼单按钮 */
    private SGSpellListActivity openFromCategoryTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The idle runs what the tab click posted before iv_spell is looked up.
        main.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.lly_supermarket).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab click just before falls inside the shared 500 ms window, so a plain performClick
        // could be ignored.
        singleClick(main.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.iv_spell));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SGSpellListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SGSpellListActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) is an UNSPECIFIED spec, and the 1080×5000 layout gives the visible rows
        // holders; a position outside that area has no holder, and itemView throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void spellListShowsEachMembersGoodsAndSettlesThemTogether() throws Exception {
        SGSpellListActivity page = openFromCategoryTab();
        RecyclerView list = page.findViewById(R.id.rv_spell_list);
        // Two rows means one per member, not one per cart line.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 自己在第一行，可再选一件；别人的一行可删除
        View mine = row(list, 0);
        assertEquals("一刻会员", text(mine, R.id.tv_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_continue_to_choose).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_delete).getVisibility());
        View other = row(list, 1);
        assertEquals("小王", text(other, R.id.tv_name));
        // The first child of the nested list is member 100002's line, and its three units show as
        // "x3".
        assertEquals("x3", text(((RecyclerView) other.findViewById(R.id.rv_mySelf_spell_list)).getChildAt(0), R.id.tv_goods_count));
        // 2 × 29.90 + 3 × 4.50，满 30 减 5
        assertEquals("合计：¥68.30", text(page.getWindow().getDecorView(), R.id.tv_order_pay));

        // The total asserted above works out as 59.80 + 13.50 = 73.30, less 5 = 68.30.
        page.findViewById(R.id.tv_settlement).performClick();
        // 确认订单（主页面申请定位权限的请求也在已启动的队列里）
        Intent[] confirm = new Intent[1];
        // getNextStartedActivity pops one intent per call, so each poll throws away the intents
        // ahead of the confirm-order one; the null-component check covers intents started by
        // action instead of by class.
        waitFor(() -> {
            confirm[0] = shadowOf(page).getNextStartedActivity();
            return confirm[0] != null && confirm[0].getComponent() != null
                    && QhConfirmOrderActivity.class.getName().equals(confirm[0].getComponent().getClassName());
        });
        // The basket travels as a JSON string extra carrying the isSpellList flag and both
        // members' lines.
        JSONObject basket = new JSONObject(confirm[0].getStringExtra("jsonBody"));
        assertTrue(basket.getBoolean("isSpellList"));
        assertEquals(2, basket.getJSONArray("qhCartGoodsBeanList").length());
        // 拼单结算中
        assertEquals(1, StandInServer.data().getJSONObject("spellCarts").getJSONObject("100001").getInt("status"));
    }

    @Test
    public void choosingOneMoreGoesThroughTheSpellCategoryAndRefreshes() throws Exception {
        SGSpellListActivity page = openFromCategoryTab();
        RecyclerView list = page.findViewById(R.id.rv_spell_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Only the member's own row has tv_continue_to_choose, and it opens the spell category
        // page.
        row(list, 0).findViewById(R.id.tv_continue_to_choose).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(YkSpellCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The list page stays resumed throughout; the category page is built from the started
        // intent.
        YkSpellCategoryActivity category = Robolectric.buildActivity(YkSpellCategoryActivity.class, intent).setup().get();
        View count = category.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_num);
        // tv_num being shown is the sign the category page has loaded before the test changes
        // server data.
        waitFor(count::isShown);
        // 选的时候又有人加入了拼单；选好回来，列表刷新
        StandInServer.data().getJSONArray("cartLines").put(line("3", "G0003", 1, "100003", "小李"));
        singleClick(category.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_choose));
        // A third row appears for the member whose line was added while choosing.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void deletingAMemberAndCancellingTheSpellEmptyTheCart() throws Exception {
        SGSpellListActivity page = openFromCategoryTab();
        RecyclerView list = page.findViewById(R.id.rv_spell_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Row 1 is another member's row, and deleting it removes that member's line on the server
        // as well as the row.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, StandInServer.data().getJSONArray("cartLines").length());

        // 不拼：确认后清空拼单购物车，只剩自己的空行（选一件）
        row(list, 0).findViewById(R.id.tv_not_spell_list).performClick();
        // The idle runs the dialog's fragment commit; otherwise the tag lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("cancelSpellList");
        assertEquals("取消拼单", text(dialog.getView(), R.id.tv_title));
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // All three conditions are polled together because the server clear and the list reload
        // finish at different times.
        waitFor(() -> StandInServer.data().getJSONArray("cartLines").length() == 0
                && list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_myself_choose).isShown());
    }

    /** 小王已自己退出拼单，列表还没刷新：删除他的商品失败，提示原因，不再转圈 */
    @Test
    public void deletingGoodsThatAreGoneStopsTheLoading() throws Exception {
        SGSpellListActivity page = openFromCategoryTab();
        RecyclerView list = page.findViewById(R.id.rv_spell_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The line is removed only on the server, so the page still shows two rows and offers the
        // delete.
        StandInServer.data().getJSONArray("cartLines").remove(1);

        row(list, 1).findViewById(R.id.tv_delete).performClick();
        // The failure surfaces as a toast, so the latest toast text is polled until it arrives.
        waitFor(() -> "购物车中没有该商品".equals(ShadowToast.getTextOfLatestToast()));
        // The loading indicator must be hidden again after the failed delete.
        assertEquals(View.GONE, page.findViewById(R.id.pb_loading).getVisibility());
    }

    /** 拼单购物车还空着：选一件，在拼单选品页“+”一件，角标有数，完成回到拼单列表，自己的一行有这件商品 */
    @Test
    public void pickedGoodsShowsInTheSpellListAfterDone() throws Exception {
        // The cart starts empty, so the member's own row offers only tv_myself_choose.
        StandInServer.data().put("cartLines", new JSONArray());
        // 刚启动：快到家的会员信息由主页面取
        QhAppContext.setQhUserInfo(null);
        SGSpellListActivity page = openFromCategoryTab();
        RecyclerView list = page.findViewById(R.id.rv_spell_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_myself_choose).isShown());

        row(list, 0).findViewById(R.id.tv_myself_choose).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        YkSpellCategoryActivity category = Robolectric.buildActivity(YkSpellCategoryActivity.class, intent).setup().get();
        // swipe_target is the goods list on the spell category page.
        RecyclerView goods = category.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.swipe_target);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        View first = row(goods, 0);
        // The first goods name is captured before adding, so it can be compared with the list row
        // after returning.
        String name = text(first, cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_name);
        first.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.layout_add).performClick();
        TextView count = category.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_num);
        // The badge shows "1" once the add has gone through.
        waitFor(() -> count.isShown() && "1".equals(count.getText().toString()));

        // The add click just before falls inside the 500 ms window, hence singleClick.
        singleClick(category.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_choose));
        // The own row shows layout_continue_to_choose only once it holds goods, so this waits for
        // the refreshed list.
        waitFor(() -> row(list, 0).findViewById(R.id.layout_continue_to_choose).isShown());
        assertEquals(name, text(((RecyclerView) row(list, 0).findViewById(R.id.rv_mySelf_spell_list)).getChildAt(0), R.id.tv_goods_name));
    }
}
