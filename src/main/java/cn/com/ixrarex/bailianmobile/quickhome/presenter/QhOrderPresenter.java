/*
 * Sends the order screen's network requests and routes their results back to the home order
 * activity. Three paged order list queries share one pattern: each list has a busy flag that drops
 * repeat calls until the caller resets it. Home-delivery buy-again runs in two steps, with
 * getStoreDetail fetching the store and then addCartQh posting every item of the order to the
 * cart. Platform buy-again posts to the cart directly with the member token. Both cart calls sort
 * the reply into success, a failed-goods dialog or a failure message, and scan-code buy-again
 * shows a confirmation dialog that can open the scan-code screen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhCancelOrderRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhHideOrderRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderDetailRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhStoreDetailsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhAddCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhFailGoodsListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhExtraOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice.ScOrderListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 订单相关接口的请求类
 */
public class QhOrderPresenter extends QhBasePresenter {
    /**
     * The same object as the base view, held as the concrete order activity so callbacks can reach
     * its buy-again, dialog, loading and fragment-manager methods.
     */
    private QhHomeOrderActivity mView;
    /**
     * Busy flags, one per order list, set true when that list request is sent. Nothing in this
     * class sets them back to false. The caller must reset the matching flag through its setter
     * when the response arrives, or every later call for that list returns without sending.
     */
    private boolean isQhRequestQueryOrderList = false;
    private boolean isScRequestQueryOrderList = false;
    private boolean isPtRequestQueryOrderList = false;
    /**
     * The last success dialog shown by the scan-code buy-again callback, kept so a new success can
     * dismiss the previous one first.
     */
    private QhMessageDialog dialog;

    public QhOrderPresenter(QhBaseView baseView) {
        super(baseView);
        // The cast throws ClassCastException at construction if the view is not a
        // QhHomeOrderActivity, so this presenter works only with that screen.
        mView = (QhHomeOrderActivity) baseView;
    }

    /**
     * 平台订单
     */
    public void requestQueryPtOrderList(ApiCallback<QhExtraOrderListBean> callBack, String pageNo) {
        // A call made while the flag is set is dropped silently and its callback is never invoked,
        // so the caller must not wait on it.
        if (isPtRequestQueryOrderList) {
            return;
        }
        isPtRequestQueryOrderList = true;
        // This is the same list request as the home-delivery list, filtered by an order type list
        // and an industry id. Page size is fixed at 10 for all three list queries, so pageNo
        // counts pages of ten.
        putApiCall(new QhOrderListRequest()
                .setApiCallback(callBack)
                .setPageSize(10)
                .setPageNo(pageNo)
                .setOrderTypeList(new String[]{"1"})
                .setIndustrySid("2000")
                .query());
    }

    /**
     * 到家订单
     */
    public void requestQueryOrderList(ApiCallback<QhExtraOrderListBean> callBack, String pageNo) {
        if (isQhRequestQueryOrderList) {
            return;
        }
        isQhRequestQueryOrderList = true;
        putApiCall(new QhOrderListRequest()
                .setApiCallback(callBack)
                .setPageSize(10)
                .setPageNo(pageNo)
                .query());
    }

    /**
     * 扫码购订单
     */
    public void requestQuerySCOrderList(ApiCallback<ScOrderListBean> callBack, String pageNo) {
        // This list has its own flag, so a scan-code list request can be sent while a platform or
        // home-delivery list request is still pending.
        if (isScRequestQueryOrderList) {
            return;
        }
        isScRequestQueryOrderList = true;
        putApiCall(new ScOrderListRequest()
                .setApiCallback(callBack)
                .setPageSize(10)
                .setPageNo(pageNo)
                .query());
    }

    /**
     * 隐藏订单
     */
    public void requestHideOrder(ApiCallback<JsonObject> callBack, String orderNo) {
        // Hiding and cancelling have no busy flag, so repeated taps send repeated requests.
        putApiCall(new QhHideOrderRequest()
                .setApiCallback(callBack)
                .setOrderNo(orderNo)
                .query());
    }

    /**
     * 取消订单
     */
    public void requestCancelOrder(String parentNo, String cancelReasonDesc, ApiCallback<String> callBack) {
        putApiCall(new QhCancelOrderRequest()
                .setApiCallback(callBack)
                .setCaneclReasonDesc(cancelReasonDesc)
                .setParentNo(parentNo)
                .query());
    }

    /**
     * 获取订单详情
     */
    public void getDetailsInfo(String orderNo, ApiCallback<QhResOrderDetails> callBack) {
        putApiCall(new QhOrderDetailRequest()
                .setOrderNo(orderNo)
                .setApiCallback(callBack)
                .query());
    }

    /**
     * Getters and setters for the busy flags; the setters are the only way a flag goes back to
     * false.
     */
    public boolean isQhRequestQueryOrderList() {
        return isQhRequestQueryOrderList;
    }

    public void setQhRequestQueryOrderList(boolean qhRequestQueryOrderList) {
        isQhRequestQueryOrderList = qhRequestQueryOrderList;
    }

    public boolean isScRequestQueryOrderList() {
        return isScRequestQueryOrderList;
    }

    public void setScRequestQueryOrderList(boolean scRequestQueryOrderList) {
        isScRequestQueryOrderList = scRequestQueryOrderList;
    }

    public boolean isPtRequestQueryOrderList() {
        return isPtRequestQueryOrderList;
    }

    public void setPtRequestQueryOrderList(boolean ptRequestQueryOrderList) {
        isPtRequestQueryOrderList = ptRequestQueryOrderList;
    }

    /**
     * 快店再次购买
     */
    public void addCartQh(final YkStoreEntity storeInfoBean, final List<QhOrderGoodsBean> orderDetailList) {
        // Builds one JSON entry per ordered item, each tagged with the store's shop code, so the
        // whole order goes to the cart in a single request.
        JsonArray goodsIds = new JsonArray();
        for (QhOrderGoodsBean bean : orderDetailList) {
            int saleSum = bean.getSaleSum();
            // A non-positive quantity is sent as 1 and written back into the bean, which changes
            // the caller's list. For example, an item with saleSum 0 is sent with goodsNumber 1
            // and shows 1 if the same list reaches the failure dialog.
            if (saleSum <= 0) {
                saleSum = 1;
                bean.setSaleSum(saleSum);
            }
            JsonObject map = new JsonObject();
            map.addProperty("goodsId", bean.getGoodsCode());
            map.addProperty("goodsNumber", saleSum);
            map.addProperty("type", "25");
            map.addProperty("kdjmerchantID", storeInfoBean.getShopCode());
            goodsIds.add(map);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("orderSourceCode", YkChannelUtil.getChannel());
        params.put("shoppingCartType", "5");
        // Store type and store code come from the entity returned by getStoreDetail, which has
        // already checked that both are non-empty.
        params.put("storeIndustrySid", storeInfoBean.getStoreType());
        params.put("kdjShopId", storeInfoBean.getStoreCode());
        params.put("useNewSearch", true);
        params.put("goodsList", goodsIds);
        putApiCall(ApiManager.queryMiddlewareApi("/app/search/addCartV3v2.htm", params, new ApiCallback<QhAddCartResponse>() {

            @Override
            public void onSuccess(QhAddCartResponse response) {
                // failGoodsList stays null when the response has no result info, and null is
                // treated the same as an empty list.
                List<QhFailGoodsListBean> failGoodsList = null;
                if(response.getResultInfo()!=null){
                    failGoodsList = response.getResultInfo().getFailGoodsList();
                }
                // Code "200" with no failed goods counts as success. Any failed goods, whatever
                // the code, open the dialog with the original list; otherwise the server message
                // is reported as a failure. For example, code "200" with one failed item goes to
                // the dialog, not to success.
                if (TextUtils.equals("200", response.getResultCode()) && (failGoodsList==null||failGoodsList.isEmpty())) {
                    mView.buyAgainSuccess(storeInfoBean);
                }else if(failGoodsList != null &&failGoodsList.size()!=0){
                    mView.showAbnormalGoodsListDialog(storeInfoBean, orderDetailList, failGoodsList);
                }else {
                    mView.buyAgainFail(response.getResultMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Network or parse errors pass the exception message on, and that message may be
                // null.
                mView.buyAgainFail(e.getMessage());
            }
        }));
    }

    /**
     * 获取门店详情
     */
    public void getStoreDetail(final QhOrderInfoBean qhOrderInfoBean) {
        // First step of home-delivery buy-again: the store is looked up so that the cart request
        // can use its current code, type and state.
        ApiCallback<YkStoreEntity> callBack = new ApiCallback<YkStoreEntity>() {

            @Override
            public void onSuccess(YkStoreEntity storeInfoBean) {
                if (storeInfoBean == null) {
                    mView.buyAgainFail("获取门店信息失败");
                } else if (TextUtils.isEmpty(storeInfoBean.getStoreCode()) ||
                        TextUtils.isEmpty(storeInfoBean.getStoreType()) ||
                        TextUtils.equals("2", storeInfoBean.getState())) {
                    // A store with no code or type, or with state "2", only gets a toast, so
                    // buyAgainFail is not called on this path.
                    mView.showToast("门店已打烊暂不支持购买");
                } else {
                    addCartQh(storeInfoBean, qhOrderInfoBean.getOrderDetailList());
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.buyAgainFail("获取门店信息失败");
            }
        };
        // The store is identified by the order's store code and industry id, not by the currently
        // selected store.
        putApiCall(new QhStoreDetailsRequest()
                .setStoreCode(qhOrderInfoBean.getStoreCode())
                .setStoreType(qhOrderInfoBean.getStoreIndustrySid())
                .setApiCallback(callBack)
                .query());


    }

    /**
     * 平台再次购买
     */
    public void addCartPt(final List<QhOrderGoodsBean> orderDetailList) {
        // Uses the same quantity rule as addCartQh, but each entry carries only the goods id and
        // count, with no type or shop fields.
        JsonArray goodsIds = new JsonArray();
        for (QhOrderGoodsBean bean : orderDetailList) {
            int saleSum = bean.getSaleSum();
            if (saleSum <= 0) {
                saleSum = 1;
                bean.setSaleSum(saleSum);
            }
            JsonObject map = new JsonObject();
            map.addProperty("goodsId", bean.getGoodsCode());
            map.addProperty("goodsNumber", saleSum);
            goodsIds.add(map);
        }

        Map<String, Object> params = new HashMap<>();
        // The user is identified by the member token instead of store fields, and there is no
        // store lookup before this call.
        params.put("member_token", YKUserInfoUtil.getMemberToken());
        params.put("orderSourceCode", YkChannelUtil.getChannel());
        params.put("goodsList", goodsIds);
        putApiCall(ApiManager.queryMiddlewareApi("/app/search/addCartV3v2.htm", params, new ApiCallback<QhAddCartResponse>() {

            @Override

            public void onSuccess(QhAddCartResponse response) {
                List<QhFailGoodsListBean> failGoodsList = null;
                if(response.getResultInfo()!=null){
                    failGoodsList = response.getResultInfo().getFailGoodsList();
                }
                if (TextUtils.equals("200", response.getResultCode()) && (failGoodsList==null||failGoodsList.isEmpty())) {
                    // Platform orders have no store, so the view receives null as the store in
                    // both the success and dialog calls and must accept it.
                    mView.buyAgainSuccess(null);
                }else if(failGoodsList != null && failGoodsList.size()!=0){
                    mView.showAbnormalGoodsListDialog(null, orderDetailList, failGoodsList);
                }else {
                    mView.buyAgainFail(response.getResultMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.buyAgainFail(e.getMessage());
            }
        }));
    }

    /**
     * 扫码购订单再次购买
     */
    public void scBuyAgain(String orderNo) {
        // A JSONException while building is only logged, and the request is still sent with
        // whatever keys were added.
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
            object.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading indicator is shown here and dismissed in both branches of
        // scBuyAgainApiCallback.
        mView.showLoading();
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/bugAgain.html", object, scBuyAgainApiCallback));
    }

    /**
     * One callback instance serves every scan-code buy-again request; it is created with the
     * presenter, so it exists before scBuyAgain can run.
     */
    private ApiCallback<String> scBuyAgainApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String s) {
            mView.dismissLoading();
            // Closes any dialog left from an earlier success so two success dialogs never stack.
            if (dialog != null) {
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
                            // Here dialog is the DialogInterface parameter, which hides the field
                            // of the same name.
                            dialog.dismiss();
                        }

                        @Override
                        public void onClickOk(DialogInterface dialog) {
                            // Opens the scan-code screen asynchronously through the component bus,
                            // then closes the dialog.
                            CC.obtainBuilder("QuickHomeScanCodeBuyComponent")
                                    .setActionName("navigateScanCode")
                                    .setContext(mView.getContext()).build().callAsync();
                            dialog.dismiss();
                        }
                    })
                    .show(mView.getSupportFragmentManager(), "scBuyAgainSuccessDialog");
        }

        @Override
        public void onError(Exception e) {
            mView.dismissLoading();
            // An error with a null or empty message ends silently once loading is dismissed.
            if (!TextUtils.isEmpty(e.getMessage())) {
                mView.showToast(e.getMessage());
            }
        }
    };
}
