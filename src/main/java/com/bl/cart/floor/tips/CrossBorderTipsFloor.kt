/*
 * Shows a text message in a list floor and colours every yen amount in it red. An amount is a "¥",
 * optional whitespace, then digits with an optional decimal part. onMyBind runs the floor's data
 * through handleMsg and puts the result on the tips TextView, and viewType supplies the layout
 * that holds that view.
 */
package com.bl.cart.floor.tips

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder

import com.bl.cart.R

import java.util.regex.Pattern

class CrossBorderTipsFloor : KotlinFloor<String>() {

    override fun onMyBind(holder: KotlinHolder) {
        val handleMsg = handleMsg(data)
        holder.containerView.findViewById<TextView>(R.id.global_limit_tips).text = handleMsg
    }


    override fun viewType(): Int {
        return R.layout.bc_cross_border_tips
    }

    /**
     * Null or empty input gives an empty string. Otherwise each regex match gets a red colour
     * span: in "Limit ¥ 99.5 left", the match "¥ 99.5" turns red. If nothing matches, end stays 0
     * and the whole message gets one normal-style span.
     */
    private fun handleMsg(msg: String?): CharSequence {
        if (msg == null || TextUtils.isEmpty(msg)) {
            return ""
        }

        val spanString = SpannableString(msg)
        val pattern = Pattern.compile("¥(\\s+)?\\d+(\\.\\d+)?")
        val matcher = pattern.matcher(msg)

        var start = 0
        var end = 0
        while (matcher.find()) {
            spanString.setSpan(StyleSpan(Typeface.NORMAL), start, matcher.start(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = matcher.start()
            end = matcher.end()
            spanString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4A4A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        // Styles the text after the last amount only when some text is left there.
        if (end != spanString.length) {
            spanString.setSpan(StyleSpan(Typeface.NORMAL), end, msg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }
}
