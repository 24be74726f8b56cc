/*
 * Binds one child goods item of a compose entry into the bc_compose_chid layout from data.item.
 * onMyBind first colors the name, attribute and quantity texts by whether isLoseEfficacy reports
 * the item as lost. It then sets the promotion tip's visibility and writes the attribute line.
 * Each path writes every view it touches, so a rebound view keeps nothing from its earlier item.
 */
package com.bl.cart.floor.compose

import android.text.TextUtils
import android.view.View
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.bl.cart.R
import com.bl.cart.floor.CartFloor
import kotlinx.android.synthetic.main.bc_compose_chid.view.*

class ComposeFloor : CartFloor<ComposeEntity>() {

    override fun onMyBind(holder: KotlinHolder) {
        holder.containerView.goods_im.setImageURI(data?.item?.goodsPicUrl)
        //商品名称
        holder.containerView.inner_goods_name.text = data?.item?.goodsName
        //商品数量
        holder.containerView.inner_goods_num.text = "X " + (data?.item?.goodsNumber) + "件/套"
        //失效的商品
        if (this.isLoseEfficacy()) {
            // A lost item gets one color on all three texts, while the else branch restores each
            // text's own color, so both branches must set all three.
            val color = holder.itemView.context.resources.getColor(R.color.failue_color)
            holder.containerView.inner_goods_name.setTextColor(color)
            holder.containerView.inner_goods_attrs.setTextColor(color)
            holder.containerView.inner_goods_num.setTextColor(color)
        } else {
            holder.containerView.inner_goods_name.setTextColor(holder.itemView.context.resources.getColor(R.color.text_color_666))
            holder.containerView.inner_goods_attrs.setTextColor(holder.itemView.context.resources.getColor(R.color.text_color_999))
            holder.containerView.inner_goods_num.setTextColor(holder.itemView.context.resources.getColor(R.color.text_color_666))
        }
        this.initNameIcon(holder)
        this.initAttr(holder)
    }

    /**
     * 子商品属性
     */
    private fun initAttr(holder: KotlinHolder) {
        // Shows at most the first two attributes as "name : value", two spaces apart; for example
        // [a=1, b=2, c=3] gives "a : 1  b : 2". A null or empty list writes empty text.
        val attrList = data?.item?.attrList
        val buffer = StringBuffer()
        if (attrList != null) {
            for (i in attrList.indices) {
                buffer.append(attrList[i].name + " : " + attrList[i].value)
                if (i == 0) {
                    buffer.append("  ")
                }
                if (i == 1) {
                    break
                }
            }
        }
        holder.containerView.inner_goods_attrs.text = buffer
    }

    private fun initNameIcon(holder: KotlinHolder) {
        val item = data?.item
        // With no globalType the icon is hidden.
        if (TextUtils.isEmpty(item?.globalType)) {
            holder.containerView.promotion_tips_inner.visibility = View.GONE
            return
        }
        if (TextUtils.equals("85", item?.globalType)
                || TextUtils.equals("86", item?.globalType)
                || TextUtils.equals("8", item?.globalType)) {
            holder.containerView.promotion_tips_inner.visibility = View.VISIBLE
        } else {
            holder.containerView.promotion_tips_inner.visibility = View.GONE
        }
    }
    //判断是否失效
    private fun isLoseEfficacy(): Boolean {
        // The result is true (lost) except in two cases: stor is empty and proSellBit is "4", or
        // stor is a nonzero number and proSellBit is "4". For example stor "0" is always lost,
        // while stor "3" with proSellBit "4" is not.
        val stor = data?.item?.stor
        var bl = true
        if (TextUtils.isEmpty(stor)) {
            bl = "4" != data?.item?.proSellBit
        } else if (stor!!.toInt() != 0) {
            if ("4" == data?.item?.proSellBit) {
                bl = false
            }
        }
        return bl
    }

    override fun viewType() = R.layout.bc_compose_chid
}
