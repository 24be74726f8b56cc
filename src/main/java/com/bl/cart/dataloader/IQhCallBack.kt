/*
 * Receives what QHPresenter produces: the cart result, which may be null, and store details.
 */
package com.bl.cart.dataloader

import com.bl.cart.entity.QHResult
import com.bl.cart.entity.StoreInfo

interface IQhCallBack:ICommodityCallBack {
    /**
     * 获取全品中心购物车成功后回调
     * @param resultInfo
     */
    fun afterQueryQH(resultInfo: QHResult?)

    /**
     * 获取门店信息
     */
    fun afterGetStore(s: StoreInfo)
}
