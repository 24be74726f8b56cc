/*
 * Loads parent orders page by page, filtered by type, into a list shared with BillListAdapter.
 * Each success advances pageNo, sets canLoadMore, and appends the items BillHelper.format builds.
 * refresh resets to page 1 after 500 ms and sets isRefresh, so the next response first clears the
 * old rows.
 */
package com.yk.billlist.preseneter

import android.os.Handler

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.yk.billlist.adapter.BillListAdapter
import com.yk.billlist.beans.OrderListResponse
import com.yk.billlist.callbacks.IBillView
import com.yk.billlist.utils.BillHelper
import com.yk.billlist.widget.KotlinFloor

import org.json.JSONObject

class BillPresenter(var iBillView: IBillView) {
    var arrayList: ArrayList<KotlinFloor<*>> = ArrayList()
    /**
     * The adapter shares arrayList, so changing the list and calling notifyDataSetChanged updates
     * what is shown.
     */
    var adapter: BillListAdapter = BillListAdapter(arrayList)
    var type = 0
    var pageNo = 1
    private var handler: Handler? = Handler()
    var isRefresh = false
    var canLoadMore = true

    fun getListData() {
        getLis()
    }

    fun getLis() {
        val jsonObject = JSONObject()
        jsonObject.put("flag", type)
        jsonObject.put("pageNumber", pageNo)
        jsonObject.put("pageSize", 10)
        ApiManager.queryYkApi("/order/getOrderParentList.htm", jsonObject, object : ApiCallback<OrderListResponse>() {
            override fun onSuccess(result: OrderListResponse?) {
                pageNo += 1
                val currentPage = result?.currentPage ?: 0
                val pages = result?.pages ?: 1
                // For example, currentPage 2 of 3 allows more and 3 of 3 does not. A null result
                // gives 0 < 1, so loading stays allowed.
                canLoadMore = currentPage < pages
                iBillView.loadComplete()
                BillHelper.format(result, iBillView) {
                    if (isRefresh) {
                        arrayList.clear()
                        isRefresh = false
                    }
                    arrayList.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onError(e: Exception?) {
                iBillView.showEmptyView()
                iBillView.loadComplete()
                // A failed refresh still clears the old rows, while a failed page load keeps them.
                if (isRefresh) {
                    arrayList.clear()
                    isRefresh = false
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }



    fun refresh() {
        handler!!.postDelayed({
            pageNo = 1
            isRefresh = true
            getListData()
        }, 500)
    }
}
