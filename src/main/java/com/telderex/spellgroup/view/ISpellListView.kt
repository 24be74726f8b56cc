/*
 * Contract the spell-list page fulfils: loading and toast feedback, the cart status that starts
 * the cart query, and the settlement goods that are handed on to jumpOrder.
 */
package com.telderex.spellgroup.view

import com.telderex.spellgroup.module.SGShopCartSpellListGoodsEntity
import com.telderex.spellgroup.module.SGShopingCartStutasEntity

/**
 * 拼单列表页
 */
interface ISpellListView {

    fun showLoading()

    fun hiddenLoading()

    fun showToast(msg: String?)

    /**
     * 拼单购物车的状态
     */
    fun setShopCartData(result: SGShopingCartStutasEntity)

    /**
     * The activity answers this by reloading the cart status, which refreshes the whole list.
     */
    fun clearShopCartSuccess()

    /**
     * 去结算的商品
     */
    fun getSettlementData(): ArrayList<SGShopCartSpellListGoodsEntity>?

    fun jumpOrder(goodsList: ArrayList<SGShopCartSpellListGoodsEntity>)
}
