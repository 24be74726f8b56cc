package com.yk.billlist.adapter.floor

/**
 * 账单商品
 *
 * @property name 名字
 * @property picUrl url
 * @property des 描述
 */
data class BillGoods(
        var name: String?,
        var picUrl: String?,
        var des: String?
)
