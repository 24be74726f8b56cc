/*
 * Callbacks for indicator size, delivery number and company, and notices.
 */
package com.yk.billlist.callbacks

interface ILogisticsView {
    fun initIndicator(size: Int)
    fun nodify()
    fun updateCompanyAndNum(deliveryNo: String?, company: String?)
    fun showNotification(string: String)
}
