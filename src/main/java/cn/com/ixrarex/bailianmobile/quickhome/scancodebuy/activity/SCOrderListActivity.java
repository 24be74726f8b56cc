/*
 * Lists scan-code-buy orders page by page through ScOrderPresenter, and handles the order actions
 * an OrderListener receives from the list adapter. A swipe reloads page 1, and scrolling near the
 * end loads the next page. Both go through scOrderListApiCallback into doScOrder, which merges the
 * items and updates the empty-state view. scPageNo, isScRefresh and the presenter's in-flight flag
 * together decide what the next response does to the list. Paying runs goPay, then the detail
 * request, then goCashier and the cashier component; the result comes back through
 * onActivityResult, which refreshes the list and opens the success page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter.ScOrderListAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.presenter.ScOrderPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.ScCancelOrderDialog;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.OrderListener;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码购订单页面
 */
public class SCOrderListActivity extends QhBaseActivity implements OrderListener {

    /**
     * Set by onRefreshScOrderList so that the next page response replaces the list instead of
     * being appended; doScOrder always clears it again.
     */
    private boolean isScRefresh = false;
    /**
     * Number of the next page to request: 1 at start and after a refresh, and raised by one on
     * each successful list response.
     */
    private int scPageNo = 1;


    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView swipe_target;
    private ScOrderListAdapter scOrderListAdapter;
    private ScOrderPresenter presenter;
    private ScCancelOrderDialog SCdialog;
    private Handler handler;
    private QhMessageDialog hideOrderdialog;
    private LinearLayout sc_no_orrder_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_sc_order_list);
        presenter = new ScOrderPresenter(this);
        handler = new Handler();
        sc_no_orrder_layout = findViewById(R.id.no_orrder_layout);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipe_target = findViewById(R.id.swipe_target);
        // Pull-up load-more is off; the scroll listener below triggers next-page loading instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        swipe_target.setLayoutManager(manager);
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requests the next page only when the adapter reports more data, no list request
                // is in flight, and fewer than 4 items lie past the last visible one. For example,
                // with 20 loaded items and last visible position 17, 20 - 17 = 3 < 4, so the next
                // page is requested.
                if (scOrderListAdapter != null && scOrderListAdapter.isMore() && !presenter.isScRequestQueryOrderList() && scOrderListAdapter.getOrderInfoList().size() - manager.findLastVisibleItemPosition() < 4) {
                    presenter.requestQuerySCOrderList(scOrderListApiCallback, scPageNo + "");
                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshScOrderList();
            }
        });

        findViewById(R.id.iv_return).setOnClickListener(singleClickListener);
        // First load, for page 1.
        presenter.requestQuerySCOrderList(scOrderListApiCallback, scPageNo + "");
    }

    /**
     * 扫码购刷新
     */
    private void onRefreshScOrderList() {
        // The flag must be set before the request so that doScOrder clears the old items when page
        // 1 arrives.
        isScRefresh = true;
        scPageNo = 1;
        presenter.requestQuerySCOrderList(scOrderListApiCallback, scPageNo + "");
    }

    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_return) {
                finish();
            }
        }
    };

    private void cancelOrderDialogDismiss() {
        if (SCdialog != null && SCdialog.isShowing()) {
            SCdialog.dismiss();
        }
    }


    /**
     * Receives order details for goPay and passes them to goCashier; failures only show the
     * exception message.
     */
    private ApiCallback<QhResOrderDetails> orderDatailApiCallback = new ApiCallback<QhResOrderDetails>() {
        @Override
        public void onSuccess(QhResOrderDetails qhResOrderDetails) {
            goCashier(qhResOrderDetails);
        }

        @Override
        public void onError(Exception e) {
            showToast(e.getMessage());
        }
    };

    /**
     * Builds a JSON object holding requestCode and a params object from the order details, then
     * calls the cashier component through CC with it.
     */
    private void goCashier(QhResOrderDetails details) {
        JSONObject obj = new JSONObject();
        try {
            // onActivityResult checks for this same request code 8452 before it treats a result as
            // a payment result.
            obj.put("requestCode", 8452);
            JSONObject params = new JSONObject();
            params.put("merId", "YOUR_MERCHANT_ID");
            params.put("memberId", YKUserInfoUtil.getMemberId());
            params.put("merOrderNo", details.getParentOrderNo());
            // The parsed order time is split into a yyyyMMdd date field and an HHmmss time field
            // for the cashier.
            SimpleDateFormat simp = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat simp2 = new SimpleDateFormat("HHmmss", Locale.CHINA);
            SimpleDateFormat simp3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = null;
            try {
                // If the order time does not match "yyyy-MM-dd HH:mm:ss", date stays null and the
                // cashier is not opened.
                date = simp3.parse(details.getOrderTime());
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            if (date == null) {
                showToast("订单时间有误");
                return;
            }
            params.put("tranDate", simp.format(date));
            params.put("tranTime", simp2.format(date));
            params.put("orderExpiryEndTime", details.getActiveTime());
            // The amount is rounded half-up to 2 decimal places, so a need-money value of 12.3 is
            // sent as "12.30".
            BigDecimal amount = new BigDecimal(details.getNeedMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);
            params.put("orderAmt", amount.toString());
            // discountAmt carries the same string as orderAmt.
            params.put("discountAmt", amount.toString());
            params.put("marAfterUrl", details.getOmsNotifyUrl());
            // The package id is written twice, giving a value of the form "[id,id]".
            params.put("SubId", "[" + details.getPackageId() + "," + details.getPackageId() + "]");

            // noPaymentMethod comes from the first config whose industryId matches the order's
            // industrySid, written as a JSON array of integers. If no config matches, or there are
            // no configs, the key is left out.
            if (QhAppContext.getConfigs() != null && !QhAppContext.getConfigs().isEmpty()) {
                List<QhCashierUnsupportPaymentConfigBean> configs = QhAppContext.getConfigs();

                for (int i = 0; i < configs.size(); i++) {
                    if (TextUtils.equals(details.getIndustrySid(), configs.get(i).getIndustryId())) {
                        params.put("noPaymentMethod", new Gson().toJson(configs.get(i).getUnsupported(), new TypeToken<List<Integer>>() {
                        }.getType()));
                        break;
                    }
                }
            }

            obj.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CC.obtainBuilder("BLCashierComponent")
                .setContext(getContext())
                .setParams(obj)
                .setActionName("actionCashier")
                .build().call();
    }


    /**
     * Merges one page into the adapter, creating and attaching the adapter on the first page. It
     * then sets the more flag, switches between the list and the empty-state layout, and stops the
     * refresh spinner.
     */
    private void doScOrder(List<ScOrderItemBean> scOrderItemBeans, int count) {
        if (isScRefresh && scOrderListAdapter != null) {
            scOrderListAdapter.clear(false);
            isScRefresh = false;
        } else {
            isScRefresh = false;
        }
        if (scOrderListAdapter == null) {
            scOrderListAdapter = new ScOrderListAdapter(scOrderItemBeans, this);
            swipe_target.setAdapter(scOrderListAdapter);
        } else {
            scOrderListAdapter.addOrderInfoList(scOrderItemBeans);
            // Attaches the existing adapter again if the RecyclerView holds none.
            if (swipe_target.getAdapter() == null) {
                swipe_target.setAdapter(scOrderListAdapter);
            }
        }

        // More pages are expected while the number of loaded items differs from the reported
        // total. For example, a count of 25 with 20 items loaded sets more to true. The count of
        // -1 passed from onError never matches a size, so it also sets more to true.
        if (scOrderListAdapter.getOrderInfoList().size() != count) {
            scOrderListAdapter.setMore(true);
        } else {
            scOrderListAdapter.setMore(false);
        }

        //订单列表为空，判断
        if (scOrderListAdapter.getItemCount() == 0) {
            swipeToLoadLayout.setVisibility(View.GONE);
            sc_no_orrder_layout.setVisibility(View.VISIBLE);
        } else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            sc_no_orrder_layout.setVisibility(View.GONE);
        }

        // Runs after every page, so the spinner stops after a refresh and after a scroll-triggered
        // load alike.
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * On a cancel response whose resCode equals "00100000", the list reloads from page 1 after 200
     * ms. onDestroy removes this pending reload along with every other handler callback.
     */
    private ApiCallback<String> scCancelOrderApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String result) {
            try {
                JSONObject json = new JSONObject(result);
                if (TextUtils.equals("00100000", json.optString("resCode"))) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onRefreshScOrderList();
                        }
                    }, 200);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onError(Exception e) {
            showToast(e.getMessage());
        }
    };

    private ApiCallback<ScOrderListBean> scOrderListApiCallback = new ApiCallback<ScOrderListBean>() {
        @Override
        public void onSuccess(ScOrderListBean scOrderListBean) {
            // The in-flight flag is cleared first so that the scroll listener can request again.
            // The page number advances before the merge, so the next request asks for the
            // following page.
            presenter.setScRequestQueryOrderList(false);
            scPageNo++;
            doScOrder(scOrderListBean.getList(), scOrderListBean.getCount());
        }

        @Override
        public void onError(Exception e) {
            presenter.setScRequestQueryOrderList(false);
            // A failed refresh that already has a list keeps the shown items and only stops the
            // spinner.
            if (isScRefresh && scOrderListAdapter != null) {
                swipeToLoadLayout.setRefreshing(false);
                return;
            }
            // Otherwise an empty page with count -1 goes through doScOrder, which shows the
            // empty-state layout when nothing is loaded yet.
            doScOrder(new ArrayList<ScOrderItemBean>(), -1);
        }
    };


    @Override
    public void goPay(String orderNo) {
        // Fetches the order details; orderDatailApiCallback then opens the cashier.
        presenter.getDetailsInfo(orderNo, orderDatailApiCallback);
    }

    @Override
    public void hideOrder(final String orderNo, String orderTag) {//删除订单
        // Any earlier delete dialog is dismissed and dropped, so only one is shown at a time.
        if (hideOrderdialog != null) {
            hideOrderdialog.dismiss();
            hideOrderdialog = null;
        }
        // The Cancel slot carries the qh_order_ok text and performs the delete; the Ok slot
        // carries qh_no_click and only dismisses the dialog.
        hideOrderdialog = new QhMessageDialog.Builder()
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
                                // A toast is shown and the list reloaded only when resCode is
                                // present and equals "00100000"; any other response is silently
                                // ignored.
                                if (jsonObject != null &&
                                        jsonObject.get("resCode") != null &&
                                        "00100000".equals(jsonObject.get("resCode").getAsString())) {
                                    showToast("订单删除成功");
                                    onRefreshScOrderList();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                showToast(e.getMessage());
                            }
                        }, orderNo);
                        hideOrderdialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        hideOrderdialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager(), "hideOrderdialog");
    }

    @Override
    public void cancelOrder(String orderNo, String orderTag) {//取消订单
        // Any cancel dialog already showing is closed before a new one is opened for orderNo.
        cancelOrderDialogDismiss();
        SCdialog = new ScCancelOrderDialog(getActivity(), orderNo, this);
        SCdialog.show();
    }

    @Override
    public void doPhone(String pnehone) {
        // The call is placed only when CALL_PHONE is granted and no rationale is due; in every
        // other case a toast asks the user to open the permission.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.CALL_PHONE)) {
            Toast.makeText(getActivity(), getString(R.string.qh_open_call_permission), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + pnehone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void navigatemyEvaluation(String orderNo, QhOrderInfoBean orderInfoBean) {
    }

    @Override
    public void countDownTimer(String orderNo) {
        // Reloads the list from page 1 whenever this event arrives.
        onRefreshScOrderList();
    }

    @Override
    public void requestCancelOrder(String reasonCode, String reasonText, String orderNo) {
        cancelOrderDialogDismiss();
        // Closes the cancel dialog and sends only the order number and reason text; reasonCode is
        // not forwarded.
        presenter.requestCancelOrder(orderNo, reasonText, scCancelOrderApiCallback);
    }

    @Override
    public void buyAgain(String industrySid, QhOrderInfoBean orderInfoBean) {
        // Buy-again is handled only for industrySid "1"; any other value does nothing.
        if (TextUtils.equals("1", industrySid)) {
            presenter.scBuyAgain(orderInfoBean.getOrderNo());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 20, request code 8452 and PayStatue "1". It reloads the list,
        // then opens "/sc/success" with the adapter's paying order number and the amount and pay
        // type returned by the cashier.
        if (resultCode == 20) {
            if (TextUtils.equals(data.getStringExtra("PayStatue"), "1") && requestCode == 8452) {
                onRefreshScOrderList();
                JsonObject object = new JsonObject();
                object.addProperty("orderNo", scOrderListAdapter.getPayOrderInfoBean().getOrderNo());
                object.addProperty("allNeedMoney", data.getStringExtra("payAmt"));
                object.addProperty("userPayType", data.getStringExtra("userPayType"));
                QhRouter.navigate(getActivity(), "/sc/success", object.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes both dialogs, stops the adapter's countdown timers, and removes the pending
        // delayed reloads before the activity goes away.
        cancelOrderDialogDismiss();
        if (scOrderListAdapter != null) {
            scOrderListAdapter.cancelCountDownTimer();
        }
        if (hideOrderdialog != null) {
            hideOrderdialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // In-flight API calls are cancelled whenever the screen is paused.
        if (presenter != null) presenter.cancelAllApiCall();
    }
}
