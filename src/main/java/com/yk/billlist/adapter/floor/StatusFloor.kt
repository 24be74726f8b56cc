/*
 * Binds one order-status row: it picks a delivery or list icon from the status code, shows the
 * status name and renders the description. For status code "1005", each 11-digit number starting
 * with 1 in the description is wrapped in a MyTelSpan and made tappable. Tapping the row calls the
 * CC component "OrderCenterComponent" with action "toLogistics" and the order number. When comSid
 * is "3090", the arrow is hidden and taps do nothing.
 */
package com.yk.billlist.adapter.floor

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.component.CC
import com.yk.billlist.R
import com.yk.billlist.constact.OrderStatus
import com.yk.billlist.utils.MyTelSpan
import com.yk.billlist.utils.StatusFormat
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

class StatusFloor : KotlinFloor<StatusBean>() {
    override fun viewType(): Int {
        return R.layout.bill_item_status
    }

    override fun onMyBind(holder: KotlinHolder) {
        val statusIcon = holder.containerView.findViewById<ImageView>(R.id.statusIcon)
        if (OrderStatus.isStatusDelivery(data?.statusCode)) {
            statusIcon.setImageResource(R.mipmap.bill_icon_order_post)
        } else {
            statusIcon.setImageResource(R.mipmap.bill_icon_order_list)
        }
        val statusNameResId = StatusFormat.format(data?.statusCode)
        // A zero resource id means StatusFormat gives no name for this code, so the text is set to
        // empty.
        if (statusNameResId != 0) {
            holder.containerView.findViewById<TextView>(R.id.statusName).setText(statusNameResId)
        } else {
            holder.containerView.findViewById<TextView>(R.id.statusName).setText("")
        }
        // The arrow's visibility uses the same "3090" check as the click listener, so the arrow
        // shows only on rows that react to taps.
        holder.containerView.findViewById<ImageView>(R.id.jumpRight).visibility =
            if (TextUtils.equals("3090", data?.comSid)) View.INVISIBLE else View.VISIBLE

        handleDes(holder)

        // The lambda reads data at tap time, so it uses whatever bean the floor holds then. A null
        // orderNo is sent as an empty string.
        holder.itemView.setOnClickListener {
            if (TextUtils.equals("3090", data?.comSid)) {
                return@setOnClickListener
            }
            val params = JSONObject()
            try {
                params.put("orderNo", data?.orderNo ?: "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            CC.obtainBuilder("OrderCenterComponent")
                .setActionName("toLogistics")
                .setContext(holder.itemView.context)
                .setParams(params)
                .build().callAsync()
        }
    }

    private fun handleDes(holder: KotlinHolder) {
        // If data or des is null, postDes is not written at all and keeps its current text.
        data ?: return
        data?.des ?: return
        // The mask is cleared here, so only the "1005" branch with at least one match turns phone
        // autolinking back on.
        holder.containerView.findViewById<TextView>(R.id.postDes).autoLinkMask = 0
        if (TextUtils.equals(data?.statusCode, "1005")) {
            val POST_PHONE = "1\\d{10}" // 电话号码
            val phonePattern = Pattern.compile(POST_PHONE)
            val phoneMatcher = phonePattern.matcher(data?.des)
            // currentEnd stays 0 unless a match is found; each match is 11 characters, so it
            // cannot end at 0.
            var currentStart = 0
            var currentEnd = 0
            val postDes =
                SpannableString(data?.des)
            while (phoneMatcher.find()) {
                postDes.setSpan(
                    StyleSpan(0),
                    currentStart,
                    phoneMatcher.start(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // For example, "call 13800000000 now" gives a normal style over 0..5, then
                // MyTelSpan over 5..16.
                currentStart = phoneMatcher.start()
                currentEnd = phoneMatcher.end()
                val postPhone = phoneMatcher.group()
                postDes.setSpan(
                    MyTelSpan(postPhone),
                    currentStart,
                    currentEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // After the last match, a normal style covers the tail. In the example that is 16..20.
            // The step is skipped when the number ends the text, and with no match the span covers
            // the whole text.
            if (currentEnd != postDes.length) {
                postDes.setSpan(
                    StyleSpan(0),
                    currentEnd,
                    data?.des?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // No number was found, so plain text is shown without spans.
            if (currentEnd == 0) {
                holder.containerView.findViewById<TextView>(R.id.postDes).text = data?.des
            } else {
                holder.containerView.findViewById<TextView>(R.id.postDes).run {
                    autoLinkMask = Linkify.PHONE_NUMBERS
                    // LinkMovementMethod lets the TextView pass taps to the clickable spans inside
                    // its text.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = postDes
                }
            }
        } else {
            holder.containerView.findViewById<TextView>(R.id.postDes).text = data?.des
        }
    }
}
