/*
 * Builds a pay-now text button for an order group and, on click, packs the group's order data into
 * a JSON payment request that is handed to the caller's event callback as a string. create takes
 * timing from the first order to give PayTextView an end time, styles the view, and wires the
 * click to click(). click nests the fields in three layers: params, then data with the request
 * code and order number, then an outer object with action "pay". The response property is read
 * again at click time, so reassigning it after create changes the request but not the end time
 * already given to the view.
 */
package com.yk.billlist.buttons

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.ixrarex.yike.widget.utils.YKUserInfoUtil
import com.yk.billlist.R
import com.yk.billlist.beans.ResOrderGroup
import com.yk.billlist.utils.TimeUtil
import com.yk.billlist.utils.UnitUtils
import com.yk.billlist.widget.PayTextView
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class PayButton(var response: ResOrderGroup?) : IButtonAction {

    override fun create(context: Context, event: (String) -> Unit): View {

        // Only the first order supplies timing; with no response or an empty order list, endTime
        // falls back to an empty string.
        val endTime = response?.orderList?.firstOrNull()?.let {
            TimeUtil.getEndTime(it.orderTime, it.activeTime)
        } ?: ""
        val view = PayTextView(context, endTime)
        view.setTextColor(Color.parseColor("#ffffff"))
        view.setBackgroundResource(R.drawable.bill_btn_solid)
        view.textSize = 13f
        view.text = "立即支付"
        view.setSingleLine()
        view.gravity = Gravity.CENTER
        val padHor = UnitUtils.dip2px(15f)
        val padVer = UnitUtils.dip2px(6f)
        view.setPadding(padHor, padVer, padHor, padVer)
        // 限制最小宽度
        view.minWidth = UnitUtils.dip2px(75f)
        view.setOnClickListener {
            // Any exception thrown while building the request is caught here, and in that case no
            // event is sent.
            try {
                click(event)
            } catch (ex: Exception) {

            }
        }
        return view
    }

    private fun click(event: (String) -> Unit) {
        val data = JSONObject().apply {
            val params = JSONObject().apply {
                put("merId", "YOUR_MERCHANT_ID")
                put("memberId", YKUserInfoUtil.getMemberId())
                put("merOrderNo", response?.parentOrderNo)
                // The first order's orderTime is parsed with the yyyy-MM-dd HH:mm:ss pattern, and
                // the result is split into the yyyyMMdd form for tranDate and the HHmmss form for
                // tranTime.
                val sim1 = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                val sim2 = SimpleDateFormat("HHmmss", Locale.CHINA)
                val sim3 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                var date: Date? = null
                try {
                    date = sim3.parse(response?.orderList?.firstOrNull()?.orderTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                put("tranDate", sim1.format(date))
                put("tranTime", sim2.format(date))
                put(
                    "orderExpiryEndTime",
                    response?.orderList?.firstOrNull()?.activeTime
                )
                // allNeedMoney is rounded half-up to two decimals, so "12.345" becomes "12.35" and
                // "5" becomes "5.00"; the same string fills both orderAmt and discountAmt.
                val allPrice = BigDecimal(response?.allNeedMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                put("orderAmt", allPrice)
                put("discountAmt", allPrice)
                put("marAfterUrl", response?.omsNotifyUrl)
                // Each order's packageId is joined with commas and the trailing comma is then
                // dropped, so ids 11 and 12 give "[11,12]" and an empty list gives "[]".
                val subId = StringBuilder()
                for (info in response?.orderList.orEmpty()) {
                    subId.append(info.packageId).append(",")
                }
                val length = subId.length
                if (length > 0) {
                    subId.deleteCharAt(length - 1)
                }
                put(
                    "SubId",
                    "[$subId]"
                )
            }
            put("params", params)
            put("requestCode", REQUEST_CODE)
            put("orderNo", response?.orderList?.firstOrNull()?.orderNo ?: "")
        }
        // The final payload has the shape {"action":"pay","data":{...}} and is serialized to a
        // string for the callback.
        val args = JSONObject().apply {
            put("action", "pay")
            put("data", data)
        }

        event.invoke(args.toString())
    }

    companion object {
        const val REQUEST_CODE = 999
    }

}
