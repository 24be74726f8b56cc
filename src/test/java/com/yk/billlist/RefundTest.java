/*
 * Covers after-sales for order O0003, the third entry of StandInServer's orders. The tests apply
 * for a refund of one of its goods, open the after-sales list and return detail that follow, make
 * a batch choice of goods, and press the query-refund button. OrderCenterTest's static open,
 * waitFor and text are reused, so pages are reached through OrderCenterComponent and polled the
 * same way. setUp only starts and resets StandInServer and saves no member. Tests edit the order's
 * goods or payments in StandInServer.data() before opening a page.
 */
package com.yk.billlist;

import static com.yk.billlist.OrderCenterTest.open;
import static com.yk.billlist.OrderCenterTest.text;
import static com.yk.billlist.OrderCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yk.billlist.activity.BatchChooseGoodsActivity;
import com.yk.billlist.activity.BillAfterSalesActivity;
import com.yk.billlist.activity.BillApplyRefundActivity;
import com.yk.billlist.activity.BillRefundDetailActivity;
import com.yk.billlist.activity.DetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * After-sales: the refund application, the after-sales list and detail it leads to, the batch
 * choice of goods and the query-refund button's rule.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // Measuring with UNSPECIFIED specs and laying out into a fixed 1080 by 5000 box makes the
        // list bind rows, so findViewHolderForAdapterPosition does not return null.
        list.layout(0, 0, 1080, 5000);
    }

    private BillApplyRefundActivity applyRefund(String orderDetailNo) throws Exception {
        // Always applies against order O0003, with the one detail number passed in a JSON array.
        BillApplyRefundActivity page = open("applyRefund", new JSONObject().put("orderNo", "O0003")
                .put("orderDetailNos", new JSONArray().put(orderDetailNo)), BillApplyRefundActivity.class);
        RecyclerView reasons = page.findViewById(R.id.rv_case);
        // The reasons list has no adapter until the reasons are loaded, hence the null check
        // before counting the three.
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        return page;
    }

    @Test
    public void refundApplicationLeadsToItsAfterSales() throws Exception {
        BillApplyRefundActivity page = applyRefund("O0003-2");
        View root = page.getWindow().getDecorView();
        // 2 x 6.50
        waitFor(() -> "退款金额：¥13.00".equals(text(root, R.id.tv_refund_amount)));
        assertEquals("张一刻", text(root, R.id.et_contact_name));
        ((EditText) page.findViewById(R.id.et_desc)).setText("菜叶发黄");
        page.findViewById(R.id.tv_submit).performClick();

        // getNextStartedActivity removes the intent it returns, so this wait only shows that
        // submitting finished; the page it opened is not checked.
        waitFor(() -> shadowOf(page).getNextStartedActivity() != null);
        // Returns start as an empty list, as goodsAlreadyReturnedAreRefused asserts, so the new
        // return is entry 0.
        JSONObject saved = StandInServer.data().getJSONArray("returns").getJSONObject(0);
        assertEquals("13.00", saved.getString("refundAmount"));
        // No reason was clicked, so this is the reason the page submits when the user picks none.
        assertEquals("商品质量问题", saved.getString("returnReasonName"));
        // The order's returnNum becomes 1 once the return is saved.
        assertEquals(1, StandInServer.data().getJSONArray("orders").getJSONObject(2).getInt("returnNum"));

        BillAfterSalesActivity afterSales = open("afterSales", new JSONObject().put("orderNo", "O0003"), BillAfterSalesActivity.class);
        RecyclerView list = afterSales.findViewById(R.id.billContent);
        // the return and the footer
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Clicking the return's row starts its detail page, which is then built from that intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(afterSales).getNextStartedActivity();
        BillRefundDetailActivity detail = Robolectric.buildActivity(BillRefundDetailActivity.class, intent).setup().get();
        waitFor(() -> "审核中".equals(text(detail.getWindow().getDecorView(), R.id.tv_status_name)));
        // The detail shows the return number the server generated, read back from the saved
        // return.
        assertEquals("售后单号：" + saved.getString("returnNo"), text(detail.getWindow().getDecorView(), R.id.tv_return_no));
    }

    @Test
    public void goodsAlreadyReturnedAreRefused() throws Exception {
        // Marks both units of the second goods, detail O0003-2, as already returned, so the refund
        // of 2 x 6.50 = 13.00 seen in the other test drops to 0.00.
        StandInServer.data().getJSONArray("orders").getJSONObject(2).getJSONArray("orderDetailList")
                .getJSONObject(1).put("returned", 2).put("returnFlag", 0);
        BillApplyRefundActivity page = applyRefund("O0003-2");
        waitFor(() -> "退款金额：¥0.00".equals(text(page.getWindow().getDecorView(), R.id.tv_refund_amount)));
        page.findViewById(R.id.tv_submit).performClick();

        // Submitting is refused with a toast about a wrong return quantity.
        waitFor(() -> "退货数量不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was saved on the server.
        assertEquals(0, StandInServer.data().getJSONArray("returns").length());
    }

    /** 一件商品没有价格、一笔储值卡支付没有金额：订单详情和批量申请照常显示 */
    @Test
    public void goodsWithoutAPriceStillShow() throws Exception {
        JSONObject order = StandInServer.data().getJSONArray("orders").getJSONObject(2);
        order.getJSONArray("orderDetailList").getJSONObject(1).remove("showSalePrice");
        // The payment list is replaced by a single stored-value card payment whose payAmount is
        // empty.
        order.put("orderPayList", new JSONArray().put(new JSONObject().put("payCode", "24").put("payName", "储值卡").put("payAmount", "")));
        DetailsActivity detail = open("orderDetail", new JSONObject().put("orderNo", "O0003"), DetailsActivity.class);
        RecyclerView floors = detail.findViewById(R.id.rv_details);
        waitFor(() -> floors.getAdapter().getItemCount() == 10);
        layout(floors);
        // Floor 6 is the second goods, after status, address, divider, store, title and the first
        // goods; without a price it shows only the currency sign and a space.
        assertEquals("¥ ", text(floors.findViewHolderForAdapterPosition(6).itemView, R.id.goodsPrice));
        // Floor 9 is the price floor; the payment without an amount adds no row to its discount
        // list.
        assertEquals(0, ((LinearLayout) floors.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.discountContent)).getChildCount());

        ((LinearLayout) detail.findViewById(R.id.ll_buttons)).getChildAt(1).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        BatchChooseGoodsActivity batch = Robolectric.buildActivity(BatchChooseGoodsActivity.class, intent).setup().get();
        RecyclerView goods = batch.findViewById(R.id.rv_goods);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        layout(goods);
        // The batch list shows empty text for the goods without a price.
        assertEquals("", text(goods.findViewHolderForAdapterPosition(1).itemView, R.id.tv_goods_price));
    }

    @Test
    public void batchChoiceAndQueryRefundFollowTheOrder() throws Exception {
        DetailsActivity detail = open("orderDetail", new JSONObject().put("orderNo", "O0003"), DetailsActivity.class);
        LinearLayout buttons = detail.findViewById(R.id.ll_buttons);
        // The three buttons are added once the detail has loaded, so their count is polled.
        waitFor(() -> buttons.getChildCount() == 3);
        // no refund asked yet
        buttons.getChildAt(0).performClick();
        // With no return on the order, the query-refund button only shows a toast.
        assertEquals("尚未申请退款", ShadowToast.getTextOfLatestToast());

        assertEquals("批量申请", ((TextView) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        BatchChooseGoodsActivity batch = Robolectric.buildActivity(BatchChooseGoodsActivity.class, intent).setup().get();
        RecyclerView goods = batch.findViewById(R.id.rv_goods);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        layout(goods);
        // Clicking row 1 selects the second goods.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("已选1件", text(batch.getWindow().getDecorView(), R.id.tv_choose_count));
        batch.findViewById(R.id.tv_apply).performClick();
        intent = shadowOf(batch).getNextStartedActivity();
        assertEquals(BillApplyRefundActivity.class.getName(), intent.getComponent().getClassName());
        // The selected row's detail number is handed on in the orderDetailNos list.
        assertEquals("O0003-2", intent.getStringArrayListExtra("orderDetailNos").get(0));
    }
}
