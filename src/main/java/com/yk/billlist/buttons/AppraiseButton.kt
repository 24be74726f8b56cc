/*
 * Builds the review button. It uses its own border drawable and a 12sp size, unlike the 13sp
 * buttons beside it. A tap assembles an H5 page URL and passes it as the "url" param to
 * CC.obtainBuilder with the "WebComponent" name and "startWeb" action. The call is made with
 * callAsync, so the click handler returns without waiting. A new view is made on each create call.
 */
package com.yk.billlist.buttons

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig

import com.ixrarex.yike.widget.utils.YKUserInfoUtil
import com.yk.billlist.R
import com.yk.billlist.utils.UnitUtils

import org.json.JSONObject

class AppraiseButton(var orderNo: String,var storeName:String):IButtonAction {
    override fun create(context: Context, event:(String)->Unit): View {
        val textView = TextView(context).apply {
            setTextColor(Color.parseColor("#19B5BE"))
            setBackgroundResource(R.drawable.bill_btn_border)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            text = "评价晒单"
            setSingleLine()
            gravity = Gravity.CENTER
            val phoneHPadding = UnitUtils.dip2px(15f)
            val phoneVPadding = UnitUtils.dip2px(6f)
            setPadding(phoneHPadding, phoneVPadding, phoneHPadding, phoneVPadding)
            minWidth = UnitUtils.dip2px(75f)
            setOnClickListener{
                val params = JSONObject().apply {
                    // Example: with H5 base B, order 123 and store S, url is B +
                    // "h5/yikeComment?orderNo=123&token=<member token>&storeName=S". The values
                    // are inserted as they are, and the token is fetched at click time, not at
                    // creation.
                    put("url", NetworkConfig.getH5Url()+ "h5/yikeComment?orderNo=$orderNo&token=${YKUserInfoUtil.getMemberToken()}&storeName=$storeName")
                }
                //调用CC跳转H5
                CC.obtainBuilder("WebComponent")
                        .setActionName("startWeb")
                        .setParams(params)
                        .setContext(context)
                        .build()
                        .callAsync()
            }
        }
        return textView
    }
}
