package com.yk.billlist.adapter.floor

/**
 * Goods bean
 *
 * @property name 名字
 * @property picUrl 图
 * @property price 价格
 * @property num 数量
 * @property des 描述
 * @property id 商品id
 * @property returnFlag 退货标记
 * @property orderStatus 状态
 * @property orderNo 订单号
 * @property orderDetailNo 订单详情号
 */
data class GoodsBean(
        var name: String?,
        var picUrl: String?,
        var price: String?,
        var num: String?,
        var des: String?,
        var id: String?,
        var returnFlag: Int?,
        var orderStatus: String?,
        var orderNo: String?,
        var orderDetailNo: String?
)
