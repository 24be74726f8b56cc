/*
 * Tests the order detail page, opened through QhRouter with route map_qh_order_detail and an
 * orderId body, and the order flow page reached by tapping its status text. openDetail waits for
 * the detail ListView to fill and lays it out; openFlow builds on openDetail and waits for the
 * flow list. The unpaid order O0001 is first handed to the cashier and then cancelled in the same
 * test. The cancel is checked both on screen and in StandInServer's order data.
 */
package cn.com.ixrarex.bailianmobile.quickhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderFlowActivity;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * 订单详情（路由 map_qh_order_detail）：待支付的可取消、可去收银台付款；配送中的看订单跟踪
 */
@RunWith(RobolectricTestRunner.class)
public class QhOrderDetailTest {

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

    static QhOrderDetailActivity openDetail(Activity caller, String orderNo) throws Exception {
        QhRouter.navigate(caller, "map_qh_order_detail", "{\"orderId\":\"" + orderNo + "\"}");
        QhOrderDetailActivity detail = QhConfirmOrderTest.next(caller, QhOrderDetailActivity.class);
        ListView list = (ListView) detail.findViewById(R.id.order_details_content);
        // Returns once the detail adapter has at least one row, after a layout, so row views such
        // as the status text exist.
        QhConfirmOrderTest.waitFor(() -> list.getAdapter().getCount() > 0);
        GoodsDetailTest.layout(list);
        return detail;
    }

    @Test
    public void unpaidOrderCancelsWithAReasonAndPaysAtTheCashier() throws Exception {
        QhOrderDetailActivity detail = openDetail(QhConfirmOrderTest.loggedInAtStore(), "O0001");
        TextView cancel = (TextView) detail.findViewById(R.id.one_btn);
        TextView pay = (TextView) detail.findViewById(R.id.two_btn);
        // The button labels are set once the detail response is handled, so the first label is
        // polled before the second is read.
        QhConfirmOrderTest.waitFor(() -> "取消订单".contentEquals(cancel.getText()));
        assertEquals("立即付款", pay.getText().toString());
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.stauts_txt)).getText().toString());

        // 付款：交给收银台，单号是父订单号
        while (shadowOf(detail).getNextStartedActivityForResult() != null) {
            // 之前打开的页面
        }
        QhConfirmOrderTest.singleClick(pay);
        QhConfirmOrderTest.waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult cashier = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PCCashierActivity.class.getName(), cashier.intent.getComponent().getClassName());
        // This page uses request code 513 where the confirm page used 1025. It passes P0001 as
        // merOrderNo, not the order number O0001.
        assertEquals(513, cashier.requestCode);
        assertEquals("P0001", cashier.intent.getStringExtra("merOrderNo"));

        // 取消：选一个原因，确定后订单变为已取消，按钮收起
        QhConfirmOrderTest.singleClick(cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        QhConfirmOrderTest.singleClick(dialog.findViewById(R.id.reason_1));
        QhConfirmOrderTest.singleClick(dialog.findViewById(R.id.determine));
        QhConfirmOrderTest.waitFor(() -> {
            // Each poll moves the main looper clock forward by one second, so callbacks posted
            // with a delay also run before the buttons are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return cancel.getVisibility() == View.GONE && pay.getVisibility() == View.GONE;
        });
        // Seed index 0 is O0001, the order cancelled here, and the server data must now hold
        // status 1029 for it.
        assertEquals("1029", StandInServer.data().getJSONArray("orders").getJSONObject(0).getString("orderStatus"));
        GoodsDetailTest.layout(detail.findViewById(R.id.order_details_content));
        assertEquals("已取消", ((TextView) detail.findViewById(R.id.stauts_txt)).getText().toString());
    }

    @Test
    public void deliveringOrderShowsItsFlow() throws Exception {
        QhOrderFlowActivity flow = openFlow("O0002");
        // The flow page shows the order number inside a longer text, so the test only checks that
        // the text contains it.
        assertTrue(((TextView) flow.findViewById(R.id.orderNo)).getText().toString().contains("O0002"));
    }

    /** 待付款的订单还没有物流：订单跟踪只列出订单记录 */
    @Test
    public void orderWithoutLogisticsShowsItsHistoryInTheFlow() throws Exception {
        // openFlow's wait for a non-empty flow list is the whole check.
        openFlow("O0001");
    }

    /** 订单详情点状态进入订单跟踪，等跟踪列表有内容 */
    static QhOrderFlowActivity openFlow(String orderNo) throws Exception {
        QhOrderDetailActivity detail = openDetail(QhConfirmOrderTest.loggedInAtStore(), orderNo);
        QhConfirmOrderTest.singleClick(detail.findViewById(R.id.stauts_txt));
        QhOrderFlowActivity flow = QhConfirmOrderTest.next(detail, QhOrderFlowActivity.class);
        ListView list = (ListView) flow.findViewById(R.id.flow_content);
        // The adapter may still be null when the page first appears, so both conditions are
        // polled.
        QhConfirmOrderTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return flow;
    }

    /** 取消原因选“其他”后不填、返回：回到原因列表 */
    @Test
    public void backFromAnEmptyOtherReasonShowsTheReasonsAgain() throws Exception {
        QhOrderDetailActivity detail = openDetail(QhConfirmOrderTest.loggedInAtStore(), "O0001");
        TextView cancel = (TextView) detail.findViewById(R.id.one_btn);
        QhConfirmOrderTest.waitFor(() -> "取消订单".contentEquals(cancel.getText()));
        QhConfirmOrderTest.singleClick(cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // These dialog views are clicked with performClick right after singleClick(cancel), so
        // they must respond without the 500 ms gap.
        dialog.findViewById(R.id.other).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content).getVisibility());
        // Back brings the reason list back and hides the text entry.
        dialog.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.check_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.content).getVisibility());
        // 再选“其他”又可以填写
        dialog.findViewById(R.id.other).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content).getVisibility());
    }
}
