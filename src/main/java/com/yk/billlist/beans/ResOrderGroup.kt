package com.yk.billlist.beans

/**
 * 以父订单为单位显示一组子订单
 */
data class ResOrderGroup(
        var allGoodsPrice: String, //商品原价总和 未减去活动折扣
        var activityDiscount: String,//活动折扣费用
        var allNeedMoney: String,//总计
        var allSendCost: String,//邮费
        var parentOrderNo: String,//父订单编号
        var showActivityDiscount: String,//是否显示活动折扣下限
        var showAllGoodsPrice: String,//是否显示活动折扣上限
        var orderList: List<OrderDetailsResponse>,//子订单
        var omsNotifyUrl:String //[非单品会员]取消订单所需要的参数
)
