/*
 * Shows one order's details, loaded by the orderId in the activity's JSON body through
 * QhOrderDetailPresenter, which keeps the loaded details and response that the button handlers
 * later read. handleAction turns the order status into up to two action buttons plus a delete
 * icon, storing each button's string-resource id so clickAction can dispatch on it. Those actions
 * cancel the order through QhCancelOrderDialog, pay through the cashier component with request
 * code 513, or open the pickup code page. Success handlers and onRestart reload or close the
 * screen, and one Handler delays these steps so onDestroy can drop any still pending.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderDetailsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItem;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderList;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhOrderDetailPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBaseDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.OrderListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.QhCallPhoneDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.QhCancelOrderDialog;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class QhOrderDetailActivity extends QhBaseActivity implements OrderListener {

    private QhOrderDetailPresenter presenter;
    private ListView orderDetailsContent;
    private QhOrderDetailsAdapter adapter;
    /**
     * Hold the string-resource id of the action each button performs; 0 matches no branch in
     * clickAction, so taps do nothing before handleAction runs.
     */
    private int btnOneAction = 0;
    private int btnTwoAction = 0;
    /**
     * Marks "no action", which setButtonInfo turns into a hidden button.
     */
    private int defaultStrID = -1;
    private ImageView order_details_delete;
    private TextView two_btn;
    private TextView one_btn;
    private String orderNo;
    private QhCancelOrderDialog dialog;
    /**
     * Shared by the delayed finish and reload runnables, so onDestroy can remove both with one
     * call.
     */
    private Handler handler;
    private QhCallPhoneDialog callPhoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_order_detail);
        presenter = new QhOrderDetailPresenter(this);
        initVariables();
    }


    /**
     * Wires every clickable view to the same single-click listener before requesting details. A
     * body without "orderId" passes an empty string to the presenter, and a malformed body skips
     * the request.
     */
    protected void initVariables() {
        order_details_delete = findViewById(R.id.order_details_delete);
        two_btn = findViewById(R.id.two_btn);
        one_btn = findViewById(R.id.one_btn);
        orderDetailsContent = findViewById(R.id.order_details_content);
        handler = new Handler();
        adapter = new QhOrderDetailsAdapter(this);
        orderDetailsContent.setAdapter(adapter);
        findViewById(R.id.call_phone).setOnClickListener(noDoubleClickListener);
        order_details_delete.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.iv_return).setOnClickListener(noDoubleClickListener);
        one_btn.setOnClickListener(noDoubleClickListener);
        two_btn.setOnClickListener(noDoubleClickListener);
        try {
            JSONObject jsonObject = new JSONObject(getJsonBody());
            orderNo = jsonObject.optString("orderId");
            presenter.getDetailsInfo(orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a response whose "resCode" equals "00100000" counts as deleted; anything else,
     * including a null object or a missing code, does nothing. The finish runs 100 ms after the
     * toast.
     */
    public void onDeleteOrderSuccess(JsonObject jsonObject) {
        if (jsonObject != null && jsonObject.get("resCode") != null && "00100000".equals(jsonObject.get("resCode").getAsString())) {
            showToast(getString(R.string.qh_order_delete_success));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 100);
        }
    }

    /**
     * The toast shows at once but the reload waits 1000 ms; the reload goes through handler, so a
     * destroy in between cancels it.
     */
    public void onCancelOrderSuccess() {
        cancelOrderDialogDismiss();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getDetailsInfo(orderNo);
            }
        }, 1000);
        showToast(getString(R.string.qh_order_cancel_success));
    }

    /**
     * Dispatches on the resource id stored for the tapped button. Cancel dismisses any open cancel
     * dialog before making a new one, so two never stack, and it shows none when the parent order
     * number is empty.
     */
    private void clickAction(int btnAction) {
        if (btnAction == R.string.qh_od_cancel) {
            String parentOrderNo = presenter.getDetails().getParentOrderNo();
            cancelOrderDialogDismiss();
            if (!TextUtils.isEmpty(parentOrderNo)) {
                dialog = new QhCancelOrderDialog(this, parentOrderNo, "0", this);
                dialog.show();
            }
        } else if (btnAction == R.string.qh_od_to_pay) {//立即付款
            toPay();
        } else if (btnAction == R.string.qh_od_look_bar_code) {//自提货取货码
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("Qrcode", presenter.getDetails().getTakeCode());
            QhRouter.navigate(this, "map_qh_bar_code", jsonObject.toString());
        }
    }

    /**
     * Pays for the first order of the first list in the presenter's response; if that path is
     * missing or throws, nothing happens. The order time must match "yyyy-MM-dd HH:mm:ss" and is
     * split into tranDate "yyyyMMdd" and tranTime "HHmmss". If parsing or a put fails, the
     * exception is printed and the cashier is still called with whatever jsonObject holds by then.
     */
    private void toPay() {
        QhResOrderList qhResOrderList = null;
        try {
            qhResOrderList = presenter.getResponse().getList().get(0).getOrderList().get(0);
        } catch (Exception e) {
        }
        if (qhResOrderList == null) {
            return;
        }
        SimpleDateFormat sdfAll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat sdfTime = new SimpleDateFormat("HHmmss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        Date date;
        try {
            date = sdfAll.parse(qhResOrderList.getOrderTime());
            jsonObject.put("requestCode", 513);
            JSONObject params = new JSONObject();
            params.put("merId", QhAppContext.getRealMerId());
            params.put("memberId", YKUserInfoUtil.getMemberId());
            params.put("merOrderNo", qhResOrderList.getParentOrderNo());
            params.put("tranDate", sdfDate.format(date));
            params.put("tranTime", sdfTime.format(date));
            params.put("orderExpiryEndTime", qhResOrderList.getActiveTime());
            String orderAmt = getOrderAmt(qhResOrderList);
            params.put("orderAmt", orderAmt);
            // discountAmt takes changeMoney when present, else allNeedMoney, else needMoney,
            // rounded half-up to two places, so "9.995" becomes "10.00".
            String forDiscountAmt = qhResOrderList.getAllNeedMoney() != null ? qhResOrderList.getAllNeedMoney() : qhResOrderList.getNeedMoney();//获取应付金额
            params.put("discountAmt", new BigDecimal(qhResOrderList.getChangeMoney() != null ? qhResOrderList.getChangeMoney() : forDiscountAmt).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            params.put("marAfterUrl", presenter.getResponse().getList().get(0).getOmsNotifyUrl());
            // The package id is written twice inside brackets, so "P1" gives "[P1,P1]".
            params.put("SubId", "[" + qhResOrderList.getPackageId() + "," + qhResOrderList.getPackageId() + "]");
            // The first config whose industry id equals the order's industrySid supplies the
            // unsupported payment codes, sent as a JSON array string such as "[1,3]"; with no
            // match the key is left out.
            if (QhAppContext.getConfigs() != null && !QhAppContext.getConfigs().isEmpty()) {
                List<QhCashierUnsupportPaymentConfigBean> configs = QhAppContext.getConfigs();
                for (int i = 0; i < configs.size(); i++) {
                    if (TextUtils.equals(presenter.getDetails().getIndustrySid(), configs.get(i).getIndustryId())) {
                        params.put("noPaymentMethod", new Gson().toJson(configs.get(i).getUnsupported(), new TypeToken<List<Integer>>() {
                        }.getType()));
                        break;
                    }
                }
            }
            jsonObject.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Request code 513 in the payload is the one onActivityResult checks for the cashier's
        // answer.
        CC.obtainBuilder("BLCashierComponent").setContext(this).setParams(jsonObject).setActionName("actionCashier").build().call();
    }


    /**
     * For a status equal to ORDER_STATUS_PAY or ORDER_STATUS_CHECK, the amount is allNeedMoney, or
     * needMoney when that is null; any other status uses needMoney. The value is rounded half-up
     * to two decimals, so "12.345" gives "12.35".
     */
    private String getOrderAmt(QhResOrderList qhResOrderList) {
        boolean notPayOrCheck = !TextUtils.equals(QhOrderStatus.ORDER_STATUS_PAY, qhResOrderList.getOrderStatus()) && !TextUtils.equals(QhOrderStatus.ORDER_STATUS_CHECK, qhResOrderList.getOrderStatus());
        String forAmt = !notPayOrCheck ? qhResOrderList.getAllNeedMoney() != null ? qhResOrderList.getAllNeedMoney() : qhResOrderList.getNeedMoney() : qhResOrderList.getNeedMoney();
        return new BigDecimal(forAmt).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * The left button confirms and asks the presenter to hide this order; the right button only
     * closes the dialog.
     */
    private void showDeleteOrderDialog() {
        baseDialog = new QhBaseDialog(this);
        baseDialog.setContent(getString(R.string.qh_order_delete_tips));
        baseDialog.setLeft_text(getString(R.string.qh_order_ok));
        baseDialog.setRight_text(getString(R.string.qh_no_click));
        baseDialog.setRightColor(Color.parseColor("#FF774F"));
        baseDialog.setDialogClickListener(new QhBaseDialog.QhDialogClickListener() {
            @Override
            public void onClickLeft() {
                presenter.hideOrder(orderNo);
                baseDialog.dismiss();
            }

            @Override
            public void onClickRight() {
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }

    private QhBaseDialog baseDialog;

    /**
     * With refreshPrice the adapter is cleared before the new items are set. The after-sale
     * listener is set again on each call and opens the H5 page built from the goods index and
     * order number, so index 2 and order "A1" give "#/applyAftersale?goodsIndex=2&orderNo=A1".
     */
    public void setDetailContent(List<QhOrderDetailsItem> qhOrderInfoBeen, boolean refreshPrice) {
        if (refreshPrice) {
            adapter.clearDatas();
        }
        adapter.setDatas(qhOrderInfoBeen);
        adapter.setOnClickServiceAfterSaleListener(new QhOrderDetailsAdapter.OnClickServiceAfterSaleListener() {
            @Override
            public void onClick(QhOrderDetailsItemGoods qhOrderDetailsItemGoods) {
                String index = "?goodsIndex=" + qhOrderDetailsItemGoods.getIndex();
                String orderNo = "&orderNo=" + qhOrderDetailsItemGoods.getOrderNo();
                String webUrl = NetworkConfig.getH5Url() + "#/applyAftersale" + index + orderNo;
                QhHandleMainCompnentHelper.gotoiIxrarexH5(webUrl, QhOrderDetailActivity.this);
            }
        });
    }

    /**
     * Dialogs are dismissed and the adapter's countdown stopped before the window goes away;
     * removing all handler callbacks keeps a delayed finish or reload from running after destroy.
     */
    @Override
    protected void onDestroy() {
        if (baseDialog != null && baseDialog.isShowing()) {
            baseDialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        cancelOrderDialogDismiss();
        if (callPhoneDialog != null) {
            callPhoneDialog.dismiss();
        }
        adapter.stopCutDown();
        super.onDestroy();
    }

    @Override
    public void doPhone(String phoneNo) {
    }

    @Override
    public void cancelOrder(String orderNo, String orderStatus) {
    }

    @Override
    public void countDownTimer(String orderId) {
    }

    @Override
    public void goPay(String orderId) {
    }

    @Override
    public void buyAgain(String orderIds, QhOrderInfoBean qhOrderInfoBean) {

    }

    @Override
    public void hideOrder(String orderId, String title) {

    }


    @Override
    public void navigatemyEvaluation(String orderId, QhOrderInfoBean qhOrderInfoBean) {
    }


    /**
     * Opens the logistics flow page for the current order number.
     */
    public void toLogis(View view) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderNo", orderNo);
        QhRouter.navigate(this, "map_qh_order_flow", jsonObject.toString());
    }

    /**
     * 防止重复点击。
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.order_details_delete) {
                showDeleteOrderDialog();
            } else if (v.getId() == R.id.call_phone) {
                callPhoneDialog = new QhCallPhoneDialog(QhOrderDetailActivity.this, "4009008800");
                callPhoneDialog.show();
            } else if (v.getId() == R.id.iv_return) {
                finish();
            } else if (v.getId() == R.id.one_btn) {
                clickAction(btnOneAction);
            } else if (v.getId() == R.id.two_btn) {
                clickAction(btnTwoAction);
            }
        }
    };

    public void setStoreInfo(YkStoreEntity storeIntoBean) {
        adapter.setStoreInfo(storeIntoBean);
    }

    /**
     * Closes a cancel dialog left open when the screen comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        cancelOrderDialogDismiss();
    }

    /**
     * Reloads details on return from another screen, such as the cashier or pickup code page, so
     * status and buttons show what changed there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getDetailsInfo(orderNo);
    }

    private void cancelOrderDialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付成功跳转支付成功页
        if (resultCode == 20 && requestCode == 513) {
            String payStatue = data.getStringExtra("PayStatue");
            if (TextUtils.equals(payStatue, "1")) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", orderNo);
                    jsonObject.put("allNeedMoney", data.getStringExtra("payAmt"));
                    jsonObject.put("userPayType", data.getStringExtra("userPayType"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                QhRouter.navigate(this, "/pay_success", jsonObject.toString());
            }
        }
    }

    /**
     * Closes the cancel dialog and passes the reason and order number to the presenter, in that
     * order; cancelType is not used here.
     */
    @Override
    public void requestCancelOrder(String cancelType, String orderNo, String cancelReason) {
        dialog.dismiss();
        presenter.requestCancelOrder(cancelReason, orderNo);
    }

    /**
     * Checks run top to bottom and the first matching status wins; a status that matches none
     * leaves the buttons as they were. For example, a pickup order shows only the second button,
     * labelled with the bar code action, and no delete icon, while an unpaid or deposit order
     * shows cancel and pay.
     */
    public void handleAction() {
        String orderStatus = presenter.getDetails().getOrderStatus();
        if (QhOrderStatus.isStatusPay(orderStatus) || QhOrderStatus.isStatusEARNEST(orderStatus)) {
            setButtonInfo(R.string.qh_od_cancel, R.string.qh_od_to_pay, false);
        } else if (QhOrderStatus.isStatusCancel(orderStatus)) {

            setButtonInfo(defaultStrID, defaultStrID, true);
        } else if (QhOrderStatus.isStatusCheck(orderStatus)) {
            setButtonInfo(defaultStrID, defaultStrID, false);
        } else if (QhOrderStatus.isStatusDeliver(orderStatus)) {
            setButtonInfo(defaultStrID, defaultStrID, false);
        } else if (QhOrderStatus.isStatusDelivery(orderStatus)) {
            setButtonInfo(defaultStrID, defaultStrID, false);
        } else if (QhOrderStatus.isStatusPickSelf(orderStatus)) {
            setButtonInfo(defaultStrID, R.string.qh_od_look_bar_code, false);
        } else if (QhOrderStatus.isStatusOutOfTime(orderStatus)) {
            setButtonInfo(defaultStrID, defaultStrID, true);
        } else if (QhOrderStatus.isStatusComplete(orderStatus)) {
            setButtonInfo(defaultStrID, defaultStrID, true);
        } else if (QhOrderStatus.isStatusRejected(orderStatus)) {
            setButtonInfo(defaultStrID, defaultStrID, true);
        } else if (QhOrderStatus.isStatusCancelFail(orderStatus) || QhOrderStatus.isStatusOnCancel(orderStatus)) {
            setButtonInfo(defaultStrID, defaultStrID, false);
        } else if (TextUtils.equals(orderStatus, QhOrderStatus.ORDER_STATUS_EARNEST_BALANCE_PAYMENT)) {
            setButtonInfo(defaultStrID, R.string.qh_od_to_pay, false);
        }
    }

    /**
     * A button whose id is defaultStrID keeps empty text and is hidden; otherwise its text comes
     * from the resource, and the crown-pay label gets the presenter's balance in red followed by
     * the currency unit. The delete icon follows deleteVisibility.
     */
    private void setButtonInfo(int btnOneAction, int btnTwoAction, boolean deleteVisibility) {
        this.btnOneAction = btnOneAction;
        this.btnTwoAction = btnTwoAction;
        Spanned spanned = null;
        String oldAction = null;
        if (btnOneAction != defaultStrID) {
            if (btnOneAction == R.string.qh_crown_pay) {
                spanned = Html.fromHtml(getString(R.string.qh_crown_pay) + "<font color=\"red\">" + presenter.getBalance() + "</font>" + getString(R.string.qh_yuan));
            } else {
                spanned = Html.fromHtml(getString(btnOneAction));
            }
        }
        if (btnTwoAction != defaultStrID) {
            oldAction = getString(btnTwoAction);
        }
        if (TextUtils.isEmpty(spanned)) {
            one_btn.setVisibility(View.GONE);
        } else {
            one_btn.setVisibility(View.VISIBLE);
            one_btn.setText(spanned);
        }
        if (TextUtils.isEmpty(oldAction)) {
            two_btn.setVisibility(View.GONE);
        } else {
            two_btn.setVisibility(View.VISIBLE);
            two_btn.setText(oldAction);
        }
        if (deleteVisibility) {
            order_details_delete.setVisibility(View.VISIBLE);
        } else {
            order_details_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the presenter's requests while the screen is not in front; onRestart loads the
     * details again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.cancelAllApiCall();
        }
    }
}
