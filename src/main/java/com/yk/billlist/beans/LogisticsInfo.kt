package com.yk.billlist.beans

// 物流信息模型类
data class LogisticsInfo(
    var info: String = "",        // 描述信息
    var date: String = "",        // 日期
    var isFirst: Boolean = false, // 是否为第一条
    var isLast: Boolean = false   // 是否为最后一条
)
