/*
 * Builds the batch-application button, whose clickability depends on batchReturnFlag. Any non-zero
 * value enables it and starts BatchChooseGoodsActivity with the order number under the "orderNo"
 * extra. Zero disables it. Background, size, label, padding and minimum width after the branch are
 * shared by both states.
 */
package com.yk.billlist.buttons

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.yk.billlist.R
import com.yk.billlist.activity.BatchChooseGoodsActivity
import com.yk.billlist.utils.UnitUtils

class BatchApplyButton(var orderNo: String,var batchReturnFlag:Int):IButtonAction{
    override fun create(context: Context, event:(String)->Unit): View {
        val textView = TextView(context).apply {
            // Any non-zero flag, negatives included, counts as enabled.
            if(batchReturnFlag != 0){
                isEnabled = true
                setTextColor(Color.parseColor("#666666"))
                setOnClickListener {
                    val intent = Intent(context, BatchChooseGoodsActivity::class.java).apply {
                        putExtra("orderNo",orderNo)
                    }
                    context.startActivity(intent)
                }
            }else{
                // Disabling the view and using the lighter #C7C7CC text makes it look inactive. No
                // click listener is attached in this branch, so a tap does nothing.
                isEnabled = false
                setTextColor(Color.parseColor("#C7C7CC"))
            }
            setBackgroundResource(R.drawable.bill_btn_border_hint)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            text = "批量申请"
            setSingleLine()
            gravity = Gravity.CENTER
            val phoneHPadding = UnitUtils.dip2px(15f)
            val phoneVPadding = UnitUtils.dip2px(6f)
            setPadding(phoneHPadding, phoneVPadding, phoneHPadding, phoneVPadding)
            minWidth = UnitUtils.dip2px(75f)
        }
        return textView
    }
}
