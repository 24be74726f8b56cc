/*
 * Cart view operations: select, refresh, collect, delete goods, the isQh check and settle.
 */
package com.bl.cart.action

interface ViewAction {
    //更新选中状态
    fun changeSelect(select:Boolean)

    /**
     * 购物车操作后，刷新购物车
     */
    fun refresh()

    fun addToCollection()

    fun deleteGoods()
    /**
     * 是否是全品中心
     */
    fun isQh(): Boolean

    /**
     * 结算
     */
    fun settleAccounts()
}
