/*
 * Handles the server calls behind the scan-to-buy order screen: loading a page of orders, hiding
 * an order, cancelling it, loading its details and buying it again. Each request method builds a
 * request object, attaches the caller's ApiCallback and passes the resulting call to the inherited
 * putApiCall. The list query is guarded by a boolean flag. The flag is set when a query is sent,
 * and it must be cleared through its setter before another query is accepted. Buying again uses
 * the presenter's own callback, which drives the activity's loading indicator, a confirmation
 * dialog and navigation to the scanning component.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhCancelOrderRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhHideOrderRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderDetailRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity.SCOrderListActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice.ScOrderListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码购
 */

public class ScOrderPresenter extends QhBasePresenter{

    /**
     * Held as the concrete activity so the buy-again callback can use its loading, toast and
     * fragment-manager methods.
     */
    private SCOrderListActivity activity;
    /**
     * Guard for requestQuerySCOrderList; nothing in this class sets it back to false.
     */
    private boolean isScRequestQueryOrderList = false;
    /**
     * The most recent buy-again success dialog, kept so that a new success replaces it instead of
     * stacking on top of it.
     */
    private QhMessageDialog dialog;

    public ScOrderPresenter(SCOrderListActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     * 扫码购获取订单列表
     * @param callback 异步回传
     * @param pageNumber 页码
     */
    public void requestQuerySCOrderList(ApiCallback<ScOrderListBean> callback , String pageNumber) {
        // While a list query is marked as sent, further calls return without making a request. For
        // example, a second page load before the flag is reset is dropped silently.
        if (isScRequestQueryOrderList) {
            return;
        }
        setScRequestQueryOrderList(true);
        ScOrderListRequest request = new ScOrderListRequest();
        // Page size is fixed at 10; the page number is passed through as the caller's string.
        request.setApiCallback(callback)
                .setPageSize(10)
                .setPageNo(pageNumber);
        putApiCall(request.query());
    }

    /**
     * 订单列表隐藏当前订单
     * @param callback 异步回传
     * @param orderNo 订单id
     */
    public void requestHideOrder(ApiCallback<JsonObject> callback, String orderNo){
        QhHideOrderRequest request = new QhHideOrderRequest();
        request.setApiCallback(callback)
                .setOrderNo(orderNo);
        putApiCall(request.query());
    }

    /**
     * 取消当前的订单
     * @param parentNo 订单id
     * @param cancelReasonDesc 取消订单原因
     * @param callback 异步回传
     */
    public void requestCancelOrder(String parentNo, String cancelReasonDesc, ApiCallback<String> callback) {
        QhCancelOrderRequest request = new QhCancelOrderRequest();
        request.setApiCallback(callback)
                .setCaneclReasonDesc(cancelReasonDesc)
                .setParentNo(parentNo);
        putApiCall(request.query());
    }

    /**
     * 订单详情
     * @param orderNo 订单id
     * @param callback 异步回传
     */
    public void getDetailsInfo(String orderNo,ApiCallback<QhResOrderDetails> callback) {
        QhOrderDetailRequest request = new QhOrderDetailRequest();
        request.setOrderNo(orderNo).setApiCallback(callback);
        putApiCall(request.query());
    }

    /**
     * 是否发送扫码购查询订单列表接口
     *
     * @return true 发送，false 未发送
     */
    public boolean isScRequestQueryOrderList() {
        return isScRequestQueryOrderList;
    }

    /**
     * 设置扫码购查询订单列表接口
     *
     * @param scRequestQueryOrderList true 发送，false 未发送
     */
    public void setScRequestQueryOrderList(boolean scRequestQueryOrderList) {
        isScRequestQueryOrderList = scRequestQueryOrderList;
    }

    /**
     * 扫码购再次购买
     *
     * @param orderNo 订单号
     */
    public void scBuyAgain(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only printed, and the request is still sent with whatever fields
        // were added.
        try {
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading indicator is shown before the call, and both branches of
        // scBuyAgainApiCallback dismiss it.
        activity.showLoading();
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/bugAgain.html", jsonObject, scBuyAgainApiCallback));
    }

    private ApiCallback<String> scBuyAgainApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String success) {
            activity.dismissLoading();
            // Dismisses an earlier dialog so that repeated buy-again successes leave only one on
            // screen.
            if(dialog!=null){
                dialog.dismiss();
            }
            dialog = new QhMessageDialog.Builder()
                    .setCanceledOnTouchOutside(true)
                    .setCancel("关闭")
                    .setOk("确定")
                    .setOkColor("#FF6E4E")
                    .setTitle("商品成功加入扫码购购物车！")
                    .setMsg("请选择此订单门店扫码购购物车进行查看")
                    .setCenter(true)
                    .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                        @Override
                        public void onClickCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                        @Override
                        public void onClickOk(DialogInterface dialog) {
                            // OK asynchronously opens the scan-code screen through the
                            // "navigateScanCode" action of the "QuickHomeScanCodeBuyComponent"
                            // component, then closes the dialog.
                            CC.obtainBuilder("QuickHomeScanCodeBuyComponent")
                                    .setActionName("navigateScanCode")
                                    .setContext(activity)
                                    .build()
                                    .callAsync();
                            dialog.dismiss();
                        }
                    }).show(activity.getSupportFragmentManager(),"scBuyAgainSuccessDialog");

        }

        @Override
        public void onError(Exception exception) {
            activity.dismissLoading();
            // An error without a message only hides the loading indicator; no toast is shown.
            if(!TextUtils.isEmpty(exception.getMessage())) {
                activity.showToast(exception.getMessage());
            }
        }
    };

}
