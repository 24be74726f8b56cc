/*
 * View callbacks for a refund request screen: it receives an amount, a nullable reason list,
 * BillUploadHeadBean upload results, refund data, and submit, loading and toast signals.
 */
package com.yk.billlist.callbacks

import com.yk.billlist.beans.BillApplyRefundBean
import com.yk.billlist.beans.BillRefundCaseBean
import com.yk.billlist.beans.BillUploadHeadBean

interface IApplyRefundView {

    fun setRefundAmount(amount: String)

    fun queryRefundCase(result: MutableList<BillRefundCaseBean>?)

    fun upload(bean: List<BillUploadHeadBean>)

    fun queryRefundData(bean: BillApplyRefundBean)

    fun submitRefundReselut()

    fun showLoading()

    fun dismisLoading()

    fun showToast(msg: String)

}
