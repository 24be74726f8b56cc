/*
 * Sends the cart screen's recommendation and add-to-cart requests through NetworkHelper and passes
 * each result back to the IRecommendCallBack given at construction. getGuessGoods posts the ids it
 * is given. getRecommend instead reads its ids from the callback. Results arrive only through
 * callback methods. Request failures are ignored, and parse exceptions are printed.
 */
package com.bl.cart.dataloader

import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper
import com.bl.cart.entity.GuessULikeResponse
import com.bl.cart.entity.RecommendGoods
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class RecommendPresenter(callBack: IRecommendCallBack) {

    /**
     * This is mutable, so the receiver can be replaced later. The init block at the end of the
     * class assigns it from the constructor argument.
     */
    var callBack: IRecommendCallBack

    fun getGuessGoods(goodIds: String?) {
        // Null or empty ids skip the request, so no callback method runs.
        if (TextUtils.isEmpty(goodIds)) {
            return
        }
        val data = JsonObject()
        data.addProperty("api", "cart")
        data.addProperty("chan", 1)
        data.addProperty("pNum", "1")
        // The paging values are sent as strings ("1", "16"), while chan is sent as the number 1.
        data.addProperty("pSize", "16")
        data.addProperty("items", goodIds)
        NetworkHelper.query("app/bigData/recv2.htm",
                data.toString(), "post",
                object : NetworkCallback<GuessULikeResponse>() {
                    override fun onSuccess(rawResult: CCResult, convertedResult: GuessULikeResponse) {
                        // The callback gets the response before the analytics fields are copied
                        // from it.
                        callBack.afterGuess(convertedResult)
                        setTransferBuriedPoint(convertedResult)
                    }

                    override fun onFailed(result: CCResult) {

                    }

                    override fun onFinally(result: CCResult) {
                        callBack.getRecommendStr()
                    }
                })
    }


    fun getRecommend() {
        // The ids come from the callback rather than from a parameter and are joined directly into
        // the JSON text. Here chan is sent as the string "1".
        val strings: String? = callBack.getRecommendStr()
        NetworkHelper.query("app/recommend/tracev2.htm",
                "{\"items\":\"" + strings + "\"" + "," +
                        "\"chan\":\"1\"}", "post",
                object : NetworkCallback<String>() {
                    override fun onSuccess(rawResult: CCResult, convertedResult: String) {
                        try {
                            val recommendBean = JSONObject(convertedResult)
                            // itemsList is read as a string holding JSON array text, which Gson
                            // then parses into the goods list.
                            val itemList = recommendBean.optString("itemsList")
                            val recommendGoods: List<RecommendGoods> = Gson().fromJson(itemList,
                                    object : TypeToken<List<RecommendGoods>>() {

                                    }.type)
                            callBack.afterRecommend(recommendGoods)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailed(rawResult: CCResult) {

                    }

                    override fun onFinally(result: CCResult) {
                    }
                })
    }

    /**
     * This adds one unit of the given goods id, sent as a one-element goodsList array.
     */
    fun addToCart(sid: String) {
        val data = JsonObject()
        data.addProperty("orderSourceCode", "1")//订单来源
        data.addProperty("shoppingCartType", "1")//加入购物车类型
        val arr = JsonArray()
        val obj = JsonObject()
        obj.addProperty("goodsId", sid)//商品编码
        obj.addProperty("goodsNumber", 1)//商品数量
        arr.add(obj)
        data.add("goodsList", arr)
        NetworkHelper.query("app/search/addCartV3v2.htm",
                data.toString(), "post",
                object : NetworkCallback<String>() {
                    override fun onSuccess(rawResult: CCResult, convertedResult: String) {
                        val shopCartInfo: JSONObject
                        var msg: String? = null
                        try {
                            shopCartInfo = JSONObject(convertedResult)
                            msg = shopCartInfo.optString("resultMsg")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // msg stays null if the body is not valid JSON, and it is empty if
                        // resultMsg is missing. afterAddCart is called in every case.
                        callBack.afterAddCart(msg)
                    }

                    override fun onFailed(rawResult: CCResult) {
                    }

                    override fun onFinally(result: CCResult) {
                    }
                })
    }


    /**
     * This copies api into resourceId and method into deployId, with resourceType "2", only when
     * both are non-empty. Otherwise the singleton keeps its earlier values.
     */
    fun setTransferBuriedPoint(guessULikeResponse: GuessULikeResponse) {
        try {
            if (!TextUtils.isEmpty(guessULikeResponse.method) && !TextUtils.isEmpty(guessULikeResponse.api)) {
                SensorsAnalysisUtil.getInstance().resourceId = guessULikeResponse.api
                SensorsAnalysisUtil.getInstance().deployId = guessULikeResponse.method
                SensorsAnalysisUtil.getInstance().resourceType = "2"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    init {
        this.callBack = callBack
    }
}
