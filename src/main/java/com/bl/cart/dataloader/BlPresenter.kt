/*
 * Posts one cart query and hands the converted BLShoppingCartList to the IBlCallBack. Calling the
 * inherited getDefaultAddress first resolves addressInfo, and its completion runs afterGetAddress
 * and so queryBlCart. Failures, gift selection and refreshData produce no output here.
 */
package com.bl.cart.dataloader

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper

import com.bl.cart.entity.BLShoppingCartList
import com.bl.cart.entity.GIftExtra
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Loads the Ixrarex cart, reporting results only through callBack.afterGetCartData.
 */
class BlPresenter(var callBack: IBlCallBack) : CommodityPresenter() {

    fun queryBlCart() {
        val gson : Gson = Gson()
        val obj : JsonObject = JsonObject()
        obj.addProperty("member_token",UserInfoUtil.getMemberToken())
        // The same source and version values are sent on every call.
        obj.addProperty("orderSourceCode","1")
        obj.addProperty("versionName","1")

        // Without a resolved address the request omits the addressInfo field; otherwise Gson
        // serializes the ReqAddressInfo into a nested object.
        if(null!=addressInfo) {
            val elem : JsonElement = gson.toJsonTree(addressInfo)
            obj.add("addressInfo",elem.asJsonObject)
        }

        NetworkHelper.query("app/search/queryCartV3v2.htm",gson.toJson(obj), "post",cartCallBack)
    }

    /**
     * One shared callback serves every queryBlCart call, and only its success path reaches
     * callBack.
     */
    private val cartCallBack = object : NetworkCallback<BLShoppingCartList>() {
        override fun onSuccess(rawResult: CCResult, convertedResult: BLShoppingCartList) {
            callBack.afterGetCartData(convertedResult)
        }

        override fun onFailed(result: CCResult) {
        }

        override fun onFinally(result: CCResult) {
        }
    }

    /**
     * 获取收货地址后的回调事件
     */
    override fun afterGetAddress() {

        queryBlCart()
    }

    /**
     * 刷新其他页面的数据
     */
    override fun refreshData() {
    }

    /**
     * 选择赠品完成
     */
    override fun selectGiftSuccess(extra:GIftExtra) {
    }

    /**
     * 选择赠品失败
     */
    override fun selectGiftFail(msg: String?) {
    }
}
