/*
 * Operations the record screen asks of its presenter, including releasing the view.
 */
package com.ixrarex.bailianmobile.component.paymentcode.record;

public interface PayRecordPresenter {

    void onQureyRecordInfo(String pageNum, String countNum);

    void onLoadMoreDataInfo(String pageNum, String countNum);

    void onDestroy();

}
