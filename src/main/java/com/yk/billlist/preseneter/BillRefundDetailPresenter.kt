package com.yk.billlist.preseneter

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.yk.billlist.beans.BillRefundDetailBean
import com.yk.billlist.callbacks.IRefundDetailView

import org.json.JSONObject

class BillRefundDetailPresenter(
    var iRefundDetailView: IRefundDetailView
) {

    fun queryRefundDetail(returnNo: String) {
        // The loading indicator is dismissed in both callbacks, so every request ends with it
        // hidden.
        iRefundDetailView?.showLoading()
        val jsonObject = JSONObject()
        jsonObject.put("returnNo", returnNo)
        ApiManager.queryYkApi("/order/getReturn.htm", jsonObject, object : ApiCallback<BillRefundDetailBean>() {
            override fun onSuccess(result: BillRefundDetailBean?) {
                iRefundDetailView?.dismisLoading()
                // A null result is not passed on; loading is already dismissed.
                if (iRefundDetailView != null && result != null) iRefundDetailView!!.queryRefundDetailData(result)
            }

            override fun onError(e: Exception?) {
                iRefundDetailView?.dismisLoading()
                // A null exception or a null message falls back to the exception's description.
                iRefundDetailView?.showToast(e?.message ?: e.toString())
            }
        })
    }
}
