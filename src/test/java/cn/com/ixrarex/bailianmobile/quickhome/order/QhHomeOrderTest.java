/*
 * Tests the member's order list, opened through the CC component quickhome with action orderList,
 * against the three seeded orders. openOrderList waits for an exact row count and lays the list
 * out, and row fetches a view holder by adapter position; QhOrderJourneyTest uses both helpers as
 * well. Some tests edit the seeded orders in StandInServer before opening the list, and those
 * edits show up in the rows. The list shows orders in reverse of their seed order, so seed index 2
 * is row 0 and seed index 0, O0001, is row 2.
 */
package cn.com.ixrarex.bailianmobile.quickhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.AddCommentActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhBarCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * 到家订单列表（CC quickhome.orderList）：会员的订单新的在前；点订单看详情，取消待支付的，已完成的去评价，待自提的看取货码
 */
@RunWith(RobolectricTestRunner.class)
public class QhHomeOrderTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
    }

    @After
    public void tearDown() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    static QhHomeOrderActivity openOrderList(Activity caller, int count) throws Exception {
        // The CC call starts the list page from caller, and next then takes that start from
        // caller's queue.
        CC.obtainBuilder("quickhome").setActionName("orderList").setContext(caller).build().call();
        QhHomeOrderActivity orders = QhConfirmOrderTest.next(caller, QhHomeOrderActivity.class);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.swipe_target);
        // Waits until the adapter holds exactly count rows, so a list that loads more or fewer
        // orders times out instead of failing an assertion. The list is then laid out so its rows
        // have view holders.
        QhConfirmOrderTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        GoodsDetailTest.layout(list);
        return orders;
    }

    static RecyclerView.ViewHolder row(QhHomeOrderActivity orders, int position) {
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.swipe_target);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // callers lay the list out first. They fetch the holder again after the list changes,
        // because a position may then be bound to a different holder.
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void orderListOpensTheDetailOfAnOrder() throws Exception {
        QhHomeOrderActivity orders = openOrderList(QhConfirmOrderTest.loggedInAtStore(), 3);
        // 新的在前：种子里最后一单 O0003 在第一行，待支付的 O0001 在最后
        RecyclerView.ViewHolder unpaid = row(orders, 2);
        assertTrue(((TextView) unpaid.itemView.findViewById(R.id.store_name)).getText().toString().startsWith("一刻便利 徐家汇店"));
        QhConfirmOrderTest.singleClick(unpaid.itemView.findViewById(R.id.order_layout));
        QhOrderDetailActivity detail = QhConfirmOrderTest.next(orders, QhOrderDetailActivity.class);
        // The detail page gets the order as a JSON body holding only orderId, the same form
        // QhOrderDetailTest passes through the router.
        assertEquals("{\"orderId\":\"O0001\"}", detail.getJsonBody());
    }

    /** 待支付的订单在列表里取消：这一行成了已取消，立即支付随按钮一起收起 */
    @Test
    public void cancelledOrderHidesPayNow() throws Exception {
        QhHomeOrderActivity orders = openOrderList(QhConfirmOrderTest.loggedInAtStore(), 3);
        TextView pay = (TextView) row(orders, 2).itemView.findViewById(R.id.tv_to_commit);
        assertEquals("立即支付", pay.getText().toString());
        assertTrue(pay.isShown());

        // Cancelling takes three clicks: the cancel button, the first reason, then the confirm
        // button, each spaced out by singleClick.
        QhConfirmOrderTest.singleClick(row(orders, 2).itemView.findViewById(R.id.tv_to_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        QhConfirmOrderTest.singleClick(dialog.findViewById(R.id.reason_1));
        QhConfirmOrderTest.singleClick(dialog.findViewById(R.id.determine));
        // The list is laid out again on every poll because it rebinds after the cancel response,
        // and the holder for position 2 is looked up fresh each time.
        QhConfirmOrderTest.waitFor(() -> {
            GoodsDetailTest.layout(orders.findViewById(R.id.swipe_target));
            return "已取消".contentEquals(((TextView) row(orders, 2).itemView.findViewById(R.id.order_desc)).getText());
        });
        assertFalse(row(orders, 2).itemView.findViewById(R.id.tv_to_commit).isShown());
    }

    @Test
    public void completedOrderOpensTheCommentPage() throws Exception {
        // 90 天内完成的订单才能评价
        StandInServer.data().getJSONArray("orders").getJSONObject(2)
                .put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        QhHomeOrderActivity orders = openOrderList(QhConfirmOrderTest.loggedInAtStore(), 3);
        QhConfirmOrderTest.singleClick(row(orders, 0).itemView.findViewById(R.id.tv_comment));
        AddCommentActivity comment = QhConfirmOrderTest.next(orders, AddCommentActivity.class);
        // The comment page body is a query string carrying the order number and the token saved by
        // loggedInAtStore.
        assertTrue(comment.getJsonBody().contains("orderNo=O0003&memberToken=mt-100001-seed"));
    }

    @Test
    public void selfPickupOrderShowsItsPickupCode() throws Exception {
        // 已完成的自提单改为待自提，带取货码
        StandInServer.data().getJSONArray("orders").getJSONObject(2).put("orderStatus", "1006").put("extrCode", "860012");
        QhHomeOrderActivity orders = openOrderList(QhConfirmOrderTest.loggedInAtStore(), 3);
        QhConfirmOrderTest.singleClick(row(orders, 0).itemView.findViewById(R.id.tv_to_commit));
        QhBarCodeActivity barCode = QhConfirmOrderTest.next(orders, QhBarCodeActivity.class);
        assertEquals("860012", ((TextView) barCode.findViewById(R.id.tv_order_no)).getText().toString());
    }

    /** 删掉一单后各行上移，原先待自提的那一行换成待支付的订单：点“立即支付”去付这一单，不打开上一单的取货码 */
    @Test
    public void payNowOnARowThatShowedAPickupOrderOpensThisOrder() throws Exception {
        // Seed index 1 is shown in row 1. Before the delete, row 0 is O0003, row 1 is this pickup
        // order with a code, and row 2 is O0001, which awaits payment.
        StandInServer.data().getJSONArray("orders").getJSONObject(1).put("orderStatus", "1006").put("extrCode", "860012");
        QhHomeOrderActivity orders = openOrderList(QhConfirmOrderTest.loggedInAtStore(), 3);
        // On the completed order in row 0, tv_to_cancel opens the hideOrderDialog fragment. Its
        // tv_cancel button removes the order, which takes the row count from 3 to 2.
        QhConfirmOrderTest.singleClick(row(orders, 0).itemView.findViewById(R.id.tv_to_cancel));
        // A DialogFragment is shown through a fragment transaction that commits later on the main
        // looper, so the looper is idled before the lookup by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment confirmDelete = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("hideOrderDialog");
        QhConfirmOrderTest.singleClick(confirmDelete.getDialog().findViewById(R.id.tv_cancel));
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.swipe_target);
        QhConfirmOrderTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
        GoodsDetailTest.layout(list);

        // 手指按在“立即支付”的字上
        View pay = row(orders, 1).itemView.findViewById(R.id.tv_to_commit);
        assertEquals("立即支付", ((TextView) pay).getText().toString());
        // Spaces this touch from the delete click by more than the shared 500 ms window.
        Thread.sleep(510);
        // getLeft and getTop are relative to the parent, so x and y are the centre of the label in
        // the parent's coordinates. Dispatching to the parent lets it pass the touch to whichever
        // child lies under that point, as a real finger would, instead of calling the label's
        // listener directly.
        ViewGroup button = (ViewGroup) pay.getParent();
        float x = pay.getLeft() + pay.getWidth() / 2f;
        float y = pay.getTop() + pay.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP at the same point 50 ms apart make a tap. The resulting click is
        // posted, so the looper is idled before next.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        QhOrderDetailActivity detail = QhConfirmOrderTest.next(orders, QhOrderDetailActivity.class);
        // The page must be the detail of O0001, now in row 1, not the barcode page of the pickup
        // order that row showed before the delete.
        assertEquals("{\"orderId\":\"O0001\"}", detail.getJsonBody());
    }
}
