package com.yk.billlist.beans

/**
 * 订单详情里的商品
 */
data class ResOrderCompose(
        var goodsDetSid: String,//商品details的SID
        var goodsName: String,//商品名称
        var goodsCode: String,//商品编号
        var saleSum: Int,//商品数量
        var picUrl: String,//商品图片
        var goodsType: String,//商品类型
        var goodsColor: String, //商品颜色
        var goodsStan: String, //商品尺码
        var salePrice: String, //商品价格
        val oriPrice:String //商品原价
)
