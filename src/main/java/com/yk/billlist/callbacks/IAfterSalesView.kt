/*
 * View callbacks receiving a nullable floor list, schedule JSON, and loading and empty-state
 * signals.
 */
package com.yk.billlist.callbacks

import com.yk.billlist.widget.KotlinFloor
import org.json.JSONObject

interface IAfterSalesView {
    fun setData(list: List<KotlinFloor<*>>?)
    fun loadComplete()
    fun checkSchedule(data: JSONObject)
    fun showLoading()
    fun dismisLoading()
    fun showEmptyView()
}
