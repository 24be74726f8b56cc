/*
 * Displays a mixed list in a RecyclerView. Each element that is a KotlinFloor binds itself to the
 * holder and supplies its view type. Because that view type is inflated directly as a layout
 * resource, it must be a layout id. Other elements fall back to the base view type and receive no
 * binding.
 */
package com.yk.billlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

class BillAfterSalesAdapter(
        var list: List<Any>?
) : BaseRecyclerAdapter<KotlinHolder>() {
    /**
     * A null list counts as zero items, so nothing is created or bound.
     */
    override fun getAdapterItemCount(): Int = list?.size ?: 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): KotlinHolder
            = KotlinHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: KotlinHolder?, position: Int, isItem: Boolean) {
        holder?.run {
            list?.get(position)?.run { (this as? KotlinFloor<*>)?.onBindHolder(holder) }
        }
    }

    override fun getAdapterItemViewType(position: Int): Int {
        return (list?.get(position) as? KotlinFloor<*>)?.viewType() ?: super.getAdapterItemViewType(position)
    }

    override fun getViewHolder(view: View): KotlinHolder {
       return KotlinHolder(view)
    }
}
