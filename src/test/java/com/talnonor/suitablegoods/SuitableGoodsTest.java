/*
 * Robolectric tests that open the suitable-goods screen through a component call and then drive it
 * as a user would. Each test opens the screen for a coupon id, waits for the goods to load and
 * checks the list rows, banner texts or empty view. open stores the RecyclerView in a field that
 * text, position and count read, so open must run before those helpers. Goods arrive
 * asynchronously, so every check after a load or user action polls through waitFor.
 */
package com.talnonor.suitablegoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.talnonor.suitablegoods.activity.SuitableGoodsActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The goods a coupon applies to, opened as the coupon lists open them
 * (discountGoodsListComponent.openSuitableInfo): the coupon banner, the goods and the end of the
 * list, then the keyword search, the price sort, the two-column style and an unknown coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class SuitableGoodsTest {

    /**
     * Set by open; the row helpers read it, so calling them before open fails on null.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Runs after start and before every test.
        StandInServer.reset();
    }

    /**
     * Makes the component call from a plain activity, asserts it succeeded, then builds the screen
     * from the exact intent the call started, so the screen gets whatever extras the component put
     * on it.
     */
    private SuitableGoodsActivity open(String couponTemplateId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult result = CC.obtainBuilder("discountGoodsListComponent").setContext(caller).setActionName("openSuitableInfo")
                .addParam("ruleId", couponTemplateId).addParam("des", "满 50 减 10").addParam("time", "2024.01.01-2030.12.31")
                .addParam("type", "coupon").build().call();
        assertTrue(result.isSuccess());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(SuitableGoodsActivity.class.getName(), intent.getComponent().getClassName());
        SuitableGoodsActivity activity = Robolectric.buildActivity(SuitableGoodsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler);
        return activity;
    }

    /**
     * The condition is checked before any idling, so one that already holds returns at once.
     * Otherwise each round idles the main looper so posted callbacks run, then sleeps 10 ms so
     * background work can progress. It fails after 10 seconds of wall-clock time.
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

    /** 第 position 个楼层里 id 的文字 */
    private String text(int position, int id) {
        // A 100000-pixel height lays out and binds every row. Without this layout,
        // findViewHolderForAdapterPosition returns null for rows that were never bound, and the
        // cast line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** 第 nth 个这种楼层的位置（留白楼层的位置随优惠券信息先后到达而不同） */
    private int position(int layout, int nth) {
        for (int i = 0; i < count(); i++) {
            // nth drops only on rows of the wanted type. For nth = 1, the first match turns it
            // from 1 to 0 and is skipped, and the second match returns. The method returns -1 when
            // there are fewer matches.
            if (list.getAdapter().getItemViewType(i) == layout && nth-- == 0) {
                return i;
            }
        }
        return -1;
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void couponGoodsAreListedUnderTheCouponBanner() throws Exception {
        SuitableGoodsActivity activity = open("C001");
        // 两行留白，20 件商品，末尾「没有更多」
        waitFor(() -> count() == 23);
        // The first title row is the end-of-list row, not a spacer.
        assertEquals("--没有更多啦--", text(position(R.layout.suitable_title_item, 0), R.id.tv_title));
        assertEquals("红富士苹果 4 个装", text(position(R.layout.suitable_single_good_item, 0), R.id.tv_describe));
        // Index 19 is the last of the 20 goods.
        assertEquals("原味腰果 150g", text(position(R.layout.suitable_single_good_item, 19), R.id.tv_describe));
        View banner = activity.findViewById(R.id.rl_collar);
        assertEquals("[优惠券]", ((TextView) banner.findViewById(R.id.tv_label)).getText().toString());
        assertEquals("满 50 减 10", ((TextView) activity.findViewById(R.id.tv_one_caption)).getText().toString());
        // The coupon view shows up later than the banner texts, so it is awaited rather than
        // asserted.
        waitFor(() -> activity.findViewById(R.id.tv_coupon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchSortAndTwoColumnStyleReloadTheGoods() throws Exception {
        SuitableGoodsActivity activity = open("C001");
        waitFor(() -> count() == 23);

        EditText keyword = activity.findViewById(R.id.et_like);
        keyword.setText("牛奶");
        // Enter on the keyword field starts the search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> count() == 5);
        assertEquals("鲜牛奶 950ml", text(position(R.layout.suitable_single_good_item, 0), R.id.tv_describe));

        // 综合 → 价格从高到低
        activity.findViewById(R.id.ll_complex).performClick();
        ListView sorts = (ListView) ((android.view.ViewGroup) activity.findViewById(R.id.ll_complex_filter_view)).getChildAt(0);
        // Picks the third sort entry. The label changes at once, while the reordered goods are
        // awaited below.
        sorts.performItemClick(null, 2, 2);
        assertEquals("价格", ((TextView) activity.findViewById(R.id.tv_complex)).getText().toString());
        waitFor(() -> "低脂牛奶 250ml×12".equals(text(position(R.layout.suitable_single_good_item, 0), R.id.tv_describe)));

        // 双列：两件商品一行
        activity.findViewById(R.id.im_change_style).performClick();
        // Both the row count and the presence of a twin row are checked, so the style switch is
        // proven by both.
        waitFor(() -> count() == 4 && position(R.layout.suitable_twin_good_item, 0) >= 0);
    }

    /** 筛选里只填最低价 20：只剩不低于 20 元的四件商品 */
    @Test
    public void minPriceAloneFiltersTheGoods() throws Exception {
        SuitableGoodsActivity activity = open("C001");
        waitFor(() -> count() == 23);

        activity.findViewById(R.id.ll_screen).performClick();
        // Lets the filter panel open before the price is typed into it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_min_price)).setText("20");
        activity.findViewById(R.id.tv_determine).performClick();
        // 7 rows means the 4 goods plus the 2 spacers and the end row, as in the 23-row list.
        waitFor(() -> count() == 7);
    }

    @Test
    public void unknownCouponShowsNoGoods() throws Exception {
        SuitableGoodsActivity activity = open("C404");
        // An unknown coupon id leaves the adapter empty and shows the empty view instead.
        waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, count());
    }
}
