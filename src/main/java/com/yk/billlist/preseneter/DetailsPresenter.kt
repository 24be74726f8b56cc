/*
 * Loads one order's detail screen for the view. It fetches a tip text from an ad-deploy query,
 * then the order detail, whose status decides whether a second parent-order list request supplies
 * the info and buttons. Detail info and buttons are built through DetailsHelp and ButtonHelper and
 * passed to iView. Orders with sendTypeSid "2" also trigger a store lookup, whose matching entry
 * reaches the view as a store floor. orderNo is shared state read by the detail and parent-list
 * requests, so it must be set before requestDetailInfo is called. Failures and errors are ignored,
 * leaving the view unchanged.
 */
package com.yk.billlist.preseneter

import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager
import com.yk.billlist.adapter.floor.StoreBean
import com.yk.billlist.adapter.floor.StoreFloor
import com.yk.billlist.beans.BLAdDeploy
import com.yk.billlist.beans.OrderDetailsResponse
import com.yk.billlist.beans.OrderListResponse
import com.yk.billlist.callbacks.IDetailsView
import com.yk.billlist.constact.OrderStatus
import com.yk.billlist.utils.ButtonHelper
import com.yk.billlist.utils.DetailsHelp
import org.json.JSONException
import org.json.JSONObject

class DetailsPresenter(var iView: IDetailsView) {

    /**
     * Order number sent by requestDetailInfo and getParentGoods; assign it before calling either.
     */
    var orderNo: String = ""

    fun getOrderTips() {
        // The request body asks for one resource id with an empty activity list; it is sent as a
        // raw string with the "post" method rather than built with JSONObject.
        val params =
            "{\"otherresource\": {\"resourceId\":\"780\" }, activity:[]}"
        NetworkHelper.query(
            "app/site/queryAdDeploy.htm",
            params,
            "post",
            object : NetworkCallback<BLAdDeploy?>() {
                override fun onSuccess(requestResult: CCResult, result: BLAdDeploy?) {
                    // Walks result, then the first otherResource, then the first advList entry,
                    // then its hint; a null or empty step at any level stops silently, so no tip
                    // is shown.
                    if (result != null) {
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
                                            iView.showTips(hint)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A failed query shows no tip and reports nothing.
                override fun onFailed(requestResult: CCResult) {
                }

                override fun onFinally(requestResult: CCResult) {
                }
            },
        )
    }

    fun requestDetailInfo() {
        val params = JSONObject()
        try {
            params.put("orderNo", orderNo)
            params.put("versionName", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiManager.queryYkApi(
            "/order/getOrderDetail.htm", params,
            object : ApiCallback<OrderDetailsResponse?>() {
                override fun onSuccess(response: OrderDetailsResponse?) {
                    // A null response leaves the screen as it is, and onError is likewise ignored.
                    if (null != response) {
                        handleDetailResponse(response)
                    }
                }

                override fun onError(e: java.lang.Exception?) {
                }
            })
    }

    private fun handleDetailResponse(response: OrderDetailsResponse) {
        // Paid orders and those passing OrderStatus.isStatusCheck take their info and buttons from
        // the parent-order list, which needs another request; all other statuses are rendered
        // straight from this detail response.
        val orderStatus = response.orderStatus
        if (TextUtils.equals(orderStatus, OrderStatus.ORDER_STATUS_PAY) || OrderStatus.isStatusCheck(orderStatus)) {
            getParentGoods(response)
        } else {
            DetailsHelp.handle(response) { iView.updateInfo(it) }
            ButtonHelper.handleButton(response) {
                iView.updateButtons(it)
            }
            // sendTypeSid "2" is the only value that triggers the store lookup, keyed by the
            // order's storeCode and storeIndustrySid.
            if (TextUtils.equals("2", response.sendTypeSid)) {
                val storeCode = response.storeCode
                val storeIndustrySid = response.storeIndustrySid
                getStoreInfo(storeCode, storeIndustrySid)
            }
        }
    }

    /**
     * Fetches the parent-order list for orderNo and combines it with the detail response already
     * loaded. The view is updated only after this second call succeeds with a non-null result.
     */
    private fun getParentGoods(response: OrderDetailsResponse) {
        val params = JSONObject()
        try {
            params.put("orderNo", orderNo)
            params.put("versionName", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiType = "app/order/getOrderParentListv2.htm"
        NetworkHelper.query<OrderListResponse>(apiType, params,
            object : NetworkCallback<OrderListResponse>() {
                override fun onSuccess(requestResult: CCResult, result: OrderListResponse?) {
                    if (result != null) {
                        DetailsHelp.handle(response, result) {
                            iView.updateInfo(it)
                        }
                        // Buttons come from the first list entry; an empty or null list passes
                        // null to ButtonHelper.
                        ButtonHelper.handleButton(
                            result.list?.firstOrNull(),
                        ) {
                            iView.updateButtons(it)
                        }
                        // Same store lookup as the other branch, run only after the list arrives,
                        // so it follows the info update.
                        if (TextUtils.equals("2", response.sendTypeSid)) {
                            val storeCode = response.storeCode
                            val storeIndustrySid = response.storeIndustrySid
                            getStoreInfo(storeCode, storeIndustrySid)
                        }
                    }
                }

                override fun onFailed(requestResult: CCResult) {
                }

                override fun onFinally(requestResult: CCResult) {
                }
            })
    }

    /**
     * Queries the store list and parses the reply by hand as a raw JSON string rather than a typed
     * bean.
     */
    internal fun getStoreInfo(storeCode: String, type: String) {
        val params = JSONObject()
        try {
            params.put("storeCode", storeCode)
            params.put("storeType", type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val api = "app/site/storeList.htm"
        NetworkHelper.query<String>(api, params, object : NetworkCallback<String?>() {
            override fun onSuccess(requestResult: CCResult, result: String?) {
                try {
                    val root = JSONObject(result)
                    // A missing "list", an empty array or a non-object entry shows no store.
                    val jo = root.optJSONArray("list")?.opt(0) as? JSONObject ?: return
                    // The entry is shown only if its storeCode equals the one requested; a
                    // different first store is ignored, and later entries are not checked.
                    if (TextUtils.equals(storeCode, jo.optString("storeCode"))) {
                        // optString returns "" for a missing key. So beginTime "09:00" and endTime
                        // "21:00" give "09:00-21:00", and if both are missing the result is "-".
                        val bizTime = jo.optString("beginTime") + "-" + jo.optString("endTime")
                        val name = jo.optString("storeName")
                        val address = jo.optString("addr")
                        val phone = jo.optString("phone")
                        val storeInfo = StoreBean(name, address, bizTime, phone)
                        // The store details reach the view wrapped in a StoreFloor whose data is
                        // the StoreBean.
                        val floor = StoreFloor()
                        floor.data = storeInfo
                        iView.updateStore(floor)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            override fun onFailed(requestResult: CCResult) {
            }

            override fun onFinally(requestResult: CCResult) {
            }
        })
    }
}
