package com.ixrarex.yike.find.entity

/**
 * 门店可领的一张优惠券
 */
data class FindCouponItemEntity(
    var couponName: String?,
    var couponType: String?,
    var couponTypeId: String?,
    var offsetAmount: String?
)
