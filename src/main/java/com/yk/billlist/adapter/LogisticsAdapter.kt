/*
 * Binds a list of LogisticsInfo entries to RecyclerView rows, inflating bill_item_logistics for
 * each LogisticsHolder and leaving the filling of views to holder.bind.
 */
package com.yk.billlist.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.yk.billlist.R
import com.yk.billlist.adapter.viewholder.LogisticsHolder
import com.yk.billlist.beans.LogisticsInfo

import java.util.ArrayList

class LogisticsAdapter(private var datas: ArrayList<LogisticsInfo>): RecyclerView.Adapter<LogisticsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogisticsHolder {

        // Inflating with a null parent means the row root's layout params are not applied against
        // the RecyclerView.
        return LogisticsHolder(LayoutInflater.from(parent.context).inflate(R.layout.bill_item_logistics, null))
    }

    override fun getItemCount(): Int {

        return datas.size
    }

    override fun onBindViewHolder(holder: LogisticsHolder, position: Int) {
        // A position past the end of datas leaves the row unbound instead of throwing.
        if (position<datas.size){
            holder.bind(datas[position])
        }

    }

}
