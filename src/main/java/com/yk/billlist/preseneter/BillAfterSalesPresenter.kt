/*
 * Loads a paged list of after-sales orders for the current store and turns each returned item into
 * a display floor for the view. refresh waits 500 ms, resets paging to the first page and calls
 * getAfterSalesData, which posts the request with the shared pageNo. On success pageNo advances,
 * canLoadMore is derived from the reply, and setAfterSalesOrder rebuilds the shared array and
 * hands it to the view's setData. Each request is bracketed by the view's showLoading,
 * dismisLoading and loadComplete calls.
 */
package com.yk.billlist.preseneter

import android.os.Handler
import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.ixrarex.yike.widget.utils.YkStoreUtil
import com.yk.billlist.adapter.BillAfterSalesFloor
import com.yk.billlist.beans.BillAfterSalebean
import com.yk.billlist.callbacks.IAfterSalesView
import com.yk.billlist.widget.KotlinFloor

import org.json.JSONObject

class BillAfterSalesPresenter constructor(var iAfterSalesView: IAfterSalesView?) {
    var isRefresh = false
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * presenter; refresh's delayed task runs there.
     */
    private val handler = Handler()
    var array = ArrayList<KotlinFloor<*>>()

    /**
     * 刷新售后订单
     */
    fun refresh(orderNo: String){
        // Paging is reset inside the delayed task, so a getAfterSalesData call made during the 500
        // ms wait still uses the old pageNo; isRefresh is set here but never cleared in this
        // class.
        handler.postDelayed({
            pageNo = 1
            isRefresh = true
            getAfterSalesData(orderNo)
        },500)
    }

    /**
     * 是否可以加载更多
     */
    var canLoadMore = true

    var pageNo = 1

    /**
     * 获取售后订单列表
     */
    fun getAfterSalesData(orderNo: String){
        iAfterSalesView?.showLoading()

        val json = JSONObject()
        // The shared pageNo is sent as currentPage, with a fixed page size of "10" sent as a
        // string.
        json.put("currentPage",pageNo)
        json.put("pageSize","10")
        json.put("industrySid",YkStoreUtil.getCurrentStore()?.comSid)
        if (!TextUtils.isEmpty(orderNo)){ json.put("orderNo",orderNo) }
        ApiManager.queryYkApi("/order/getReturnList.htm", json, object : ApiCallback<BillAfterSalebean>(){
            override fun onSuccess(result: BillAfterSalebean?) {
                // Incremented on every successful reply, including empty ones, so the next call
                // asks for the following page.
                pageNo++
                val currentPage = result?.currentPage?:0
                val totalPage = result?.pages?:1
                if (null != iAfterSalesView) {
                    iAfterSalesView?.dismisLoading()
                }
                // Worked example: page 2 of 3 gives true and page 3 of 3 gives false; a null
                // result gives 0 < 1, so loading more stays enabled.
                canLoadMore = currentPage < totalPage
                iAfterSalesView?.loadComplete()
                if (result?.list == null || result.list?.size!! <= 0){
                    iAfterSalesView?.showEmptyView()
                    if (result == null) return
                }

                // Runs even after showEmptyView, so a non-null empty result also pushes an empty
                // floor list to the view.
                setAfterSalesOrder(result!!) {
                    if (null != iAfterSalesView){
                        iAfterSalesView?.setData(it)
                    }
                }
            }

            // On failure pageNo and canLoadMore are left unchanged, so a retry requests the same
            // page.
            override fun onError(e: Exception?) {
                iAfterSalesView?.dismisLoading()
                iAfterSalesView?.showEmptyView()
                iAfterSalesView?.loadComplete()
            }

        })
    }

    /**
     * The shared array is cleared and refilled with one floor per item, then the same list
     * instance is passed on, so it only ever holds the latest page.
     */
    private fun setAfterSalesOrder(salesbean: BillAfterSalebean,function: (data: List<KotlinFloor<*>>) -> Unit){
        if (array.size > 0){
            array.clear()
        }
        if (salesbean.list != null && salesbean.list?.size!! > 0){
            for (bean in salesbean.list!!) {
                val afterSalesFloor = BillAfterSalesFloor()
                afterSalesFloor.setData(bean)
                array.add(afterSalesFloor)
            }
        }

        function(array)
    }
}
