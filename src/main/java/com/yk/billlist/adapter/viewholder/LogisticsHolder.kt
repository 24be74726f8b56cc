/*
 * Binds one row of a logistics timeline and styles it by the row's position. The first row gets
 * the highlight text color, its own point icon and a vertical line pushed down 15dp. The last row
 * hides the divider and gets a vertical line only 18dp tall. After the row styling, formateInfo
 * sets the info text, wrapping every 11-digit run in a MyTelSpan.
 */
package com.yk.billlist.adapter.viewholder

import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yk.billlist.R
import com.yk.billlist.beans.LogisticsInfo
import com.yk.billlist.utils.MyTelSpan
import com.yk.billlist.utils.UnitUtils
import java.util.regex.Pattern

class LogisticsHolder(itemView : View) :RecyclerView.ViewHolder(itemView){
    /**
     * Text color for the first row only; every other row uses defColor.
     */
    private val mainColor = Color.parseColor("#19B5BE")
    private val defColor = Color.parseColor("#666666")
    fun bind(info: LogisticsInfo){
        // The default vertical line is 1dp wide and fills the parent's height; the branches below
        // add margins or replace it.
        var params = FrameLayout.LayoutParams(UnitUtils.dip2px(1f),ViewGroup.LayoutParams.MATCH_PARENT)
        if (info.isFirst == true){
            itemView.findViewById<TextView>(R.id.item_logistics_info).setTextColor(mainColor)
            itemView.findViewById<ImageView>(R.id.item_logistics_point).setImageResource(R.mipmap.bill_icon_logistics_point)
            params.topMargin = UnitUtils.dip2px(15f)
        }else{
            itemView.findViewById<TextView>(R.id.item_logistics_info).setTextColor(defColor)
            itemView.findViewById<ImageView>(R.id.item_logistics_point).setImageResource(R.drawable.bill_logistics_point_hint)
        }

         if (info.isLast==true){
            itemView.findViewById<View>(R.id.item_logistics_divider).visibility = View.GONE
            // The last row gets a new params object, so a row that is both first and last loses
            // the 15dp top margin set above.
            params = FrameLayout.LayoutParams(UnitUtils.dip2px(1f),UnitUtils.dip2px(18f))
        }else{
            itemView.findViewById<View>(R.id.item_logistics_divider).visibility = View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.item_logistics_time).text = info.date
        formateInfo(info)
        // The left margin is set after both branches so it lands on whichever params object ends
        // up in use.
        params.leftMargin = UnitUtils.dip2px(5f)
        itemView.findViewById<View>(R.id.vertical_divider).layoutParams = params
    }

    private fun formateInfo(info: LogisticsInfo) {
        val text = info.info
        val regex = "\\d{11}"//电话号码检测规则
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        // If no run of 11 digits is found, the plain text is shown unchanged.
        if (matcher.find()){
            val spannableString = SpannableString(text)
            var lastEnd = 0
            // mark every matched number with a tel span, the text between them stays normal
            do {
                // This covers the gap before each match; a match at index 0 gives an empty 0..0
                // range. For "Tel 12345678901 ok", this sets normal 0..4, then tel 4..15.
                spannableString.setSpan(StyleSpan(Typeface.NORMAL),lastEnd,matcher.start(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val group = matcher.group()
                val typefaceSpan = MyTelSpan(group)
                spannableString.setSpan(typefaceSpan,matcher.start(),matcher.end(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                lastEnd = matcher.end()
            } while (matcher.find())
            // This styles the tail after the final match, 15..18 in the example above. A 12-digit
            // run leaves its last digit here, outside any tel span.
            spannableString.setSpan(StyleSpan(Typeface.NORMAL),lastEnd,text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.item_logistics_info).text = spannableString
        }else{
            itemView.findViewById<TextView>(R.id.item_logistics_info).text = text
        }

    }
}
