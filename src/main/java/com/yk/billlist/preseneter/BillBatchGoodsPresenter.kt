/*
 * Requests the goods lines of one order's return detail and passes them to an IBatchGoodsView.
 * getGoodsList sends the order number through ApiManager; on success the response's
 * orderDetailList goes to queryGoodsListAfter, and on error the exception message goes to showMsg.
 */
package com.yk.billlist.preseneter

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.yk.billlist.beans.OrderDetailsResponse
import com.yk.billlist.callbacks.IBatchGoodsView

import org.json.JSONObject

class BillBatchGoodsPresenter(var iBatchGoodsView: IBatchGoodsView) {

    fun getGoodsList(orderNo: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("orderNo", orderNo)
        ApiManager.queryYkApi(
            "/order/getOrderReturnDetail.htm",
            jsonObject,
            object : ApiCallback<OrderDetailsResponse>() {
                override fun onSuccess(result: OrderDetailsResponse?) {
                    // A null result makes no view call at all, so the view receives neither a list
                    // nor a message.
                    result?.apply { handleDetailResponse(this) }
                }

                override fun onError(e: Exception?) {
                    e?.apply { iBatchGoodsView.showMsg(message) }
                }
            })
    }

    private fun handleDetailResponse(response: OrderDetailsResponse) {
        iBatchGoodsView.queryGoodsListAfter(response.orderDetailList)
    }
}
