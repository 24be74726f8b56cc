/*
 * Binds one coupon into the bc_coupon layout: its amount, a spend-and-save summary, a validity
 * line from getTime, and an action button chosen by buttonFlag. The button's click listeners
 * forward to the ICouponEvent held in the same CouponEntity. If that event is null, clicks do
 * nothing.
 */
package com.bl.cart.floor.coupon

import android.graphics.Color
import android.view.View
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener
import com.bl.cart.R
import kotlinx.android.synthetic.main.bc_coupon.view.*

class CouponFloor : KotlinFloor<CouponEntity>() {

    override fun viewType() = R.layout.bc_coupon

    override fun onMyBind(holder: KotlinHolder) {
        holder.containerView.bc_coupon_price.text = data?.coupon?.offsetAmount
        // With meetAmount 100, offsetAmount 20 and couponName X this reads "满100减20元,X".
        holder.containerView.bc_coupon_content.text = String.format("满%s减%s元,%s", data?.coupon?.meetAmount, data?.coupon?.offsetAmount, data?.coupon?.couponName)
        holder.containerView.bc_coupon_time.text = getTime()
        when (data?.coupon?.buttonFlag) {
            "1" -> {
                holder.containerView.bc_coupon_action.visibility = View.VISIBLE
                //自领
                holder.containerView.bc_coupon_action.text = "领取"
                holder.containerView.bc_coupon_action.setBackgroundResource(R.drawable.bc_draw)
                holder.containerView.bc_coupon_action.setTextColor(Color.parseColor("#FFFFFFFF"))
                // The listener reads data when clicked, not when bound, so it sends the template
                // id of whatever coupon the floor holds at that moment.
                holder.containerView.bc_coupon_action.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        data?.event?.gainCoupon(data?.coupon?.couponTemplateId)
                    }
                })
            }
            "2" -> {
                //去凑单
                holder.containerView.bc_coupon_action.visibility = View.VISIBLE
                holder.containerView.bc_coupon_action.text = "去凑单"
                holder.containerView.bc_coupon_action.setTextColor(Color.parseColor("#FFFF4A4A"))
                holder.containerView.bc_coupon_action.setBackgroundResource(R.drawable.bc_piece_together)
                holder.containerView.bc_coupon_action.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        data?.event?.toPieceTogether(data?.coupon)
                    }
                })
            }
            else -> {
                // INVISIBLE rather than GONE keeps the button's space in the row.
                holder.containerView.bc_coupon_action.visibility = View.INVISIBLE
            }
        }
    }

    private fun getTime(): String {
        val builder = StringBuilder()
        val coupon = data?.coupon
        //1 相对时间
        when (coupon?.validType) {
            "1" -> {
                // coupon is non-null here because its validType matched "1"; waitDays 2 and
                // effectDays 7 give "自领券当日起2天后使用，7天有效".
                builder.append("自领券当日起" + coupon!!.waitDays + "天后使用，" + coupon.effectDays + "天有效")
            }
            else -> {
                // Only the text before the first space of each time is shown, so "A B" and "C D"
                // give "A 至 C".
                builder.append(coupon?.enableTimeFrom?.split(" ")?.get(0)).append(" 至 ").append(coupon?.enableTimeTo?.split(" ")?.get(0))
            }
        }
        return builder.toString()
    }
}
