/*
 * Fetches order counts per status and reports each status entry to the callback as a JSON string,
 * once per array element.
 */
package com.yk.billlist.utils

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager
import org.json.JSONObject

object BillUtils {
    /**
     * 查询各状态的订单数，每个状态回调一次 {"flag":状态,"sum":数量}
     */
    fun getStarusCount(function: (String) -> Unit) {
        ApiManager.queryYkApi("/order/getOrderSumByStatus.htm", JSONObject(), object : ApiCallback<String>() {
            override fun onSuccess(result: String?) {
                // A null result or a missing orderStatusList array ends the call without invoking
                // the callback.
                val list = JSONObject(result ?: return).optJSONArray("orderStatusList") ?: return
                for (i in 0 until list.length()) {
                    // Entries that are not JSON objects are skipped, and the rest are still
                    // reported.
                    function(list.optJSONObject(i)?.toString() ?: continue)
                }
            }

            // Failures are ignored, so the callback never runs on error.
            override fun onError(e: Exception?) {
            }
        })
    }
}
