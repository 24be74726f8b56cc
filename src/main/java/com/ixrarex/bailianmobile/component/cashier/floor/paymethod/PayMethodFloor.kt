/*
 * Binds a PayMethodEntity into one pc_pay_method row with icon, name, hint or promotion line, an
 * optional union badge and a click that hands payType, tranType and the view to the entity's
 * event. Each branch below writes the same views, so a recycled holder does not keep the previous
 * row's hint color, centering or badge.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.paymethod

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener

import com.ixrarex.bailianmobile.component.cashier.R

import kotlinx.android.synthetic.main.pc_pay_method.*

class PayMethodFloor : KotlinFloor<PayMethodEntity>() {

    override fun viewType(): Int {
        return R.layout.pc_pay_method;
    }

    override fun onMyBind(holder: KotlinHolder) {
        holder.icon_pay_method.run {
            // The placeholder comes from getDefault, so it follows payType even when icon is null
            // or still loading.
            hierarchy.setPlaceholderImage(getDefault(data?.payType.orEmpty()))
            setImageURI(data?.icon)
        }
        holder.pay_name.text = data?.name

        // Promotion text takes the hint's place and gets its own color.
        if (TextUtils.isEmpty(data?.promotionDesc)) {
            holder.pay_hint.text = data?.hint
            holder.pay_hint.setTextColor(Color.parseColor("#999999"))
        } else {
            holder.pay_hint.text = data?.promotionDesc
            holder.pay_hint.setTextColor(Color.parseColor("#FFFF6F6F"))
        }


        holder.pay_name.layoutParams.let {
            if (it is RelativeLayout.LayoutParams)
                // Passing 0 removes a CENTER_VERTICAL left by an earlier bind. TRUE applies only
                // when both promotionDesc and hint are empty, which means the second line shows
                // nothing.
                it.addRule(
                    RelativeLayout.CENTER_VERTICAL, if (TextUtils.isEmpty(data?.promotionDesc) && TextUtils.isEmpty(
                            data?.hint
                        )
                    ) {
                        RelativeLayout.TRUE
                    } else {
                        0
                    }
                )
        }

        if (data?.showUnion == true) {
            holder.icon_union.run {
                setImageURI(data?.unionIcon)
                visibility = View.VISIBLE
            }
        } else {
            holder.icon_union.run {
                visibility = View.GONE
            }
        }

        // data is read when the click happens, not at bind time, so the event gets the entity the
        // floor holds at that moment.
        holder.containerView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                data?.event?.call(data?.payType, data?.tranType, v)
            }
        })
    }

    // Matching is exact and case-sensitive; any other string gets lw_default_loading.
    fun getDefault(payType: String): Int {
        return when (payType) {
            "abcpay" -> R.drawable.pc_nonghang
            "abcinstalpay" -> R.drawable.pc_nonghang
            "wechat" -> R.drawable.pc_wechat
            "alipay" -> R.drawable.pc_alipay
            "okpay" -> R.drawable.pc_pay_ok_card
            "unionpay" -> R.drawable.blc_yun_shan_fu_pay
            "okcard" -> R.drawable.pc_member
            "blcard" -> R.drawable.pc_point
            "huaweipay" -> R.drawable.blc_huawei_pay
            "samsungpay" -> R.drawable.blc_samsung_pay
            "meizupay" -> R.drawable.blc_meizu_pay
            "mipay" -> R.drawable.blc_xiaomi_pay
            "wingpay" -> R.mipmap.pc_epay_icon
            "huabei" -> R.drawable.blc_ant_logo
            "allinpay" -> R.drawable.anyue_pay
            else -> R.drawable.lw_default_loading
        }
    }
}
