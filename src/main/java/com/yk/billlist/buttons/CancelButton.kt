/*
 * Builds the cancel-order button and, outside the list screen, runs the cancellation itself.
 * create sets the label from cancelFlag and routes clicks to click, which either jumps to the
 * order detail or shows a TipsDialog. Confirming calls requestCancel, which sends the order number
 * as parentNo to the cancel endpoint through NetworkHelper.query. On a success code it passes a
 * refresh action back through the event callback, and on failure it shows a toast.
 */
package com.yk.billlist.buttons

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.text.TextUtils
import android.widget.Toast

import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper

import com.ixrarex.yike.widget.utils.YKJumpUtil
import com.yk.billlist.R
import com.yk.billlist.utils.UnitUtils
import com.yk.billlist.widget.TipsDialog

import org.json.JSONException
import org.json.JSONObject

class CancelButton(var orderNo: String,var cancelFlag: Int?,var tag:String?):IButtonAction {

    private fun click(context: Context,event:(String)->Unit){
        // The literal is on the left, so a null tag is simply unequal and takes the dialog path.
        if ("list" == tag) {
            YKJumpUtil.jump2OrderDetail(context,orderNo)
        } else {
            val cancelDialog = TipsDialog(
                    context,
                    TipsDialog.Builder(
                            "是否确定取消订单？",
                            "确认",
                            "再想想",
                            { requestCancel(event,context)},
                            {}
                    )

            )
            cancelDialog.show()
        }
    }
    private fun requestCancel(callBack: (String) -> Unit,context: Context) {
        val cancelParam = JSONObject().apply {
            try {
                put("parentNo",orderNo)
                put("caneclReasonDesc","")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        NetworkHelper.query("app/order/cancelOrderByParentNov2.htm", cancelParam, object :
            NetworkCallback<String>() {
            override fun onSuccess(rawResult: CCResult, convertedResult: String?) {
                try {
                    val result = JSONObject(convertedResult)
                    // Only this exact resCode string counts as success. Any other or missing code
                    // shows the failure toast. A reply that fails to parse is caught and only
                    // logged, so no toast appears.
                    if (TextUtils.equals(result.optString("resCode"), "00100000")) {
                        val refreshActionObj = JSONObject().apply { put("action", "refresh") }
                        // The callback receives the string {"action":"refresh"}, not a JSONObject,
                        // so the receiver must parse it.
                        callBack.invoke(refreshActionObj.toString())

                    } else {
                        Toast.makeText(context, "订单取消失败", Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(result: CCResult) {
                Toast.makeText(context, "订单取消失败", Toast.LENGTH_SHORT).show()
            }

            override fun onFinally(result: CCResult) {

            }
        })
    }

    override fun create(context: Context,event:(String)->Unit): View {
        val textView = TextView(context).apply {
            setTextColor(Color.parseColor("#666666"))
            setBackgroundResource(R.drawable.bill_btn_border_hint)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            // A cancelFlag of 2 gives the repeat-cancel label. Null or any other value gives the
            // default label.
            when(cancelFlag){
                2 ->{
                    text = "再次取消"
                }

                else ->{
                    text = "取消订单"
                }
            }
            setSingleLine()
            gravity = Gravity.CENTER
            val phoneHPadding = UnitUtils.dip2px(15f)
            val phoneVPadding = UnitUtils.dip2px(6f)
            setPadding(phoneHPadding, phoneVPadding, phoneHPadding, phoneVPadding)
            minWidth = UnitUtils.dip2px(75f)
            setOnClickListener{
                click(context,event)
            }
        }
        return textView
    }

}
