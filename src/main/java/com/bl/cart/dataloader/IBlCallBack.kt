package com.bl.cart.dataloader

import com.bl.cart.entity.BLShoppingCartList

/**
 * Callback for the Ixrarex cart presenter.
 */
interface IBlCallBack:ICommodityCallBack {
    /**
     * 获取百联购物车成功后回调
     * @param convertedResult
     */
    fun afterGetCartData(convertedResult: BLShoppingCartList)
}
