/*
 * Builds the tracking timeline for one order by merging carrier logistics entries and the order's
 * status history into one list of QhFlowInfo rows. setOrderNo must be called first. getFlowInfo
 * then requests the logistics and stores the carrier and tracking number. It follows with a detail
 * request whether or not the logistics call succeeded. The detail callback merges the history into
 * the shared data list and passes that list to activity.initData.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderFlowActivity;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderDetailRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.order.QhOrderFlowRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResFlow;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResFlowInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResFlowList;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderHistory;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;

import java.util.ArrayList;
import java.util.List;

public class QhOrderFlowPresenter extends QhBasePresenter {


    private String orderNo;

    private String postCom;
    private String postNum;


    /**
     * Shared by both callbacks and never cleared here, so each getFlowInfo round appends to the
     * rows already present.
     */
    private List<QhFlowInfo> data = new ArrayList<QhFlowInfo>();
    private QhOrderFlowActivity activity;

    public QhOrderFlowPresenter(QhOrderFlowActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Does nothing when no order number has been set.
     */
    public void getFlowInfo() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        QhOrderFlowRequest request = new QhOrderFlowRequest();
        putApiCall(request.setOrderNo(orderNo).setApiCallback(apiCallback).query());
    }

    private ApiCallback<QhResFlowList> apiCallback = new ApiCallback<QhResFlowList>() {

        @Override
        public void onSuccess(QhResFlowList result) {
            // Only the first flow record is used. An empty list adds no logistics rows but still
            // loads the history.
            if (!result.getList().isEmpty()) {
                QhResFlow info = result.getList().get(0);
                formatLogistics(info);
            }
            getDetailsInfo();
        }

        @Override
        public void onError(Exception e) {
            getDetailsInfo();
        }
    };

    /**
     * Copies the carrier and tracking number, then appends one row per logistics entry in order,
     * marking the first. An exception stops the loop and keeps the rows already added.
     */
    private void formatLogistics(QhResFlow info) {
        try {
            this.postCom = info.getCompany();
            this.postNum = info.getDeliveryNo();
            List<QhResFlowInfo> logistics = info.getOrderLogistics();
            for (int i = 0; i < logistics.size(); i++) {
                QhResFlowInfo flow = logistics.get(i);
                QhFlowInfo ticket = new QhFlowInfo();
                ticket.setDate(flow.getTime());
                ticket.setInfo(flow.getContext());
                ticket.setFirst(i == 0);
                data.add(ticket);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void getDetailsInfo() {
        QhOrderDetailRequest request = new QhOrderDetailRequest();
        putApiCall(request.setOrderNo(orderNo).setApiCallback(orderDetailsApiCallback).query());
    }

    private ApiCallback<QhResOrderDetails> orderDetailsApiCallback = new ApiCallback<QhResOrderDetails>() {

        @Override
        public void onSuccess(QhResOrderDetails result) {
            formatDetails(result.getOrderHistroryList());
            activity.initData(data);
        }

        @Override
        public void onError(Exception e) {
        }

    };

    /**
     * Walks the history from its last entry to its first and inserts each row at index start. Each
     * insert lands before the previous one, so the history keeps its order and sits after the
     * logistics rows. Once an entry has a delivery status, start drops to 0 and the remaining,
     * earlier-listed entries go in front of the logistics rows. Example: logistics L0, L1 and
     * history H0, H1, H2, with H1 a delivery status, give H0, L0, L1, H1, H2; H0 is marked first
     * and L0 is not.
     */
    private void formatDetails(List<QhResOrderHistory> list) {
        try {

            int start = data.size();
            for (int i = list.size(); i > 0; i--) {
                QhFlowInfo item = new QhFlowInfo();
                // The list's first history entry is marked first only when nothing comes before
                // it, either because there are no logistics rows or because a delivery status has
                // already moved start to 0.
                if (i == 1) {
                    item.setFirst(start == 0);
                }
                if (i == list.size()) {
                    item.setLast(true);
                }

                String itemInfo = list.get(i - 1).getDisplyStatus();
                item.setInfo(itemInfo);

                String date = list.get(i - 1).getOrderTime();
                item.setDate(date);
                // 状态或时间为空的记录不显示
                if (!TextUtils.isEmpty(itemInfo) && !TextUtils.isEmpty(date)) {
                    data.add(start, item);
                }

                // The current head row loses its first mark because earlier-listed history will
                // now be inserted in front of it. This runs even when the entry itself was skipped
                // for missing text.
                if (QhOrderStatus.isStatusDelivery(list.get(i - 1).getOrderStatus())) {
                    if (i != 1) {
                        data.get(0).setFirst(false);
                    }
                    start = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPostCom() {
        return postCom;
    }

    public String getPostNum() {
        return postNum;
    }


}
