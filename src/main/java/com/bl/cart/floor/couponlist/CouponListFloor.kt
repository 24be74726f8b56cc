/*
 * Renders one coupon row as a hint line above a horizontal RecyclerView of goods cells. The hint
 * shows the selection totals and either the amount still needed or a message that the condition is
 * met. formatData turns coupon.goodsList into a reused list of CouponGoodsFloor objects, and a
 * private adapter displays that list. Taps in a cell pass through ICouponGoodsEvent to the
 * coupon-level ICouponListEvent, together with the saved scroll state. A scroll listener stores
 * that state on this floor, and each bind reapplies it, so the strip reopens where it was left.
 */
package com.bl.cart.floor.couponlist

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil

import com.bl.cart.R
import com.bl.cart.floor.coupongoods.CouponGoodsEntity
import com.bl.cart.floor.coupongoods.CouponGoodsFloor
import com.bl.cart.floor.coupongoods.ICouponGoodsEvent

import java.math.BigDecimal

import kotlinx.android.extensions.LayoutContainer

class CouponListFloor : KotlinFloor<CouponListEntity>() {
    /**
     * Scroll state is kept on this floor, not on the holder, so it survives rebinding. position is
     * the adapter index of the first visible cell and horizontalOffset is its pixel offset, and
     * the scroll listener writes both.
     */
    var horizontalOffset = 0
    var oldOffset = 0
    var position = 0
    /**
     * The adapter keeps a reference to this same list, and formatData clears and refills it on
     * each bind.
     */
    var floors = mutableListOf<KotlinFloor<*>>()

    override fun viewType() = R.layout.bc_coupon_list

    override fun onMyBind(holder: KotlinHolder) {
        with(holder) {
            containerView.findViewById<TextView>(R.id.bc_coupon_list_hint).text = getHint()
            // A new horizontal manager is attached on every bind, so the saved position has to be
            // reapplied below.
            val linearLayoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).layoutManager = linearLayoutManager
            formatData()
            // Listeners left from earlier binds of a recycled holder are removed first, so only
            // one listener writes the scroll state.
            containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).clearOnScrollListeners()
            // The adapter is created once per view. Later binds hand it the rebuilt list and
            // refresh it.
            if (containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).adapter == null) {
                containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).adapter = CouponAdapter(floors)
            } else if (containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).adapter is CouponAdapter) {
                (containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).adapter as CouponAdapter).list = floors
                containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).adapter?.notifyDataSetChanged()
            } else {
                containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).adapter?.notifyDataSetChanged()
            }
            // Restores the strip. For example, position 3 with offset -20 places the fourth cell's
            // left edge 20 px before the padding start.
            linearLayoutManager.scrollToPositionWithOffset(this@CouponListFloor.position, horizontalOffset)

            // Remember the scroll position so it can be restored on the next bind
            containerView.findViewById<RecyclerView>(R.id.bc_coupon_list_content).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    this@CouponListFloor.position = manager.getPosition(recyclerView.getChildAt(0))
                    // The offset is the child's left edge less UnitUtil.dip2px(15f). If that call
                    // returns 45 and the left edge is -100, horizontalOffset becomes -145, and the
                    // next bind passes that value back.
                    horizontalOffset = recyclerView.getChildAt(0).left - UnitUtil.dip2px(15f)
                }
            })
        }
    }

    /**
     * Starts with the checked count, the current price and the original price, then adds either
     * the highlighted missing amount or a met-condition message in a colour that covers the whole
     * line.
     */
    private fun getHint(): SpannableStringBuilder {
        val hint = SpannableStringBuilder()
        val str = String.format("已选%s件,小计%s元(原价%s元),", data?.coupon?.isCheckedNum, data?.coupon?.currPrice, data?.coupon?.oriPrice)
        hint.append(str)
        val needPrice = data?.coupon?.needPrice
        // compareTo returns 1 only when needPrice is above zero, so "12.5" takes this branch and
        // "0" takes the other. A null or non-numeric needPrice makes the BigDecimal constructor
        // throw.
        if (BigDecimal(needPrice).compareTo(BigDecimal("0")) == 1) {
            hint.append("还差")
            // start and end enclose only the amount and its unit, so the text before and after
            // keeps its default colour.
            val start = hint.length
            hint.append(data?.coupon?.needPrice + "元")
            var end = hint.length
            hint.append("可使用")
            val span = Color.parseColor("#FFFF4A4A")
            ForegroundColorSpan(span).run {
                // All the text is appended before setSpan, so the inclusive end flag does not
                // stretch the colour over any later text.
                hint.setSpan(this, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } else {
            hint.append("已满足可用条件")
            var span = Color.parseColor("#FF666666")
            ForegroundColorSpan(span).run {
                hint.setSpan(this, 0, hint.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }

        }
        return hint
    }

    /**
     * Builds one CouponGoodsFloor per goods item. A null or empty goodsList leaves floors empty,
     * and the strip then shows no cells.
     */
    private fun formatData() {
        floors.clear()
        data?.coupon?.goodsList?.forEach { item ->
            floors.add(CouponGoodsFloor().apply {
                data = CouponGoodsEntity().apply {
                    this.item = item
                    event = object : ICouponGoodsEvent {
                        override fun changeSelect(goodsKey: String, selected: Boolean) {
                            // horizontalOffset and position are read at tap time, so the scroll
                            // state current at that moment is passed along. A null
                            // couponTemplateId is sent as an empty string.
                            this@CouponListFloor.data?.event?.hasChange(goodsKey, selected, horizontalOffset, this@CouponListFloor.data?.coupon?.couponTemplateId
                                    ?: "", position)
                        }
                    }
                }
            })
        }
    }

    /**
     * Each floor's viewType is a layout resource id, so onCreateViewHolder inflates viewType
     * directly and each floor binds its own holder.
     */
    private class CouponAdapter(var list: List<*>) : RecyclerView.Adapter<KotlinHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KotlinHolder {
            return KotlinHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        }

        override fun onBindViewHolder(holder: KotlinHolder, position: Int) {
            (list[position] as KotlinFloor<*>).onBindHolder(holder)
        }

        override fun getItemViewType(position: Int): Int {
            return (list[position] as KotlinFloor<*>).viewType()
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

}
