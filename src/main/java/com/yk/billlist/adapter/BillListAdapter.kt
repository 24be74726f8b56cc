/*
 * Adapts a mixed list to the refresh library's BaseRecyclerAdapter, where each KotlinFloor element
 * chooses its own layout and binds itself. The view type a floor returns is inflated directly as a
 * layout resource, so it must be a valid layout id. Elements that are not KotlinFloor fall back to
 * the base view type and are not bound.
 */
package com.yk.billlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

class BillListAdapter(var list: List<Any>?) : BaseRecyclerAdapter<KotlinHolder>() {
    override fun getAdapterItemCount(): Int {
        // A null list shows no items.
        return list?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): KotlinHolder {
        return KotlinHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: KotlinHolder?, position: Int, isItem: Boolean) {
        // The holder may be null from the base class. Elements that are not floors are skipped.
        holder?.let {
            (list?.get(position) as? KotlinFloor<*>)?.onBindHolder(holder)
        }
    }

    override fun getAdapterItemViewType(position: Int): Int {
        // This value comes back as viewType in onCreateViewHolder and is passed to inflate.
        return (list?.get(position) as? KotlinFloor<*>)?.viewType() ?: super.getAdapterItemViewType(position)
    }

    override fun getViewHolder(view: View): KotlinHolder {
        // Wraps any view the base class hands over in a plain KotlinHolder.
        return KotlinHolder(view)
    }

}
