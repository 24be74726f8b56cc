/*
 * Base for the cart presenters: it resolves a delivery address into the shared addressInfo and
 * runs gift modification requests. getDefaultAddress fetches the address list, and handleAddress
 * copies the entry flagged "0" through initAddress. afterGetAddress then lets the subclass start
 * its cart query with that address. modifyGift posts the gift selection, filters the reply into a
 * GIftExtra, calls refreshData, then reports through selectGiftSuccess or selectGiftFail.
 */
package com.bl.cart.dataloader

import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper

import com.bl.cart.entity.AddressCollection
import com.bl.cart.entity.AddressInfo
import com.bl.cart.entity.GIftExtra
import com.bl.cart.entity.NoStorGift
import com.bl.cart.entity.ReqAddressInfo
import com.bl.cart.entity.SelectRequest
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * 负责加载商品数据
 * 全品，百联
 */
abstract class CommodityPresenter {
    /**
     * 收货地址
     */
    var addressInfo : ReqAddressInfo?=null

    /**
     * Call this before the subclass query if the cart should carry an address, because subclasses
     * read addressInfo when they build their requests.
     */
    fun getDefaultAddress() {
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val date = java.util.Date()
        /*
         * 查询收货地址列表参数
         */
        val objAddRe = JSONObject()
        // A put failure is only printed, so the request still goes out with whatever fields were
        // set.
        try {
            objAddRe.put("member_token", UserInfoUtil.getMemberToken())
            objAddRe.put("timestamp", format.format(date))
            objAddRe.put("sysid", "1103")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        NetworkHelper.query("app/myInformation/getDeliveryAddress.htm",objAddRe,object : NetworkCallback<AddressCollection>(){
            override fun onSuccess(rawResult: CCResult, convertedResult: AddressCollection) {
                handleAddress(convertedResult)
            }

            override fun onFailed(result: CCResult) {
                // On failure an empty ReqAddressInfo replaces any earlier address, so the cart
                // query still sends an addressInfo object.
                addressInfo = ReqAddressInfo()
            }

            override fun onFinally(result: CCResult) {
                // The subclass cart query is started from here, through afterGetAddress.
                afterGetAddress()
            }
        })
    }

    /**
     * 获取收货地址后
     */
    abstract fun afterGetAddress()

    /**
     * 刷新其他页面的数据
     */
    abstract fun refreshData()

    /**
     * Picks the first address whose defaultFlag equals "0". For example, flags ["1","0","0"] copy
     * the second entry and stop the loop. If nothing matches and addressInfo is still null, an
     * empty ReqAddressInfo is set; an address set by an earlier call is kept.
     */
    private fun handleAddress(ac: AddressCollection) {
        val addressList = ac.list
        val length = addressList.size
        //遍历地址列表
        for (i in 0 until length) {
            val address = addressList[i]
            if (TextUtils.equals("0", address.defaultFlag)) {
                initAddress(address)
                break
            }
        }

        if (addressInfo == null) {
            addressInfo = ReqAddressInfo()
        }
    }

    /**
     * Builds a fresh ReqAddressInfo holding only the nine copied location fields, so nothing from
     * a previous address carries over.
     */
    fun initAddress(info: AddressInfo) {
        addressInfo = ReqAddressInfo()
        addressInfo?.address = info.address
        addressInfo?.addressId = info.addressId
        addressInfo?.city = info.city
        addressInfo?.cityName = info.cityName
        addressInfo?.defaultFlag = info.defaultFlag
        addressInfo?.district= info.district
        addressInfo?.districtName= info.districtName
        addressInfo?.province= info.province
        addressInfo?.provinceName= info.provinceName
    }

    /**
     * 选择赠品完成
     */
    abstract fun selectGiftSuccess(extra:GIftExtra)

    /**
     * 选择赠品失败
     * @param msg
     */
    abstract fun selectGiftFail(msg: String?)

    /**
     * 运行修改赠品
     */
    fun modifyGift(selReq: SelectRequest,time:Long) {
        // The selection is posted as Gson JSON, and the reply arrives as a raw string that is
        // parsed by hand below.
        NetworkHelper.query("app/search/modifyFullGiftsv2.htm",Gson().toJson(selReq), "post",object : NetworkCallback<String>(){
            override fun onSuccess(rawResult: CCResult, raw: String) {
                var info : String?=null
                var code : String?=null
                val failedList = ArrayList<NoStorGift>()
                val goodsList = selReq.goodsList
                // Only the first goods item is examined, so goodsList is expected to hold at least
                // one entry.
                val goodsItem = goodsList[0]
                val seleGiftList = goodsItem.seleGiftList

                // Collects the goodsIds of checked gifts; only these can end up in failedList.
                val failGoodsIdList = ArrayList<String>()
                for (sel in seleGiftList) {
                    if(sel.isChecked) {
                        failGoodsIdList.add(sel.goodsId)
                    }
                }
                try {
                    val jsonObject = JSONObject(raw)

                    info = jsonObject.optString("resultMsg")

                    try {
                        code = jsonObject.optString("resultCode")
                        // "100004" is the only code that builds a gift list and leads to
                        // selectGiftSuccess.
                        if (TextUtils.equals("100004", code)) {

                            val infoObj = jsonObject.optJSONObject("resultInfo")
                            val giftArr = infoObj.optJSONArray("giftListResult")
                            if (giftArr != null) {
                                val size = giftArr.length()
                                for (i in 0 until size) {
                                    val g = giftArr.get(i) as JSONObject
                                    val gi = NoStorGift()

                                    gi.giftId = g.optString("giftId")
                                    gi.goodsId = g.optString("goodsId")

                                    // optInt yields 0 for a missing field, so a gift lacking
                                    // goodsNumber or stor counts as unavailable.
                                    gi.goodsNumber = g.optInt("goodsNumber")
                                    gi.stor = g.optInt("stor")

                                    /**
                                     * 商品已下架，或者已经超过购物车中商品的数量，需要移除
                                     * 购物车失效商品也需要移除
                                     */
                                    if (gi.goodsNumber == 0 || gi.stor == 0) {//已下架
                                        // Example: the checked ids are A and B, and the reply
                                        // returns A (number 2, stor 0), B (number 1, stor 5) and C
                                        // (number 0). Only A goes into failedList, because B has
                                        // stock and C was not checked.
                                        if (check(gi.goodsId, failGoodsIdList)) {
                                            failedList.add(gi)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                // refreshData runs on every response that reaches onSuccess, before either gift
                // callback.
                refreshData()

                if (TextUtils.equals("100004", code)) {
                    val selectGiftResponse = GIftExtra()
                    selectGiftResponse.setList(failedList)
                    // time is passed through unchanged from the modifyGift argument.
                    selectGiftResponse.setTime(time)
                    selectGiftSuccess(selectGiftResponse)
                } else {
                    // Any other code reports resultMsg. If the body was not valid JSON, info and
                    // code both stay null and null is passed.
                    selectGiftFail(info)
                }
            }

            override fun onFailed(result: CCResult) {
            }

            override fun onFinally(result: CCResult) {
            }
        })
    }

    private fun check(goodsId: String, failGoodsIdList: List<String>): Boolean {
        for (id in failGoodsIdList) {
            if (TextUtils.equals(goodsId,id)) {
                return true
            }
        }
        return false
    }
}
