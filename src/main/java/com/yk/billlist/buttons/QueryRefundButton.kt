/*
 * Builds an after-sales text button whose click behaviour depends on returnNum. A value of zero
 * shows a toast, one fetches the refund application for orderNo and opens its detail screen, and
 * any other value opens the after-sales list screen for orderNo. Both orderNo and returnNum are
 * vars that are read when the click happens, so changing them after create affects the next click.
 */
package com.yk.billlist.buttons

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager
import com.yk.billlist.R
import com.yk.billlist.activity.BillAfterSalesActivity
import com.yk.billlist.activity.BillRefundDetailActivity
import com.yk.billlist.beans.RefundApplyEntity
import com.yk.billlist.utils.UnitUtils
import org.json.JSONArray
import org.json.JSONObject

class QueryRefundButton(var orderNo: String, var returnNum: Int) : IButtonAction {

    override fun create(context: Context, event: (String) -> Unit): View {
        val view = TextView(context)
        view.isEnabled = true
        view.setTextColor(Color.parseColor("#666666"))
        view.setOnClickListener {
            // Any value other than 0 or 1, including a negative one, falls to the else branch.
            when (returnNum) {
                0 -> Toast.makeText(context, "尚未申请退款", Toast.LENGTH_SHORT).show()
                1 -> queryRefundApplyByOrderNos(context, orderNo)
                else -> {
                    val intent = Intent(context, BillAfterSalesActivity::class.java)
                    intent.putExtra("orderNo", orderNo)
                    context.startActivity(intent)
                }
            }
        }
        view.setBackgroundResource(R.drawable.bill_btn_border_hint)
        view.textSize = 13f
        view.text = "查看售后"
        view.setSingleLine()
        view.gravity = Gravity.CENTER
        val padHor = UnitUtils.dip2px(15f)
        val padVer = UnitUtils.dip2px(6f)
        view.setPadding(padHor, padVer, padHor, padVer)
        // 限制最小宽度
        view.minWidth = UnitUtils.dip2px(75f)
        return view
    }

    private fun queryRefundApplyByOrderNos(context: Context, orderNos: String) {
        val querySubmitInfo = JSONObject().apply {
            // The endpoint takes a list, so the single order number is wrapped in a one-element
            // JSONArray.
            put("orderNoList", JSONArray().apply { put(orderNos) })
        }
        ApiManager.queryYkApi(
            "/order/getRefundApplyByOrderNos.htm",
            querySubmitInfo,
            object : ApiCallback<List<RefundApplyEntity?>>() {
                override fun onSuccess(data: List<RefundApplyEntity?>?) {
                    // A null or empty result opens nothing; only the first entry's applyNo is
                    // passed on, under the returnNo extra.
                    data?.firstOrNull()?.let {
                        val intent = Intent(context, BillRefundDetailActivity::class.java)
                        intent.putExtra("returnNo", it.applyNo)
                        context.startActivity(intent)
                    }
                }

                override fun onError(e: Exception?) {

                }
            }
        )
    }

}
