/*
 * Builds the logistics timeline for one order. A notice text is fetched alongside, while the
 * logistics packages load first and the order detail then supplies the status history. Both
 * sources are merged into the shared data list, which the view re-reads after each nodify call.
 * formatLogistics appends package entries, and formatDetails then inserts history entries relative
 * to data's current size, so that order of calls matters. With more than one package the view gets
 * an indicator, and getPostionData rebuilds data for the selected package while reusing the stored
 * history.
 */
package com.yk.billlist.preseneter

import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager
import com.yk.billlist.beans.BLAdDeploy
import com.yk.billlist.beans.LogisticsInfo
import com.yk.billlist.beans.LogisticsListResponse
import com.yk.billlist.beans.OrderDetailsResponse
import com.yk.billlist.beans.ResLogistics
import com.yk.billlist.beans.ResOrderHistory
import com.yk.billlist.callbacks.ILogisticsView
import com.yk.billlist.constact.OrderStatus
import org.json.JSONException
import org.json.JSONObject

class LogisticsPresenter(var iView: ILogisticsView) {

    var orderNo: String = ""
    /**
     * Shared list the view displays; it is filled in place and cleared only by getPostionData.
     */
    var data: ArrayList<LogisticsInfo> = ArrayList()
    /**
     * All packages from the last logistics reply, kept so getPostionData can switch between them.
     */
    private var logisticsList: List<ResLogistics>? = null
    /**
     * History from the last detail reply, reused for every package; it is null until that reply
     * arrives.
     */
    private var orderHistories: List<ResOrderHistory>? = null

    fun fetchData() {
        // The notice request is independent; getLogisticsInfo itself chains the detail request.
        requestNoticeContet()
        getLogisticsInfo()
    }

    private fun requestNoticeContet() {
        val params = "{\"otherresource\": {\"resourceId\":\"560001\" }, activity:[]}"
        val api = "app/site/queryAdDeploy.htm"
        NetworkHelper.query<BLAdDeploy>(api, params, "post", object : NetworkCallback<BLAdDeploy>() {
            // Same nested walk as the tip lookup: any null or empty level skips the notification.
            override fun onSuccess(requestResult: CCResult, result: BLAdDeploy) {
                val otherResources = result.otherResource
                if (otherResources != null) {
                    val otherResource = otherResources.firstOrNull()
                    if (otherResource != null) {
                        val rd = otherResource.advList
                        if (rd != null) {
                            val advBean = rd.firstOrNull()
                            if (advBean != null) {
                                val hint = advBean.hint
                                if (hint != null) {
                                    iView.showNotification(hint)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailed(requestResult: CCResult) {
            }

            override fun onFinally(requestResult: CCResult) {
            }
        })
    }

    private fun getPacketInfo() {
        val params = JSONObject()
        try {
            params.put("orderNo", orderNo)
            params.put("versionName", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiManager.queryYkApi(
            "/order/getOrderDetail.htm",
            params, object : ApiCallback<OrderDetailsResponse>() {
                override fun onSuccess(response: OrderDetailsResponse?) {
                    if (response != null) {
                        // The stored history is merged into data only after the logistics entries
                        // are in place.
                        orderHistories = response.orderHistroryList
                        formatDetails()
                        iView.nodify()
                    }
                }

                override fun onError(e: java.lang.Exception?) {
                }
            },
        )
    }

    private fun getLogisticsInfo() {
        val params = JSONObject()
        try {
            params.put("orderNo", orderNo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        NetworkHelper.query<LogisticsListResponse>(
            "app/order/getOrderLogisticsv2.htm", params,
            object : NetworkCallback<LogisticsListResponse>() {
                override fun onSuccess(requestResult: CCResult, result: LogisticsListResponse) {
                    logisticsList = result.list
                    // The page indicator is shown only for two or more packages, and only the
                    // first package is displayed at first.
                    val size = result.list.size
                    if (size > 1) {
                        iView.initIndicator(size)
                    }
                    val first = logisticsList?.firstOrNull()
                    if (first != null) {
                        formatLogistics(first)
                    }
                    iView.nodify()
                }

                override fun onFinally(requestResult: CCResult) {
                    // The detail request starts from onFinally, after this call has finished, so
                    // formatDetails sees data already holding the first package's entries.
                    getPacketInfo()
                }

                override fun onFailed(requestResult: CCResult) {
                }
            })
    }

    private fun formatDetails() {
        try {
            // history entries are inserted after the logistics entries; from a delivery status on, at the top
            var insertIndex = data.size
            val size = orderHistories?.size ?: 0
            // Walking the history backwards while inserting at the same index keeps the original
            // order. Example: data holds L1,L2 and the history is H1,H2,H3, with H2 a delivery
            // status. H3 goes to index 2 and is marked isLast. H2 also goes to index 2, before H3,
            // and clears L1's isFirst. H1 then goes to index 0 with isFirst set, giving
            // H1,L1,L2,H2,H3.
            for (i in size downTo 1) {
                val info = LogisticsInfo()
                info.isFirst = insertIndex == 0 && i == 1
                info.isLast = i == size
                val displyStatus = orderHistories?.get(i - 1)?.displyStatus ?: ""
                info.info = displyStatus
                val orderTime = orderHistories?.get(i - 1)?.orderTime ?: ""
                info.date = orderTime
                // Entries with empty text or time are skipped, but their status still counts for
                // the delivery check below.
                if (!TextUtils.isEmpty(info.info) && !TextUtils.isEmpty(info.date)) {
                    data.add(insertIndex, info)
                }
                val orderStatus = orderHistories?.get(i - 1)?.orderStatus
                if (OrderStatus.isStatusDelivery(orderStatus)) {
                    if (i != 1) {
                        data.firstOrNull()?.isFirst = false
                    }
                    insertIndex = 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun formatLogistics(result: ResLogistics) {
        iView.updateCompanyAndNum(result.deliveryNo, result.company)
        try {
            if (result.orderLogistics != null) {
                for (child in result.orderLogistics) {
                    if (!TextUtils.isEmpty(child.time) && !TextUtils.isEmpty(child.context)) {
                        // The third argument is true only for the entry added to an empty list,
                        // marking the first entry of the timeline.
                        val info = LogisticsInfo(child.context, child.time, data.size == 0)
                        data.add(info)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds data for the selected package: its entries first, then the stored history. An index
     * past the end leaves data empty, and the view is refreshed either way.
     */
    fun getPostionData(index: Int) {
        data.clear()
        if (index < (logisticsList?.size ?: 0)) {
            logisticsList?.get(index)?.let { formatLogistics(it) }
            formatDetails()
        }
        iView.nodify()
    }
}
