/*
 * Routes the cart to other app modules through CC component calls. Each method picks a component
 * and action, attaches a context and any JSON params, then dispatches. Every call is asynchronous
 * except jump2LookSimilar, which uses call(). Goods detail takes one of two routes. Type "25"
 * goods go to quickhome's navigate action with a path and param JSON built here. Other goods go to
 * GoodsDetailComponent with params from CommonDefines.
 */
package com.bl.cart.utils

import android.app.Activity
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil
import cn.com.ixrarex.bailianmobile.libs.component.CC

import com.bl.cart.data.store.QHStoreInfo
import com.bl.cart.entity.BLResourceItem
import com.bl.cart.entity.Goods
import com.bl.cart.entity.GuessULikeGoods
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

object CartJumpUtils {


    /**
     * toQh picks quickhome's "visit" action; otherwise BLComponent's "go_home" action runs.
     */
    fun jumpToMain(ctx: FragmentActivity?, toQh: Boolean) {
        if (toQh) {
            CC.obtainBuilder("quickhome")
                    .setActionName("visit")
                    .setContext(ctx)
                    .build()
                    .callAsync()
        } else {
            CC.obtainBuilder("BLComponent")
                    .setActionName("go_home")
                    .setContext(ctx)
                    .build()
                    .callAsync()
        }

    }


    fun jumpToLogin(ctx: FragmentActivity?) {
        CC.obtainBuilder("LoginComponent")
                .setContext(ctx)
                .setActionName("actionLogin")
                .build()
                .callAsync()
    }

    fun resJump(item: BLResourceItem?, ctx: FragmentActivity?) {
        // An empty or "0" jumpType means the resource has no target, so nothing is dispatched.
        if (TextUtils.isEmpty(item?.jumpType) || TextUtils.equals("0", item?.jumpType)) {
            return
        }

        var json: JSONObject? = null
        // The whole item is serialized with Gson and reparsed into a JSONObject for the params. If
        // parsing fails, json stays null and the call still goes out with null params.
        try {
            json = JSONObject(Gson().toJson(item))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        CC.obtainBuilder("ResourceJumpComponent")
                .setContext(ctx)
                .setActionName("resourceJump")
                .setParams(json)
                .build()
                .callAsync()
    }

    /**
     * param must be a JSON object string. A malformed string throws JSONException to the caller
     * before any call is made.
     */
    @Throws(JSONException::class)
    fun jumpToPostFree(param: String, ctx: Activity?) {
        val json = JSONObject(param)
        CC.obtainBuilder("FreeShippingComponent")
                .setActionName("startFreeShippingAct")
                .setParams(json)
                .setContext(ctx)
                .build()
                .callAsync()
    }

    /**
     * 跳转找相似页面
     *
     * @param context activity
     * @param data    jsonObject
     */
    fun jump2LookSimilar(context: Context?, data: JSONObject) {
        // The only synchronous call() here, so it blocks until the component returns.
        CC.obtainBuilder("LookSimilarComponent")
                .setContext(context)
                .setActionName("startLookSimilarAct")
                .setParams(data)
                .build()
                .call()
    }


    fun jump2Detail(context: Context?, goods: Goods?) {
        // Type "25" goods open through quickhome with the JSON
        // {"path":"/goodsDetail","param":{...}} built below.
        if("25"== goods?.type){
            var json: JSONObject = JSONObject()
            try {
                json.put("path", "/goodsDetail")
                var jsonParam = JSONObject()
                jsonParam.put("goodsId",goods?.goodsId)
                // stor and salePrice are parsed as numbers; null or non-numeric values leave the
                // corresponding key out.
                jsonParam.put("remainAmount", goods?.stor?.toIntOrNull())
                jsonParam.put("goodsPic", goods?.goodsPicUrl)
                jsonParam.put("goodsSalePrice", goods?.salePrice?.toFloatOrNull())
                jsonParam.put("limitBuyPersonSum", goods?.limitBuyPersonSum)
                jsonParam.put("bl_ad", goods?.blad)
                // Looks up store info by shop id and industry sid. The info is added as a Gson
                // JSON string only when a match exists, so "store" is otherwise absent.
                val info = QHStoreInfo.getInstance().get(goods?.kdjShopId, goods?.storeIndustrySid)
                if (info != null) {
                    jsonParam.put("store", Gson().toJson(info))
                }
                json.put("param", jsonParam)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            CC.obtainBuilder("quickhome")
                    .setActionName("navigate")
                    .setContext(context)
                    .setParams(json)
                    .build()
                    .callAsync()

        }else{
            // Any other type, including a null goods, uses the general goods detail page.
            jump2DetailByGoods(goods, context)
        }
    }

    fun jump2DetailByGoods(goods: Goods?, context: Context?) {
        // Maps the goods id, picture URL, sale price and name into the detail page params.
        val params = CommonDefines.genGoodDetailViewParams(goods?.goodsId, goods?.goodsPicUrl, goods?.salePrice, goods?.goodsName)
        CC.obtainBuilder("GoodsDetailComponent")
                .setContext(context)
                .setActionName("showGoodsDetail")
                .setParams(params)
                .build()
                .callAsync(null)
    }

    fun jump2DetailByGuess(goods: GuessULikeGoods?, context: Context?) {
        // Sets a whole-station tracking value before opening the detail page, so the visit is
        // tagged as coming from the cart.
        SensorsAnalysisUtil.getInstance().setWholeStationInfo("cart_-_cart_bt_-_2")
        // GuessULikeGoods uses different field names: sid, url, sale_price and goods_sales_name
        // fill the same four params.
        val params = CommonDefines.genGoodDetailViewParams(goods?.sid, goods?.url, goods?.sale_price, goods?.goods_sales_name)
        CC.obtainBuilder("GoodsDetailComponent")
                .setContext(context)
                .setActionName("showGoodsDetail")
                .setParams(params)
                .build()
                .callAsync(null)
    }


    /**
     * The caller's jsonObject is passed to the discount goods list unchanged.
     */
    fun jump2SalePage(jsonObject: JSONObject, context: Context?) {
        CC.obtainBuilder("discountGoodsListComponent")
                .setContext(context)
                .setActionName("openSuitableInfo")
                .setParams(jsonObject)
                .build()
                .callAsync()
    }



}
