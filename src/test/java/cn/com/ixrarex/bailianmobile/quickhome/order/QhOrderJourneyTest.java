/*
 * Walks one order through every page in turn, reusing the helpers from GoodsDetailTest,
 * QhConfirmOrderTest and QhHomeOrderTest. Each page is reached with next from the page before it,
 * so a missing start fails at that step. The order created by submission is found as the last
 * element of StandInServer's orders. It must be the first row of the list and the body of the
 * detail opened from that row.
 */
package cn.com.ixrarex.bailianmobile.quickhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhPaySuccessActivity;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.GoodsDetailActivity;

import com.bl.cart.activity.CartActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.CashierEndpoints;
import standin.StandInServer;

/**
 * 一单从头到尾：商品详情加购，购物车结算，确认订单提交，收银台付款，支付结果，订单列表里有这一单，点开是它的详情
 */
@RunWith(RobolectricTestRunner.class)
public class QhOrderJourneyTest {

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

    @Test
    public void goodsDetailCartConfirmPayThenOrderListAndDetail() throws Exception {
        GoodsDetailActivity detail = GoodsDetailTest.openGoodsDetail(QhConfirmOrderTest.loggedInAtStore());
        QhConfirmOrderTest.singleClick(detail.findViewById(R.id.tv_add_cart));
        // The SKU dialog is a fragment that appears asynchronously, so its tag is polled before
        // its view is used.
        QhConfirmOrderTest.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("YkSkuDialog") != null);
        Fragment sku = detail.getSupportFragmentManager().findFragmentByTag("YkSkuDialog");
        // One press of number_add before adding must bring the cart badge to 2.
        QhConfirmOrderTest.singleClick(sku.getView().findViewById(R.id.number_add));
        QhConfirmOrderTest.singleClick(sku.getView().findViewById(R.id.btn_add_cart));
        TextView badge = (TextView) detail.findViewById(R.id.tv_cart_number);
        QhConfirmOrderTest.waitFor(() -> "2".contentEquals(badge.getText()));

        // 购物车：结算经确认订单的路由打开
        QhConfirmOrderTest.singleClick(detail.findViewById(R.id.ll_cart));
        CartActivity cart = QhConfirmOrderTest.next(detail, CartActivity.class);
        // The cart page comes from another module, so its views are found with com.bl.cart.R ids
        // under the content view.
        View content = cart.findViewById(android.R.id.content);
        QhConfirmOrderTest.waitFor(() -> {
            TextView name = (TextView) content.findViewById(com.bl.cart.R.id.goodsNameTv);
            return name != null && name.isShown();
        });
        QhConfirmOrderTest.singleClick(content.findViewById(com.bl.cart.R.id.okBtn));
        // The confirm start is not recorded at click time, so the queue is polled before next
        // takes it.
        QhConfirmOrderTest.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        QhConfirmOrderActivity confirm = QhConfirmOrderTest.next(cart, QhConfirmOrderActivity.class);
        // The expected total is the same as for the two-unit checkout in QhConfirmOrderTest.
        QhConfirmOrderTest.waitFor(() -> {
            TextView total = (TextView) confirm.findViewById(R.id.tv_order_total);
            return "实付款：¥54.80".contentEquals(total.getText());
        });

        // 提交、付款、支付结果
        while (shadowOf(confirm).getNextStartedActivityForResult() != null) {
            // 之前打开的页面
        }
        QhConfirmOrderTest.singleClick(confirm.findViewById(R.id.tv_submit));
        QhConfirmOrderTest.waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult cashier = shadowOf(confirm).getNextStartedActivityForResult();
        String payNo = cashier.intent.getStringExtra("merOrderNo");
        // As in QhConfirmOrderTest, the payment is marked on the server before the cashier's reply
        // is delivered.
        CashierEndpoints.markPaid(payNo, "5480", "0006");
        shadowOf(confirm).receiveResult(cashier.intent, 20, new Intent().putExtra("PayStatue", "1").putExtra("payAmt", "54.8").putExtra("userPayType", "0006"));
        QhPaySuccessActivity result = QhConfirmOrderTest.next(confirm, QhPaySuccessActivity.class);

        // 订单列表：新的一单在第一行，已付款；点开是它的详情
        JSONArray orders = StandInServer.data().getJSONArray("orders");
        String orderNo = orders.getJSONObject(orders.length() - 1).getString("orderNo");
        // Opened from the pay result page, the list must hold the three seeded orders plus the new
        // one.
        QhHomeOrderActivity list = QhHomeOrderTest.openOrderList(result, 4);
        RecyclerView.ViewHolder first = QhHomeOrderTest.row(list, 0);
        assertTrue(((TextView) first.itemView.findViewById(R.id.tv_pay_value)).getText().toString().startsWith("¥54.80"));
        QhConfirmOrderTest.singleClick(first.itemView.findViewById(R.id.order_layout));
        QhOrderDetailActivity orderDetail = QhConfirmOrderTest.next(list, QhOrderDetailActivity.class);
        assertEquals("{\"orderId\":\"" + orderNo + "\"}", orderDetail.getJsonBody());
    }
}
