/*
 * Lists the user's delivery orders page by page and handles the OrderListener actions, with this
 * activity handed to the adapter as the listener. onResume reloads page 1 and the scroll listener
 * asks for later pages; both go through orderListApiCallback into doOrder, which builds or extends
 * the adapter and toggles the empty view. Cancel, hide and countdown expiry all end by reloading
 * from page 1, pay and review open other screens, and buy-again goes through the presenter.
 * Dialogs are kept in fields so only one of each is open and onDestroy can close them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderListAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhFailGoodsListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhExtraOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhOrderPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.OrderListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.QhCancelOrderDialog;

import com.google.gson.JsonObject;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 到家订单列表：分页加载，待支付的去支付、取消，已完成的评价、删除、再次购买，点订单看详情
 */
public class QhHomeOrderActivity extends QhBaseActivity implements OrderListener {

    /** 下一页的页码，加载成功后加一 */
    private int pageNo = 1;
    /**
     * True from a reload request until doOrder handles a result, telling doOrder to drop the old
     * orders before adding the new ones; it stays true after a failed reload while orders are
     * still shown.
     */
    private boolean isRefresh = false;
    private RecyclerView swipe_target;
    private View no_order_layout;
    /**
     * Created on the first result and kept for the activity's life; null means no page has arrived
     * yet.
     */
    private QhOrderListAdapter orderListAdapter;
    private QhOrderPresenter presenter;
    /**
     * Kept so that a new cancel dialog replaces an open one and onDestroy can close it.
     */
    private QhCancelOrderDialog cancelOrderDialog;
    private QhMessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qh_home_order);
        presenter = new QhOrderPresenter(this);
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        no_order_layout = findViewById(R.id.no_orrder_layout);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        swipe_target.setLayoutManager(manager);
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 离底部不到 4 条、还有下一页、没有正在进行的请求时加载下一页
                if (orderListAdapter != null && orderListAdapter.isMore() && !presenter.isQhRequestQueryOrderList()
                        && orderListAdapter.getOrderInfoList().size() - manager.findLastVisibleItemPosition() < 4) {
                    // For example, 20 orders with item 17 last visible gives 3, which is under 4,
                    // so page pageNo is requested; the check runs on every scroll-state change,
                    // including when scrolling stops.
                    presenter.requestQueryOrderList(orderListApiCallback, pageNo + "");
                }
            }
        });
        findViewById(R.id.iv_return).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从详情、支付、评价回来时订单状态可能变了，从第一页重新加载
        onRefreshOrderList();
    }

    private void onRefreshOrderList() {
        isRefresh = true;
        // pageNo is reset before the request, so the success callback moves it on to 2.
        pageNo = 1;
        // Clears the presenter's in-flight flag, the same flag the scroll listener checks.
        presenter.setQhRequestQueryOrderList(false);
        presenter.requestQueryOrderList(orderListApiCallback, pageNo + "");
    }

    private ApiCallback<QhExtraOrderListBean> orderListApiCallback = new ApiCallback<QhExtraOrderListBean>() {
        @Override
        public void onSuccess(QhExtraOrderListBean bean) {
            // The flag is cleared on both outcomes; otherwise the scroll listener would never load
            // another page.
            presenter.setQhRequestQueryOrderList(false);
            // Advanced only on success, so a failed page is requested again with the same number.
            pageNo++;
            doOrder(bean.getList() == null ? new ArrayList<QhOrderInfoBean>() : bean.getList(), bean.getCount());
        }

        @Override
        public void onError(Exception e) {
            presenter.setQhRequestQueryOrderList(false);
            // A failed refresh over an existing list leaves the old orders visible and isRefresh
            // still set.
            if (isRefresh && orderListAdapter != null) {
                return;
            }
            // Otherwise an empty page with count -1 is added; since no list size equals -1 the
            // list stays marked as having more, so scrolling can retry.
            doOrder(new ArrayList<QhOrderInfoBean>(), -1);
        }
    };

    /** 加一页订单；刷新时先清掉旧的。count 是订单总数，出错时为 -1，保留翻页 */
    private void doOrder(List<QhOrderInfoBean> orders, int count) {
        if (isRefresh && orderListAdapter != null) {
            orderListAdapter.clear(false);
        }
        isRefresh = false;
        if (orderListAdapter == null) {
            orderListAdapter = new QhOrderListAdapter(orders, this);
            swipe_target.setAdapter(orderListAdapter);
        } else {
            orderListAdapter.addOrderInfoList(orders);
        }
        // More pages remain until the loaded total equals count; for example count 25 with 20
        // loaded gives true, and after 5 more it becomes false.
        orderListAdapter.setMore(orderListAdapter.getOrderInfoList().size() != count);
        // The empty view is decided after the merge, so a refresh that returns nothing shows it in
        // place of the old orders.
        boolean empty = orderListAdapter.getItemCount() == 0;
        swipe_target.setVisibility(empty ? View.GONE : View.VISIBLE);
        no_order_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void dismissCancelOrderDialog() {
        if (cancelOrderDialog != null && cancelOrderDialog.isShowing()) {
            cancelOrderDialog.dismiss();
        }
    }

    /**
     * Unlike the cancel dialog, this one is removed from the field after dismissing, so the next
     * call always builds a fresh instance.
     */
    private void dismissMessageDialog() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
    }

    @Override
    public void cancelOrder(String parentOrderNo, String orderType) {
        dismissCancelOrderDialog();
        // This activity is passed in as the dialog's OrderListener.
        cancelOrderDialog = new QhCancelOrderDialog(this, parentOrderNo, orderType, this);
        cancelOrderDialog.show();
    }

    @Override
    public void requestCancelOrder(String orderType, String cancel_order_reason, String parentOrderNo) {
        // Any open cancel dialog is closed before the request is sent.
        dismissCancelOrderDialog();
        presenter.requestCancelOrder(parentOrderNo, cancel_order_reason, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                showToast(getString(R.string.qh_order_cancel_success));
                onRefreshOrderList();
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void hideOrder(final String orderNo, String orderType) {
        dismissMessageDialog();
        // The dialog's cancel slot carries the confirm text and sends the hide request, while its
        // ok slot, labelled qh_no_click and coloured, only closes the dialog.
        messageDialog = new QhMessageDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setTitle("")
                .setCenter(true)
                .setCancel(getString(R.string.qh_order_ok))
                .setOk(getString(R.string.qh_no_click))
                .setMsg(getString(R.string.qh_order_delete_tips))
                .setOkColor("#FF774F")
                .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        presenter.requestHideOrder(new ApiCallback<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                showToast(getString(R.string.qh_order_delete_success));
                                onRefreshOrderList();
                            }

                            @Override
                            public void onError(Exception e) {
                                showToast(getString(R.string.qh_order_delete_fail));
                            }
                        }, orderNo);
                        // Closed right after sending; the toast and the reload follow when the
                        // request returns.
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager(), "hideOrderDialog");
    }

    /** 去支付：在订单详情里交给收银台 */
    @Override
    public void goPay(String orderNo) {
        // The detail screen is opened with only orderId in its JSON body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderNo);
        QhRouter.navigate(this, "map_qh_order_detail", jsonObject.toString());
    }

    @Override
    public void doPhone(String phone) {
        // Without CALL_PHONE already granted the user only sees a toast; no permission request is
        // made here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getString(R.string.qh_open_call_permission), Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    @Override
    public void buyAgain(String goodType, QhOrderInfoBean itemdata) {
        // Goods type 2 adds the order's detail lines again directly; any other type first looks up
        // the store details for the order.
        if (TextUtils.equals("2", goodType)) {
            presenter.addCartPt(itemdata.getOrderDetailList());
        } else {
            presenter.getStoreDetail(itemdata);
        }
    }

    @Override
    public void navigatemyEvaluation(String goodType, QhOrderInfoBean itemdata) {
        // Passes the order number and the member token from YKUserInfoUtil to the review screen.
        QhHandleMainCompnentHelper.navigateAddComment(this, itemdata.getOrderNo(), YKUserInfoUtil.getMemberToken());
    }

    @Override
    public void countDownTimer(String orderNo) {
        // 待支付倒计时结束，订单被取消，重新加载
        onRefreshOrderList();
    }

    /** 再次购买成功，去购物车 */
    public void buyAgainSuccess(YkStoreEntity storeInfoBean) {
        JumpUtil.jump2Cart(this);
    }

    public void buyAgainFail(String msg) {
        // A null or empty message falls back to a fixed text.
        showToast(TextUtils.isEmpty(msg) ? "加入购物车失败" : msg);
    }

    /** 部分商品加不进购物车：列出这些商品，确定后去购物车 */
    public void showAbnormalGoodsListDialog(YkStoreEntity storeInfoBean, List<QhOrderGoodsBean> orderDetailList, List<QhFailGoodsListBean> failGoodsList) {
        StringBuilder msg = new StringBuilder();
        for (QhFailGoodsListBean goods : failGoodsList) {
            // One line per failed item, name then status text; trim drops the final newline, and
            // an empty list gives an empty message.
            msg.append(goods.getGoodsName()).append(" ").append(QhUtil.goodsStatus(goods)).append("\n");
        }
        dismissMessageDialog();
        messageDialog = new QhMessageDialog.Builder()
                .setTitle("以下商品无法购买")
                .setMsg(msg.toString().trim())
                .setCancel("取消")
                .setOk("去购物车")
                .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                        JumpUtil.jump2Cart(QhHomeOrderActivity.this);
                    }
                })
                .show(getSupportFragmentManager(), "abnormalGoodsDialog");
    }

    @Override
    protected void onDestroy() {
        // Dialogs and countdown timers are stopped and presenter calls are cancelled before
        // super.onDestroy.
        dismissCancelOrderDialog();
        dismissMessageDialog();
        if (orderListAdapter != null) {
            orderListAdapter.cancelCountDownTimer();
        }
        presenter.cancelAllApiCall();
        super.onDestroy();
    }
}
