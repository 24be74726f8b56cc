/*
 * Builds the customer-service button in the shared grey style. A tap calls
 * YKJumpUtil.jump2CallCenterFromOrderDetail with the order number.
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

class ContactButton(var orderNo: String):IButtonAction {
    override fun create(context: Context,event:(String)->Unit): View {
        val textView = TextView(context).apply {
            setTextColor(Color.parseColor("#666666"))
            setBackgroundResource(R.drawable.bill_btn_border_hint)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            text = "联系客服"
            setSingleLine()
            gravity = Gravity.CENTER
            // This 16dp/10dp padding is larger than the 15dp/6dp used by the other buttons, so
            // this button renders taller and wider.
            val phoneHPadding = UnitUtils.dip2px(16f)
            val phoneVPadding = UnitUtils.dip2px(10f)
            setPadding(phoneHPadding, phoneVPadding, phoneHPadding, phoneVPadding)
            minWidth = UnitUtils.dip2px(75f)
            // The listener captures the context passed to create, so the jump starts from whatever
            // built the view.
            setOnClickListener{
                YKJumpUtil.jump2CallCenterFromOrderDetail(context,orderNo)
            }
        }
        return textView
    }
}
