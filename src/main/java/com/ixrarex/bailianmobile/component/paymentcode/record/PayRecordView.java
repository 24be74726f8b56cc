/*
 * Screen callbacks the presenter drives: progress on and off, an error text, and the page maximum
 * plus records for first or further pages.
 */
package com.ixrarex.bailianmobile.component.paymentcode.record;

import com.ixrarex.bailianmobile.component.paymentcode.bean.PayRecordInfo;

import java.util.List;

public interface PayRecordView {

    void setRecordSucess(int maxNum, List<PayRecordInfo> infos);

    void setRecordError(String errorInfo);

    void showProgress();

    void hideProgress();

    void setLoadDataSucess(int maxNum, List<PayRecordInfo> infos);
}
