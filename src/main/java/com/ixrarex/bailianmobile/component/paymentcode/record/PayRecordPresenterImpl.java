/*
 * Connects the record view to the interactor and acts as the interactor's listener. Each request
 * shows progress, and each answer hides it and hands parsed data to the view. The view reference
 * is the only mutable state. onDestroy clears it, so answers that arrive later are dropped instead
 * of reaching a finished screen.
 */
package com.ixrarex.bailianmobile.component.paymentcode.record;

import android.support.annotation.NonNull;

import com.ixrarex.bailianmobile.component.paymentcode.bean.PayRecordInfo;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PayRecordPresenterImpl implements PayRecordPresenter,
        PayRecordInteractor.QueryFinishedListener {

    private PayRecordView mPayRecordView;
    private PayRecordInteractor mPayRecordInteractor;

    public PayRecordPresenterImpl(PayRecordView payRecordView, PayRecordInteractor payRecordInteractor) {
        this.mPayRecordView = payRecordView;
        this.mPayRecordInteractor = payRecordInteractor;
    }

    @Override
    public void onQureyRecordInfo(String pageNum, String countNum) {
        if (mPayRecordView != null) {
            mPayRecordView.showProgress();
        }
        // Passes itself as the listener, so the answer comes back to onSuccess, onFailed or
        // onFinally on this object.
        mPayRecordInteractor.queryRecordInfo(pageNum, countNum,this);
    }

    @Override
    public void onLoadMoreDataInfo(String pageNum, String countNum) {
        if (mPayRecordView != null) {
            mPayRecordView.showProgress();
        }
        mPayRecordInteractor.loadMoreDataInfo(pageNum, countNum,this);
    }

    @Override
    public void onDestroy() {
        // Only the view is released; the request still completes, and every callback checks for a
        // null view before touching it.
        mPayRecordView = null;
    }

    @Override
    public void onLoadMore(String pageNo) {
        if (mPayRecordView != null) {
            mPayRecordView.hideProgress();

            // The whole response body arrives as pageNo, and both the page maximum and the record
            // list are parsed from it.
            mPayRecordView.setLoadDataSucess(getMaxNum(pageNo), getPayRecordInfos(pageNo));
        }
    }

    @Override
    public void onFinally(String errorMsg) {

    }

    /**
     * get page max number
     */
    @NonNull
    private int getMaxNum(String pageNo) {
        // Reads pageMaxNo as text and then converts it, so a JSON number 5 or a string "5" both
        // yield 5; without the key the result is -1.
        JsonObject jsonObject = new Gson().fromJson(pageNo, JsonObject.class);
        if (jsonObject.has("pageMaxNo")) {
            return Integer.valueOf(jsonObject.get("pageMaxNo").getAsString());
        }
        return -1;
    }

    @Override
    public void onSuccess(String mResult) {
        if (mPayRecordView != null) {
            mPayRecordView.hideProgress();
            mPayRecordView.setRecordSucess(getMaxNum(mResult),getPayRecordInfos(mResult));
        }
    }

    private List<PayRecordInfo> getPayRecordInfos(String s) {
        JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
        // Stays null, and is returned as null, when the response has no merOderNos key.
        List<PayRecordInfo> payRecordInfos = null;

        if (jsonObject.has("merOderNos")){
            Type type = new TypeToken<List<PayRecordInfo>>(){}.getType();

            // merOderNos holds Base64 text that decodes to a JSON array, which is parsed into
            // PayRecordInfo objects.
            payRecordInfos = new Gson().fromJson(PayMentUtils
                    .decodeStr(jsonObject.get("merOderNos").getAsString()), type);
        }

        return payRecordInfos;
    }

    @Override
    public void onFailed(String errorMsg) {
        if (mPayRecordView != null) {
            mPayRecordView.hideProgress();
            mPayRecordView.setRecordError(errorMsg);
        }
    }

}
