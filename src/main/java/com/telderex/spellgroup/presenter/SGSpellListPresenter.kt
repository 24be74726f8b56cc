/*
 * Sends the cart requests behind the spell-list screen (status, delete, status change, clear and
 * submit) through ApiManager and reports their outcomes to ISpellListView. Every request's ApiCall
 * is added to apiCalls, so destroy can cancel whatever is still running when the screen goes away.
 * Some requests chain into others: a status change continues into either submit or clear, and a
 * delete whose resultCode is 200 re-reads the cart status. Each method that calls showLoading also
 * calls hiddenLoading on every success, parse-failure and error path of its callbacks.
 */
package com.telderex.spellgroup.presenter

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.ixrarex.yike.widget.utils.YKUserInfoUtil
import com.ixrarex.yike.widget.utils.YkChannelUtil
import com.ixrarex.yike.widget.utils.YkStoreUtil
import com.telderex.spellgroup.module.SGShopCartSpellListGoodsEntity
import com.telderex.spellgroup.module.SGShopingCartStutasEntity
import com.telderex.spellgroup.view.ISpellListView

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SGSpellListPresenter(private val iSpellListView: ISpellListView) {

    /**
     * This generic overload sends the same status request as the one below but lets the caller
     * supply its own callback, for example so that loading can be hidden before the data is shown.
     */
    fun <T> getShoppingCartStauts(apiCallback: ApiCallback<T>) {
        val params = JSONObject()
        try {
            params.put("parentMemberId", YKUserInfoUtil.getMemberId())
        } catch (e: JSONException) {
        }
        val call = ApiManager.queryYkApi("/ykShopCart/getPDCartStatus.htm", params, apiCallback)
        putApiCall(call)
    }

    /**
     * This variant shows no loading view and only pushes a non-null status entity to
     * setShopCartData.
     */
    fun getShoppingCartStauts() {
        val params = JSONObject()
        try {
            params.put("parentMemberId", YKUserInfoUtil.getMemberId())
        } catch (e: JSONException) {
        }
        val apiCallback = object : ApiCallback<SGShopingCartStutasEntity>() {
            override fun onSuccess(result: SGShopingCartStutasEntity?) {
                if (result != null) {
                    iSpellListView.setShopCartData(result)
                }
            }

            override fun onError(e: Exception?) {
                iSpellListView.showToast(e!!.message)
            }
        }
        val call = ApiManager.queryYkApi("/ykShopCart/getPDCartStatus.htm", params, apiCallback)
        putApiCall(call)
    }

    /**
     * The request always uses cart type "9", with the member id sent as both parentMemberId and
     * memberId, and store fields read from the current store.
     */
    fun deleteSpellListPeople(mGoodsLists: ArrayList<SGShopCartSpellListGoodsEntity>) {
        iSpellListView.showLoading()
        val params = JSONObject()
        try {
            params.put("storeIndustrySid", YkStoreUtil.getCurrentStore().bizId)
            params.put("shoppingCartType", "9")
            params.put("parentMemberId", YKUserInfoUtil.getMemberId())
            params.put("orderSourceCode", "53")
            params.put("memberId", YKUserInfoUtil.getMemberId())
            params.put("kdjmerchantID", YkStoreUtil.getCurrentStore().shopCode)
            params.put("kdjShopId", YkStoreUtil.getCurrentStore().storeCode)
            //购物车商品列表
            val array = JSONArray()
            // An empty list still reaches the put below, so goodsList is then sent as an empty
            // array.
            if (mGoodsLists.size > 0) {
                for (shopLists in mGoodsLists) {
                    val goodsObject = JSONObject()
                    goodsObject.put("goodsId", shopLists.goodsId)
                    goodsObject.put("goodsLineNbr", shopLists.goodsLineNbr)     //商品行号
                    goodsObject.put("goodsNumber", shopLists.goodsNumber)    //商品数量
                    array.put(goodsObject)
                }
            }
            params.put("goodsList", array)
        } catch (e: JSONException) {
        }
        // The response is typed as String so that resultCode can be checked before any further
        // step.
        val apiCallback = object : ApiCallback<String>() {
            override fun onSuccess(result: String?) {
                // The raw response is parsed by hand; a null or non-JSON body hides the loading
                // view, shows the error and skips the refresh.
                val jsonObject = try {
                    JSONObject(result ?: "")
                } catch (e: JSONException) {
                    iSpellListView.hiddenLoading()
                    iSpellListView.showToast(e.message)
                    return
                }
                val code = jsonObject.optInt("resultCode")
                // The cart is refreshed only when resultCode is 200; any other code, or a missing
                // one (optInt gives 0), just hides the loading view.
                if (code == 200) {
                    // The refresh goes through the generic overload, so the loading view stays up
                    // until the refreshed status arrives or fails.
                    getShoppingCartStauts(object : ApiCallback<SGShopingCartStutasEntity>() {
                        override fun onSuccess(result: SGShopingCartStutasEntity?) {
                            iSpellListView.hiddenLoading()
                            if (result != null) {
                                iSpellListView.setShopCartData(result)
                            }
                        }

                        override fun onError(e: Exception?) {
                            iSpellListView.hiddenLoading()
                            iSpellListView.showToast(e!!.message)
                        }

                    })
                } else {
                    iSpellListView.hiddenLoading()
                }
            }

            override fun onError(e: Exception?) {
                // Loading was shown at the start, so this path hides it.
                iSpellListView.hiddenLoading()
                iSpellListView.showToast(e?.message)
            }
        }
        val call = ApiManager.queryYkApi("/ykShopCart/deleteCart.htm", params, apiCallback)
        putApiCall(call)
    }

    /**
     * Under org.json rules, putting a null value removes the key, so a null cartId or status is
     * simply left out of the body.
     */
    fun setShopCartStatus(stutas: String?, cartId: String?, isGoSettlement: Boolean) {
        val params = JSONObject()
        try {
            params.put("cartId", cartId)
            params.put("parentMemberId", YKUserInfoUtil.getMemberId())
            params.put("status", stutas)
        } catch (e: JSONException) {
        }
        val apiCallback = object : ApiCallback<SGShopingCartStutasEntity>() {

            // The returned entity is not inspected; success of the status change alone decides the
            // next step: true submits the cart, false clears it.
            override fun onSuccess(result: SGShopingCartStutasEntity?) {
                if (isGoSettlement) {
                    goSettlement()
                } else {
                    clearShopeCart()
                }
            }


            override fun onError(e: Exception?) {
                iSpellListView.showToast(e!!.message)
            }

        }
        val call = ApiManager.queryYkApi("/ykShopCart/setPDCartStatus.htm", params, apiCallback)
        putApiCall(call)
    }


    /**
     * Unlike delete and submit, which send "53", this request takes orderSourceCode from
     * YkChannelUtil.getChannel().
     */
    fun clearShopeCart() {
        iSpellListView.showLoading()
        val params = JSONObject()
        try {
            params.put("kdjShopId", YkStoreUtil.getCurrentStore().storeCode)
            params.put("kdjmerchantID", YkStoreUtil.getCurrentStore().shopCode)
            params.put("memberId", YKUserInfoUtil.getMemberId())
            params.put("orderSourceCode", YkChannelUtil.getChannel())
            params.put("shoppingCartType", "9")
            params.put("storeIndustrySid", YkStoreUtil.getCurrentStore().bizId)
        } catch (e: JSONException) {
        }
        val apiCallback = object : ApiCallback<SGShopingCartStutasEntity>() {

            // The result is not read, so any successful response counts as the cart being cleared.
            override fun onSuccess(result: SGShopingCartStutasEntity?) {
                iSpellListView.hiddenLoading()
                iSpellListView.clearShopCartSuccess()
            }

            override fun onError(e: Exception?) {
                iSpellListView.hiddenLoading()
                iSpellListView.showToast(e?.message)
            }
        }
        val call = ApiManager.queryYkApi("/ykShopCart/clearCart.htm", params, apiCallback)
        putApiCall(call)
    }


    fun goSettlement() {
        iSpellListView.showLoading()
        val params = JSONObject()
        try {
            val goodsArray = JSONArray()
            // The items come from the view; a null list sends an empty goodsList array.
            var mSubmitgoodsList = iSpellListView.getSettlementData()
            if (mSubmitgoodsList != null) {
                for (shopLists in mSubmitgoodsList) {
                    val goodsObject = JSONObject()
                    goodsObject.put("goodsId", shopLists.goodsId) // 商品ID
                    goodsObject.put("goodsLineNbr", shopLists.goodsLineNbr)   //商品行号
                    goodsObject.put("goodsNumber", shopLists.goodsNumber)    //商品数量
                    goodsArray.put(goodsObject)
                }
            }
            params.put("goodsList", goodsArray)
            params.put("kdjShopId", YkStoreUtil.getCurrentStore().storeCode)
            params.put("kdjmerchantID", YkStoreUtil.getCurrentStore().shopCode)
            params.put("orderSourceCode", "53")
            params.put("shoppingCartType", "9") //拼团购物车
            params.put("storeIndustrySid", YkStoreUtil.getCurrentStore().bizId)

        } catch (e: JSONException) {
        }
        val apiCallback = object : ApiCallback<String>() {
            override fun onSuccess(result: String?) {
                // Loading is hidden before parsing, so a bad body cannot leave it on screen; a null
                // or non-JSON body shows the error and does not go on to the order.
                iSpellListView.hiddenLoading()
                val jsonObject = try {
                    JSONObject(result ?: "")
                } catch (e: JSONException) {
                    iSpellListView.showToast(e.message)
                    return
                }
                val resultCode = jsonObject.optInt("resultCode")
                // A code other than 200 ends here quietly, with loading already hidden and no
                // message.
                if (resultCode == 200) {
                    // getSettlementData is read again at response time, so jumpOrder gets the
                    // view's list as it stands then, not the list that was submitted.
                    iSpellListView.jumpOrder(iSpellListView.getSettlementData()!!)
                }
            }

            override fun onError(e: Exception?) {
                iSpellListView.hiddenLoading()
                iSpellListView.showToast(e?.message)
            }
        }
        val call = ApiManager.queryYkApi("/ykShopCart/submitCart.htm", params, apiCallback)
        putApiCall(call)
    }

    /**
     * Holds every call made by this presenter until cancelAllApiCall clears it; putApiCall
     * recreates the list if it is null.
     */
    private var apiCalls: ArrayList<ApiCall>? = ArrayList()

    /**
     * Cancels only calls that are not already canceled, then empties the list so that a later call
     * to this method does not go over them again.
     */
    fun cancelAllApiCall() {
        val callList = apiCalls
        if (callList != null) {
            for (call in callList) {
                if (!call.isCanceled) {
                    call.cancel()
                }
            }
            callList.clear()
        }
    }


    /**
     * Each request method calls this right after queuing its call, so every in-flight request
     * stays reachable for cancellation.
     */
    fun putApiCall(mCall: ApiCall) {
        if (apiCalls == null) {
            apiCalls = ArrayList()
        }
        apiCalls?.add(mCall)
    }


    /**
     * Should be called when the view is torn down, so that no callback reaches the view afterwards
     * through a call tracked here.
     */
    fun destroy() {
        cancelAllApiCall()
    }

}
