/*
 * Callbacks driven by the bill list presenter; toPay may throw JSONException while reading payment
 * data.
 */
package com.yk.billlist.callbacks

import org.json.JSONException
import org.json.JSONObject

interface IBillView {
    fun loadComplete()
    fun refresh()
    fun showLoading()
    fun dismisLoading()
    fun showEmptyView()
    @Throws(JSONException::class)
    fun toPay(data: JSONObject)
}
