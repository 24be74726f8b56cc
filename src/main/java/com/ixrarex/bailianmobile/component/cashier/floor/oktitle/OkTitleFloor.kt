/*
 * Binds an OkTitleEntity into the pay title row: the logo, the intro text and an amount line.
 * Whether serviceCharge is empty decides which of the two text views shows. The amount line is
 * built as HTML and parsed with fromHtml, using the flagged overload on newer SDKs.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.oktitle

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.ixrarex.bailianmobile.component.cashier.R
import com.facebook.drawee.view.SimpleDraweeView

class OkTitleFloor : KotlinFloor<OkTitleEntity>() {
    override fun viewType(): Int = R.layout.pc_ok_pay_title
    override fun onMyBind(holder: KotlinHolder) {
        // The URI is set before the visibility check, so an empty URL is still passed and the view
        // is then hidden.
        holder.containerView.findViewById<SimpleDraweeView>(R.id.iv_ok_pay_logo).setImageURI(data?.iconUrl)
        if (TextUtils.isEmpty(data?.iconUrl))
            holder.containerView.findViewById<SimpleDraweeView>(R.id.iv_ok_pay_logo).visibility=View.GONE
        else
            holder.containerView.findViewById<SimpleDraweeView>(R.id.iv_ok_pay_logo).visibility=View.VISIBLE

        // Set even when the branch below hides this view.
        holder.containerView.findViewById<TextView>(R.id.tv_ok_pay_introduce).text = data?.desc
        // For example, orderAmt "12.50" gives 需支付金额：¥12.50, with the amount in red, then （含手续费）.
        val html = "需支付金额：" + "<font color='#e62233'>" + "¥" + data?.orderAmt + "</font>" + "（含手续费）";
        //在android Build.VERSION_CODES.N 开始对 fromHtml 方法进行了重载，第二个参数指定flag 用来支持不同的 Html 代码
        if (TextUtils.isEmpty(data?.serviceCharge)){
            holder.containerView.findViewById<TextView>(R.id.tv_ok_pay_introduce).visibility=View.VISIBLE
            holder.containerView.findViewById<TextView>(R.id.fuWuFei).visibility=View.GONE
        }else {
            holder.containerView.findViewById<TextView>(R.id.tv_ok_pay_introduce).visibility=View.GONE
            holder.containerView.findViewById<TextView>(R.id.fuWuFei).visibility=View.VISIBLE

            // Above M, the two-argument overload is used with legacy mode. Older SDKs take the
            // one-argument form below.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                holder.containerView.findViewById<TextView>(R.id.fuWuFei).setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.containerView.findViewById<TextView>(R.id.fuWuFei).setText(
                    Html.fromHtml(
                        html
                    )); }
        }

    }
}
