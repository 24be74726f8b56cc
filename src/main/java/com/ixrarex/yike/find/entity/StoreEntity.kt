/*
 * Holds one store record as plain text, coordinates and times included, with nothing parsed or
 * checked.
 */
package com.ixrarex.yike.find.entity

/**
 * All properties are non-null mutable Strings, and data-class equality compares every one of them.
 */
data class StoreEntity(
    var bizId: String,
    var comSid: String,
    var longtitude: String,
    var latitude: String,
    var addr: String,
    var cityName: String,
    var provinceName: String,
    var cityCode: String,
    var provinceCode: String,
    var storeId: String,
    var storeName: String,
    var storeType: String,
    var storeAddr: String,
    var storeCode: String,
    var shopId: String,
    var shopCode: String,
    var shopName: String,
    var shopBeginTime: String,
    var shopEndTime: String,
    var isRecommend: String,
    var beginTime: String,
    var endTime: String

)
