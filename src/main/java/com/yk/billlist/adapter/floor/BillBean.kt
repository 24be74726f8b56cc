package com.yk.billlist.adapter.floor

import com.yk.billlist.buttons.IButtonAction
import com.yk.billlist.callbacks.IBillView

/**
 * 账单
 *
 * @property storeName 店铺名字
 * @property orderStatus 状态
 * @property orderTime 时间
 * @property totalCount 总数量
 * @property totalPrice 总金额
 * @property goods 商品
 * @property buttons 按钮
 * @property orderNo 订单编号
 * @property ivew view
 * @property orderSubTypeCode 订单子类型
 */
data class BillBean(
        var storeName: String?,
        var orderStatus: String?,
        var orderTime: String?,
        var totalCount: Int = 0,
        var totalPrice: String?,
        var goods: MutableList<BillGoods>,
        var buttons: List<IButtonAction>,
        var orderNo: String?,
        var ivew: IBillView,
        var orderSubTypeCode: Int?) {

}
