package com.ixrarex.yike.find.entity

/**
 * 会员的一个收货地址，defaultFlag 0 为默认地址
 */
data class FindPreAddrInfoEntity(
    var defaultFlag: Int,
    var provinceName: String?,
    var cityName: String?,
    var districtName: String?,
    var address: String?
)
