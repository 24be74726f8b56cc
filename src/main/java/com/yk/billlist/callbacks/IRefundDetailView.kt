/*
 * Callbacks receiving one BillRefundDetailBean, plus loading and toast signals for the view.
 */
package com.yk.billlist.callbacks

import com.yk.billlist.beans.BillRefundDetailBean

interface IRefundDetailView {

    fun showLoading()

    fun dismisLoading()

    fun queryRefundDetailData(bean: BillRefundDetailBean)

    fun showToast(msg: String)
}
