/*
 * Declares the asynchronous lookup of payment-code records as a first query and a load-more query,
 * each answering through a QueryFinishedListener.
 */
package com.ixrarex.bailianmobile.component.paymentcode.record;

/**
 * 扫码支付记录
 */

public interface PayRecordInteractor {

    /**
     * 查询支付记录
     */
    void queryRecordInfo(String deviceNum, String pageNum,
                         final QueryFinishedListener queryFinishedListener);

    /**
     * 加载更多
     */
    void loadMoreDataInfo(String deviceNum, String pageNum,
                          final QueryFinishedListener requestFinishedListener);

    /**
     * In the implementation, a load-more success goes to onLoadMore and not to onSuccess.
     */
    interface QueryFinishedListener {
        void onSuccess(String mResult);

        void onFailed(String errorMsg);

        void onFinally(String errorFMsg);

        void onLoadMore(String pageNo);
    }

}
