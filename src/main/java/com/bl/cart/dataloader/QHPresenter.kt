/*
 * Queries a store-specific cart and a store's details, and passes the results to the IQhCallBack.
 * After the inherited getDefaultAddress resolves addressInfo, afterGetAddress runs queryQuickHome.
 * That query sends storeId, storeIndustrySid and the address, so callers set those two fields
 * beforehand. Failed requests and the gift hooks produce no output.
 */
package com.bl.cart.dataloader

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper

import com.bl.cart.entity.GIftExtra
import com.bl.cart.entity.QHResponse
import com.bl.cart.entity.StoreInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

class QHPresenter(callBack: IQhCallBack) : CommodityPresenter() {
    var callBack: IQhCallBack = callBack
    /**
     * Both fields start empty and are sent as they are, so an unset store goes out as an empty
     * string.
     */
    var storeId:String= ""
    var storeIndustrySid:String= ""

    /**
     * 获取收货地址后的回调事件
     */
    override fun afterGetAddress() {
        queryQuickHome()
    }

    /**
     * 查询全品中心购物车
     */
    fun queryQuickHome() {
        val gson : Gson = Gson()
        val obj : JsonObject = JsonObject()
        obj.addProperty("member_token",UserInfoUtil.getMemberToken())
        obj.addProperty("orderSourceCode","1")
        obj.addProperty("versionName","1")

        // kdjShopId takes storeId as it stands at call time, so a later change affects only later
        // queries.
        obj.addProperty("kdjShopId",storeId)
        //全品中心
        obj.addProperty("shoppingCartType","5")
        //门店类型id
        obj.addProperty("storeIndustrySid", storeIndustrySid)

        /*
         * 新版查询标识，固定为true
         */
        obj.addProperty("useNewSearch",true)

        // sendInfo is always the nested object {"sendTypeSid":0}.
        val objSel = JsonObject()
        objSel.addProperty("sendTypeSid", 0)
        obj.add("sendInfo", objSel)

        // addressInfo is included only once it is set; a failed address lookup still leaves an
        // empty object to send.
        if(null!=addressInfo) {
            val elem : JsonElement = gson.toJsonTree(addressInfo)
            obj.add("addressInfo",elem.asJsonObject)
        }

        NetworkHelper.query("app/ncart/queryFastHomeCartGroupv2.htm",gson.toJson(obj),"post",object :NetworkCallback<QHResponse>(){
            override fun onSuccess(ccResult: CCResult, response: QHResponse?) {
                // A null response is dropped without notice; a non-null one forwards resultInfo,
                // which may itself be null.
                if (response != null) {
                    callBack?.afterQueryQH(response.resultInfo)
                }
            }

            override fun onFailed(ccResult: CCResult) {
            }

            override fun onFinally(ccResult: CCResult) {
            }
        })
    }

    /**
     * 查询门店信息
     * @param storeCode
     */
    fun getStoreInfo(storeCode: String?, storeType: String?) {
        // Built with org.json instead of Gson; a put failure is only printed, and the request is
        // still sent.
        val obj : JSONObject = JSONObject()
        try {
            obj.put("storeCode",storeCode)
            obj.put("storeType",storeType)
        }catch (e:JSONException) {
            e.printStackTrace()
        }

        NetworkHelper.query("app/nsupplyer/findStoreDetailForDJAPP.htm",obj,object :NetworkCallback<StoreInfo>(){
            override fun onSuccess(ccResult: CCResult, response: StoreInfo) {
                // Store details go straight to afterGetStore and are not kept in this presenter.
                callBack.afterGetStore(response)
            }

            override fun onFailed(ccResult: CCResult) {
            }

            override fun onFinally(ccResult: CCResult) {
            }
        })
    }

    /**
     * 刷新其他页面的数据
     */
    override fun refreshData() {
    }

    /**
     * 选择赠品完成
     */
    override fun selectGiftSuccess(extra: GIftExtra) {
    }

    /**
     * 选择赠品失败
     */
    override fun selectGiftFail(msg: String?) {
    }
}
