/*
 * Drives a refund application: it loads refund reasons, fetches returnable detail for chosen order
 * lines, uploads images, calculates the refund amount and submits the return. Each method builds a
 * JSONObject, calls ApiManager.queryYkApi on its endpoint and reports back through
 * IApplyRefundView. Every method except getRefundAmount shows loading before the request and
 * dismisses it in both callbacks. An error that carries a message is shown as a toast. The list
 * that uploadPic passes to upload has the same element type as submitApplyAfterSales' picList,
 * which reads mediaUrl and mediaCephUrl from each entry.
 */
package com.yk.billlist.preseneter

import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.ixrarex.yike.widget.utils.YKUserInfoUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yk.billlist.beans.BillAfterSalebean
import com.yk.billlist.beans.BillApplyRefundBean
import com.yk.billlist.beans.BillApplyRefundItemBean
import com.yk.billlist.beans.BillRefundAmountBean
import com.yk.billlist.beans.BillRefundAmountResultBean
import com.yk.billlist.beans.BillRefundCaseBean
import com.yk.billlist.beans.BillUploadDataBean
import com.yk.billlist.beans.BillUploadHeadBean
import com.yk.billlist.callbacks.IApplyRefundView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BillApplyRefundPresenter constructor(var iApplyRefundView: IApplyRefundView?) {

    /**
     * 申请退款
     */
    fun submitApplyAfterSales(questionDesc: String,
                              refundReaDesc: String,
                              refundReaSid: String,
                              orderNo: String,
                              contactPeople: String,
                              contactPhone: String,
                              picList: MutableList<BillUploadHeadBean>?,
                              goodsList: MutableList<BillApplyRefundItemBean>){
        iApplyRefundView?.showLoading()
        val json = JSONObject()
        json.put("questionDesc",questionDesc)
        json.put("refundReaDesc",refundReaDesc)
        json.put("refundReaSid", refundReaSid)
        json.put("orderNo",orderNo)
        // With a null picList no image fields are sent at all, while an empty list sends two empty
        // strings.
        picList?.let {
            val picPath = StringBuffer()
            val picCephUrl = StringBuffer()
            for ((index,bean) in it.withIndex()){
                // Values are joined with commas and no trailing comma, so urls u1 and u2 become
                // "u1,u2"; the plain and Ceph strings stay aligned by index.
                if (index == (it.size - 1)){
                    picPath.append(bean.mediaUrl)
                    picCephUrl.append(bean.mediaCephUrl)
                }else{
                    picPath.append(bean.mediaUrl+",")
                    picCephUrl.append(bean.mediaCephUrl+",")
                }
            }

            json.put("reasonImageList",picPath)
            json.put("reasonImageListCephUrl",picCephUrl)
        }
        json.put("contactPeople",contactPeople)
        json.put("contactPhone",contactPhone)
        val goodsJsonArray = JSONArray()
        for (bean in goodsList) {
            val goodsJson = JSONObject()
            goodsJson.put("orderDetailNo",bean.orderDetailNo)
            // Each listed line requests its maxReturnQuantity, so every goods line is returned at
            // its maximum returnable count.
            goodsJson.put("refundNum",bean.maxReturnQuantity)
            goodsJsonArray.put(goodsJson)
        }
        json.put("detailDtos",goodsJsonArray)
        // The success body is not read; the view is only told that submission finished.
        ApiManager.queryYkApi("/order/submitReturn.htm",json,object : ApiCallback<BillAfterSalebean>(){
            override fun onSuccess(result: BillAfterSalebean?) {
                iApplyRefundView?.dismisLoading()
                iApplyRefundView?.submitRefundReselut()
            }

            override fun onError(e: Exception?) {
                // The loading dialog is dismissed first, and a toast is shown only when the error
                // has a message.
                iApplyRefundView?.dismisLoading()
                e?.message?.let { iApplyRefundView?.showToast(it) }
            }

        })
    }

    /**
     * 查询退款原因
     */
    fun queryRefundCase(){
        iApplyRefundView?.showLoading()
        val json = JSONObject()
        // Asks the dictionary endpoint for its entries of type "Customer_reason".
        json.put("type","Customer_reason")
        ApiManager.queryYkApi("/site/dict/list.htm",json,object : ApiCallback<String>(){
            override fun onSuccess(result: String?) {
                iApplyRefundView?.dismisLoading()
                if (!TextUtils.isEmpty(result)){
                    // The reply is parsed as a JSON object whose "list" array Gson turns into
                    // BillRefundCaseBean items; JSONObject and getJSONArray throw JSONException if
                    // the text is malformed or has no "list".
                    val jsonObject = JSONObject(result!!)
                    val refundCaseView = iApplyRefundView
                    val caseList = Gson().fromJson(jsonObject.getJSONArray("list").toString(),
                            object : TypeToken<List<BillRefundCaseBean>>(){}.type)
                            as MutableList<BillRefundCaseBean>?
                    if (caseList != null && caseList.size > 0 && refundCaseView != null) {
                        refundCaseView.queryRefundCase(caseList)
                    }
                }
            }

            override fun onError(e: Exception?) {
                iApplyRefundView?.dismisLoading()
                e?.message?.let { iApplyRefundView?.showToast(it) }
            }

        })

    }

    /**
     * 获取退款数据
     */
    fun getRefundData(orderNo: String,orderDetailNos: ArrayList<String>){
        iApplyRefundView?.showLoading()
        val json = JSONObject()
        json.put("orderNo",orderNo)
        val jsonArray = JSONArray()
        // An empty orderDetailNos still sends an empty "orderDetailNos" array.
        if (orderDetailNos.size > 0){
            for (orderDetailNo in orderDetailNos){
                jsonArray.put(orderDetailNo)
            }
        }
        json.put("orderDetailNos",jsonArray)
        ApiManager.queryYkApi("/order/getOrderReturnDetail.htm",json,object : ApiCallback<BillApplyRefundBean>(){
            override fun onSuccess(result: BillApplyRefundBean?) {
                iApplyRefundView?.dismisLoading()
                // A null result is not passed on; loading is already dismissed.
                result?.let { iApplyRefundView?.queryRefundData(it) }
            }

            override fun onError(e: Exception?) {
                iApplyRefundView?.dismisLoading()
                e?.message?.let { iApplyRefundView?.showToast(it) }
            }

        })
    }

    /**
     * Each BillUploadDataBean becomes one media entry carrying its base64 content, file name and
     * media type, sent with mpPath, the member token and an app id.
     */
    fun uploadPic(mpPath: String,list: MutableList<BillUploadDataBean>){
        iApplyRefundView?.showLoading()
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        try {
            if (list.size > 0) {
                for (bean in list) {
                    val json = JSONObject()
                    json.put("base64Content",bean.base64Content)
                    json.put("fileName",bean.fileName)
                    json.put("mediaType",bean.mediaType)
                    jsonArray.put(json)
                }
            }
            jsonObject.put("medias",jsonArray)
            jsonObject.put("mpPath",mpPath)
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken())
            jsonObject.put("appId", "APP_ID_PLACEHOLDER")
        }catch (e: JSONException){
            e.printStackTrace()
        }
        ApiManager.queryYkApi("/media/batchUpload.htm",jsonObject,object : ApiCallback<List<BillUploadHeadBean>>(){
            override fun onSuccess(result: List<BillUploadHeadBean>?) {
                iApplyRefundView?.dismisLoading()
                result?.let { iApplyRefundView?.upload(it) }
            }

            override fun onError(e: Exception?) {
                iApplyRefundView?.dismisLoading()
                e?.message?.let { iApplyRefundView?.showToast(it) }
            }

        })
    }

    /**
     * 计算退款金额
     */
    fun getRefundAmount(orderNo: String,list: List<BillRefundAmountBean>){
        // Unlike the other requests, this one shows no loading indicator, so neither callback
        // dismisses one.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("orderNo",orderNo)
            val jsonArray = JSONArray()
            for (bean in list) {
                val json = JSONObject()
                // Each entry pairs an order line with the quantity to refund, which the server
                // uses to calculate the amount.
                json.put("num",bean.num)
                json.put("orderDetailNo",bean.orderDetailNo)
                jsonArray.put(json)
            }
            jsonObject.put("orderChageUpdateDetailDTOList",jsonArray)
        }catch (e: JSONException){
            e.printStackTrace()
        }
        ApiManager.queryYkApi("/order/calculationRefundOrder.htm",jsonObject,object : ApiCallback<BillRefundAmountResultBean>(){
            override fun onSuccess(result: BillRefundAmountResultBean?) {
                // A null result or null readyMoney leaves the amount as it was.
                result?.readyMoney?.let { iApplyRefundView?.setRefundAmount(it) }
            }

            // On failure the view only gets a toast, and only when the error has a message.
            override fun onError(e: Exception?) {
                e?.message?.let { iApplyRefundView?.showToast(it) }
            }

        })
    }

}
