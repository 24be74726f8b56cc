/*
 * Lists refund reasons with a single selection. selectMap maps each position to a selected flag.
 * init marks only index 0 as selected. A click sets the tapped position to true and every other
 * key to false, then redraws the list so all check marks update. Keys are created only for items
 * present at construction, and binding requires an entry for each bound position.
 */
package com.yk.billlist.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.yk.billlist.R
import com.yk.billlist.beans.BillRefundCaseBean

class BillApplyCaseAdapter(
        val context: Context?,
        var list: ArrayList<BillRefundCaseBean>?
) : RecyclerView.Adapter<BillApplyCaseAdapter.ApplyCaseViewHolder>() {

    var selectMap: MutableMap<Int, Boolean> = mutableMapOf<Int, Boolean>()

    init {
        // the first case is selected by default
        selectMap.clear()
        list?.forEachIndexed { index, refundCaseBean ->
            selectMap.put(index, index == 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyCaseViewHolder {
        return ApplyCaseViewHolder(LayoutInflater.from(context).inflate(R.layout.bill_item_apply_case, parent, false))
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ApplyCaseViewHolder, position: Int) {

        if (list != null) {
            // The last row hides its divider. For example, with 3 items only position 2 hides the
            // line, and positions 0 and 1 show it.
            if (list!!.size - 1 == position) {
                holder.lineView.visibility = View.GONE
            } else {
                holder.lineView.visibility = View.VISIBLE
            }
        }

        holder.mTxtContent.text = list?.get(position)?.label
        var map: MutableMap<Int, Boolean> = selectMap
        // The !! throws if position has no key in selectMap.
        holder.mIvCheck.isSelected = map[position]!!
        holder.mLayout.setOnClickListener {
            // Only keys already in the map are updated, and the loop writes to existing keys
            // without adding any.
            for (entry in this.selectMap.entries) {
                if (entry.key == position) {
                    this.selectMap.put(entry.key, true)
                } else {
                    this.selectMap.put(entry.key, false)
                }
            }
            // A full refresh is needed because the previously selected row must redraw unchecked,
            // not just the tapped one.
            this@BillApplyCaseAdapter.notifyDataSetChanged()
        }
    }

    class ApplyCaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mIvCheck: ImageView = itemView.findViewById(R.id.iv_check) as ImageView
        var lineView: View = itemView.findViewById(R.id.line_view) as View
        var mTxtContent: TextView = itemView.findViewById(R.id.tv_refund_case) as TextView
        var mLayout: RelativeLayout = itemView.findViewById(R.id.context_layout) as RelativeLayout
    }

}
