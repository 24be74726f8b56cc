/*
 * Holds seven mutable values; data class derives equality and copy from them.
 */
package com.ixrarex.yike.find.entity

data class StoreDelivery(
    var labelStr: String,
    var periodFlag: String,
    var flag: Int,
    var beginTime: String,
    var endTime: String,
    var pickTime: String,
    var dispatchTime: String
)
