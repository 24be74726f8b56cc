/*
 * View callbacks receiving a nullable ResOrderDetail list plus loading and message signals.
 */
package com.yk.billlist.callbacks

import com.yk.billlist.beans.ResOrderDetail

interface IBatchGoodsView {
    fun showLoading()
    fun dismisLoading()
    fun queryGoodsListAfter(list: List<ResOrderDetail>?)
    fun showMsg(msg: String?)
}
