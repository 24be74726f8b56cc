package com.telderex.spellgroup.module

/**
 * Description：地址详情
 */
data class SGAddrInfoEntity(
        //是否为默认地址
        var defaultFlag: String?,
        //省份编码
        var province: String?,
        //省份名称
        var provinceName: String?,
        //城市编码
        var city: String?,
        //城市名称
        var cityName: String?,
        //区县编码
        var district: String?,
        //区县名称
        var districtName: String?,
        //地址详情
        var address: String?,
        //收件人名称
        var receiverName: String?,
        //收件人电话
        var receiverMphone: String?,
        //是否已经被选中
        var isSelected: Boolean?,
        //地址编码
        var addressId: String?,
        //类型GSON
        var typeGSON: String?
)
