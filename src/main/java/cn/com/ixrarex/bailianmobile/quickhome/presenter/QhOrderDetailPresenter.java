/*
 * Loads one order's details for the order-detail screen and turns them into display items: a
 * status block, one goods row per order line and a summary block, all passed to the activity
 * through setDetailContent. getDetailsInfo starts the chain. Its callback stores the response in
 * details and balance. For paying and deposit statuses it also requests the parent-order list,
 * whose callback replaces balance, calls handleAction and sets the content again; for other
 * statuses it calls handleAction directly. getStatusInfo sets needStoreInfo, which decides whether
 * a store lookup is sent and its result passed to setStoreInfo. hideOrder and requestCancelOrder
 * are separate requests that report back to the activity.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhCancelOrderRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhHideOrderRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderDetailRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderListRequest2;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhStoreDetailsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItem;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemOne;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemSundry;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhOrderListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderHistory;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情页控制
 * 1.获取订单列表请求
 * 2.请求数据转换为指定数据结构
 * 3.处理界面特殊动作
 *
 */

public class QhOrderDetailPresenter extends QhBasePresenter {
    /**
     * Holds the last order-detail response. getParentGoods's callback and getItemsFromParent read
     * it from here, so they only work after getDetailsInfo has succeeded.
     */
    private QhResOrderDetails details;
    /**
     * Amount still owed. It is first taken from the detail's needMoney and then replaced by the
     * parent order's allNeedMoney when the parent-order request succeeds.
     */
    private String balance;
    /**
     * Copied from the detail in getGoodsInfo before any goods row is built, because formatGoods
     * reads it from this field rather than from a parameter.
     */
    private String storeName;
    private String storeCode;
    private QhOrderDetailActivity activity;
    /**
     * Recomputed by getStatusInfo on every build. It is true for send type "2", the self-pickup
     * case in formatLogistics, and makes the success callbacks fetch store info.
     */
    private boolean needStoreInfo = false;
    /**
     * True only until the first setDetailContent call, so the activity is told to replace its list
     * once; every later call passes false.
     */
    private boolean clearData = true;

    /**
     * Parent-order list from getParentGoods, exposed by getResponse. It stays null for orders
     * whose status never triggers that request.
     */
    private QhOrderListResponse response;

    public QhOrderDetailPresenter(QhOrderDetailActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Looks up the store by code and industry type and hands a non-null result to the activity. A
     * null result or an error leaves the screen as it was.
     */
    private void getStoreInfo(String industrySid, String storeCode) {
        QhStoreDetailsRequest request = new QhStoreDetailsRequest();
        putApiCall(request.setStoreCode(storeCode)
                .setStoreType(industrySid)
                .setApiCallback(new ApiCallback<YkStoreEntity>() {

                    @Override
                    public void onSuccess(YkStoreEntity result) {
                        if (result != null) {
                            activity.setStoreInfo(result);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }
                })
                .query());

    }

    public void getDetailsInfo(String orderNo) {
        QhOrderDetailRequest request = new QhOrderDetailRequest();
        putApiCall(request.setOrderNo(orderNo).setApiCallback(orderDetailsApiCallback).query());
    }

    private ApiCallback<QhResOrderDetails> orderDetailsApiCallback = new ApiCallback<QhResOrderDetails>() {

        @Override
        public void onSuccess(QhResOrderDetails result) {
            details = result;
            balance = details.getNeedMoney();

            // For these three status groups, handleAction is called from getParentGoods's callback
            // after balance has been replaced. Every other status calls it here, with balance
            // still equal to needMoney.
            if (TextUtils.equals(details.getOrderStatus(), QhOrderStatus.ORDER_STATUS_PAY)
                    || QhOrderStatus.isStatusEARNEST(details.getOrderStatus())
                    || TextUtils.equals(details.getOrderStatus(), QhOrderStatus.ORDER_STATUS_EARNEST_BALANCE_PAYMENT)) {
                getParentGoods(details.getOrderNo());
            } else {
                activity.handleAction();
            }

            // getStatusInfo must run before the needStoreInfo check below, because it sets that
            // flag for this response. For the statuses above, the same content is built again from
            // getItemsFromParent when the parent list arrives.
            List<QhOrderDetailsItem> items = new ArrayList<QhOrderDetailsItem>();
            items.add(getStatusInfo(details));
            items.addAll(getGoodsInfo(details));
            items.add(getOrderSundry(details));
            activity.setDetailContent(items, clearData);

            if (clearData) {
                clearData = false;
            }

            // A self-pickup order in one of the statuses that call getParentGoods reaches this
            // same store lookup again from that callback.
            if (needStoreInfo) {
                getStoreInfo(result.getStoreIndustrySid(), result.getStoreCode());
            }

        }

        // A failed request leaves details, balance and the screen unchanged.
        @Override
        public void onError(Exception e) {
        }

    };


    /**
     * Builds the header item: status code and text, countdown or delivery time, recipient, and
     * either the self-pickup flag or the address. All setters share one try block. An exception
     * from any of them, for example from getFinalTime, returns the item with the later fields
     * unset and leaves needStoreInfo at its previous value.
     */
    private QhOrderDetailsItemOne getStatusInfo(QhResOrderDetails details) {
        QhOrderDetailsItemOne item = new QhOrderDetailsItemOne();
        try {
            item.setStautsCode(details.getOrderStatus());
            item.setOrderNo(details.getOrderNo());
            if (QhOrderStatus.isStatusDelivery(details.getOrderStatus())) {
                item.setPost(true);
            }
            item.setStatusDes(formatStatusDes(details));
            item.setTypeCode(details.getOrderTypeCode());
            String finalTime = getFinalTime(details);
            item.setTime(finalTime);
            item.setAddressee(formatAddressee(details.getReceptName()));
            item.setTel(details.getReceptPhone());

            // Send type "2" shows a pickup block instead of an address. Any other value, including
            // null, shows the formatted address.
            if (TextUtils.equals("2",
                    details.getSendTypeSid())) {
                item.setShowTakeSelf(true);
                needStoreInfo = true;
            } else {
                needStoreInfo = false;
                String address = details.getReceptAddressDetail();
                item.setAddress(formatAddress(address));
                item.setShowAddress(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }


    /**
     * 获取倒计时或者配送时间
     */
    private String getFinalTime(QhResOrderDetails details) {
        String orderStatus = details.getOrderStatus();

        //订金失效时间
        if (TextUtils.equals(QhOrderStatus.ORDER_STATUS_EARNEST_TO_PAY, orderStatus)) {
            return details.getDepositEndTime();
        }

        //全款失效时间
        if (TextUtils.equals(QhOrderStatus.ORDER_STATUS_EARNEST_BALANCE_PAYMENT, orderStatus)) {
            return details.getFinalPayEndTime();
        }

        //尾款倒计时
        if (TextUtils.equals(QhOrderStatus.ORDER_STATUS_EARNEST_PART_PAY, orderStatus)) {
            return QhCutDownUtils.getInstance().getFinalTime(details.getFinalPayStartTime());
        }

        //订单自动关闭倒计时
        if (TextUtils.equals(QhOrderStatus.ORDER_STATUS_PAY, orderStatus)) {
            String orderTime = details.getOrderTime();//下单时间
            String activeTime = details.getActiveTime();

            return QhCutDownUtils.getInstance().getEndTiem(orderTime, activeTime);
        }

        //配送中倒计时
        if (QhOrderStatus.isStatusDelivery(orderStatus)) {
            // The delivery countdown is measured from the history time at which the order entered
            // ORDER_STATUS_SHIPMENT. When no entry has that status, getDeliveryTime returns null
            // and that null is passed to getQuickEndTime.
            return QhCutDownUtils.getInstance().getQuickEndTime(getDeliveryTime(QhOrderStatus.ORDER_STATUS_SHIPMENT, details));
        }

        // Other statuses have no time to show, so the header gets a null time.
        return null;
    }

    /**
     * 获取配送中的时间
     */
    private String getDeliveryTime(String status, QhResOrderDetails details) {
        // Scans the history from its start and returns the time of the first matching entry, so if
        // a status appears twice the earlier-listed entry wins.
        List<QhResOrderHistory> historyList = details.getOrderHistroryList();
        for (int i = 0; i < historyList.size(); i++) {
            QhResOrderHistory bean = historyList.get(i);
            if (TextUtils.equals(bean.getOrderStatus(), status)) {
                return bean.getOrderTime();
            }
        }
        return null;
    }

    /**
     * Joins the first history entry's display status and its time with a line break; status S at
     * time T gives "S\nT". A null or empty history is caught and yields an empty string.
     */
    private String formatStatusDes(QhResOrderDetails details) {
        StringBuilder sb = new StringBuilder();
        try {
            QhResOrderHistory info = details.getOrderHistroryList().get(0);
            sb.append(info.getDisplyStatus());
            sb.append("\n");
            sb.append(info.getOrderTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Treats null, empty and the literal text "null" as blank, then prefixes the recipient label
     * resource. If the resource lookup throws, the bare name is returned without the label.
     */
    private String formatAddressee(String addressee) {
        String addr = TextUtils.isEmpty(addressee) || TextUtils.equals(
                "null", addressee) ? "" : addressee;

        try {
            return activity.getString(R.string.qh_addressee_txt) + addr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addr;
    }

    /**
     * Follows the same blank rule and fallback as formatAddressee, using the address label
     * instead.
     */
    private String formatAddress(String address) {
        String addr = TextUtils.isEmpty(address) || TextUtils.equals("null",
                address) ? "" : address;

        try {
            return activity.getString(R.string.qh_address_txt) + addr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addr;
    }

    /**
     * Builds one goods row per order line, in list order. The first row carries the title and the
     * last carries the divider, so a single-line order gets both. An exception stops the loop and
     * returns the rows built so far.
     */
    public List<QhOrderDetailsItemGoods> getGoodsInfo(QhResOrderDetails details) {
        List<QhOrderDetailsItemGoods> items = new ArrayList<QhOrderDetailsItemGoods>();
        try {
            this.storeName = details.getStoreName();
            List<QhResOrderDetail> detailList = details.getOrderDetailList();
            for (int i = 0; i < detailList.size(); i++) {
                QhOrderDetailsItemGoods goods = formatGoods(detailList.get(i),
                        i == 0, i == detailList.size() - 1);
                // Each row of a completed order records the order number and its position i in
                // getOrderDetailList as the index.
                if (TextUtils.equals(details.getOrderStatus(),
                        QhOrderStatus.ORDER_STATUS_COMPLETE)) {

                    //支持售后的商品需传入订单号和序号
                    goods.setOrderNo(details.getOrderNo());
                    goods.setIndex(i);
                    goods.setSupportServiceAfterSale(true);
                }
                items.add(goods);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Builds the summary block. Actual pay, original price and freight go through
     * DoubleUtils.formatPrice, while the discount sum is passed on as received. An exception
     * leaves the remaining fields unset.
     */
    public QhOrderDetailsItemSundry getOrderSundry(QhResOrderDetails details) {
        QhOrderDetailsItemSundry sundry = new QhOrderDetailsItemSundry();
        try {
            sundry.setOrderNo(details.getOrderNo());
            sundry.setOrderTime(details.getOrderTime());
            sundry.setPayType(details.getPayMet());
            sundry.setLogisticsInfo(formatLogistics(details));
            sundry.setDiscountMoneySum(details.getShowDiscountMoneySum());
            sundry.setActualPay(DoubleUtils.formatPrice(details.getNeedMoney()));
            sundry.setOriginalPrice(DoubleUtils.formatPrice(details.getShowSaleMoneySum()));
            sundry.setFreight(DoubleUtils.formatPrice(details.getSendCost()));
            sundry.setPays(details.getOrderPayList());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sundry;
    }

    /**
     * Chooses the delivery description. Send type "2" gives the self-pickup text, time flags 1 to
     * 3 each give a fixed resource text, and flag 4 gives a scheduled slot. Any other flag returns
     * null.
     */
    private String formatLogistics(QhResOrderDetails details) {
        String typeName = null;
        try {
            if (TextUtils.equals("2", details.getSendTypeSid())) {
                //自提
                typeName = activity.getString(R.string.qh_take_self_txt);
                return typeName;
            }

            switch (details.getSendTimeFlag()) {
                case 1:
                    typeName = activity.getString(R.string.qh_logistics_type_one);
                    break;
                case 2:
                    typeName = activity.getString(R.string.qh_logistics_type_two);
                    break;
                case 3:
                    typeName = activity.getString(R.string.qh_logistics_type_three);
                    break;
                // sendDate is read as epoch milliseconds and formatted as year-month-day, a space,
                // sendStartTime, a hyphen and sendEndTime. A null or non-numeric date gives an
                // empty string instead.
                case 4:
                    try {
                        String date = details.getSendDate();
                        long selDate = Long.parseLong(date);
                        typeName = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(new Date(selDate))
                                + details.getSendStartTime() + "-" + details.getSendEndTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                        typeName = "";
                    }

                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeName;
    }

    /**
     * Maps one order line to a goods row; isTitle and isDivider come from the line's position in
     * getGoodsInfo. An exception leaves the later fields unset.
     */
    private QhOrderDetailsItemGoods formatGoods(QhResOrderDetail detail,
                                                boolean isTitle, boolean isDivider) {
        QhOrderDetailsItemGoods goods = new QhOrderDetailsItemGoods();
        StringBuilder sb = new StringBuilder();
        try {
            goods.setIsGift(detail.getIsGift());
            goods.setShowTitle(isTitle);
            goods.setShowDivider(isDivider);
            goods.setStoreName(this.storeName);
            goods.setBLCommercial(TextUtils.equals(detail.getGoodsType(),
                    "13"));
            goods.setName(detail.getGoodsName());
            goods.setNum(detail.getSaleSum() + "");
            goods.setPicUrl(detail.getPicUrl());
            // Rounds the sale price half up to two decimals, so 12.5 becomes "12.50" and 3 becomes
            // "3.00".
            goods.setPrice(new BigDecimal(detail.getSalePrice()).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toString());
            // Colour and spec are each appended with their label and two trailing spaces, and an
            // empty value is skipped. With both empty, the description is an empty string.
            if (!TextUtils.isEmpty(detail.getGoodsColor())) {
                sb.append("颜色：" + detail.getGoodsColor() + "  ");
            }
            if (!TextUtils.isEmpty(detail.getGoodsStan())) {
                sb.append("规格：" + detail.getGoodsStan() + "  ");
            }
            goods.setDes(sb.toString());
            goods.setId(detail.getGoodsCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return goods;
    }

    /**
     * Requests the parent-order list for this order number. Its callback reads the details field,
     * so it relies on orderDetailsApiCallback having stored the detail first.
     */
    private void getParentGoods(String orderNo) {
        QhOrderListRequest2 request = new QhOrderListRequest2();
        putApiCall(request.setOrderNo(orderNo).setApiCallback(new ApiCallback<QhOrderListResponse>() {

            @Override
            public void onSuccess(QhOrderListResponse result) {
                response = result;
                // Balance is replaced with the first list entry's allNeedMoney before handleAction
                // runs, so getBalance already returns the parent amount when that call happens.
                balance = result.getList().get(0).getAllNeedMoney();
                activity.handleAction();
                // The items are rebuilt from the stored detail, not from this list. The list is
                // only kept in response and used for the balance.
                activity.setDetailContent(getItemsFromParent(), clearData);
                if (clearData) {
                    clearData = false;
                }
                if (needStoreInfo) {
                    getStoreInfo(details.getStoreIndustrySid(), details.getStoreCode());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        }).query());

    }

    /**
     * Builds the same three-part list as orderDetailsApiCallback from the stored details. Because
     * it re-runs getStatusInfo, needStoreInfo is recomputed as well.
     */
    private List<QhOrderDetailsItem> getItemsFromParent() {
        List<QhOrderDetailsItem> items = new ArrayList<QhOrderDetailsItem>();
        items.add(getStatusInfo(details));
        items.addAll(getGoodsInfo(details));
        items.add(getOrderSundry(details));
        return items;
    }

    /**
     * Hides the order on the server. Success passes the raw JSON to the activity, and failure
     * shows the delete-failed toast.
     */
    public void hideOrder(String orderNo) {
        QhHideOrderRequest request = new QhHideOrderRequest();
        putApiCall(request.setOrderNo(orderNo).setApiCallback(new ApiCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject result) {
                activity.onDeleteOrderSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                activity.showToast(activity.getString(R.string.qh_order_delete_fail));
            }
        }).query());

    }

    /**
     * Cancels the parent order with the given reason. The response arrives as a raw string and is
     * parsed here. Only the success code reaches onCancelOrderSuccess; other codes, a null parse
     * result and request errors produce no callback to the activity.
     */
    public void requestCancelOrder(String parentCode, String caneclReasonDesc) {
        QhCancelOrderRequest request = new QhCancelOrderRequest();
        putApiCall(request.setParentNo(parentCode).setCaneclReasonDesc(caneclReasonDesc)
                .setApiCallback(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String json) {
                        JsonObject obj = new Gson().fromJson(json, JsonObject.class);
                        if (obj == null) {
                            return;
                        }
                        //返回00100000 则状态修改成功
                        if (obj.get("resCode") != null && "00100000".equals(obj.get("resCode").getAsString())) {
                            activity.onCancelOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                }).query());

    }


    public QhResOrderDetails getDetails() {
        return details;
    }

    public String getBalance() {
        return balance;
    }


    public QhOrderListResponse getResponse() {
        return response;
    }


}
