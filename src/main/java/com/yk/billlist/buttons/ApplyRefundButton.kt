/*
 * Builds the grey-bordered 13sp refund button for a bill's action row; a tap does not file a
 * refund here but calls YKJumpUtil.jump2OrderDetail with the captured order number.
 */
package com.yk.billlist.buttons

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.ixrarex.yike.widget.utils.YKJumpUtil
import com.yk.billlist.R
import com.yk.billlist.utils.UnitUtils

class ApplyRefundButton(var orderNo: String):IButtonAction{
    override fun create(context: Context, event:(String)->Unit): View {
        val textView = TextView(context).apply {
            setTextColor(Color.parseColor("#666666"))
            setBackgroundResource(R.drawable.bill_btn_border_hint)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            text = "申请退款"
            setSingleLine()
            gravity = Gravity.CENTER
            // dip2px converts the density-independent sizes to pixels, so the 15dp/6dp padding and
            // the 75dp minimum width scale with screen density. Because orderNo is a var read when
            // the click fires, changing it after creation changes the jump target.
            val phoneHPadding = UnitUtils.dip2px(15f)
            val phoneVPadding = UnitUtils.dip2px(6f)
            setPadding(phoneHPadding, phoneVPadding, phoneHPadding, phoneVPadding)
            minWidth = UnitUtils.dip2px(75f)
            setOnClickListener{
                YKJumpUtil.jump2OrderDetail(context,orderNo)
            }

        }
        return textView
    }
}
