package com.ixrarex.yike.find.entity

/**
 * 门店优惠券列表
 */
data class FindCouponEntity(var list: List<FindCouponItemEntity>?)
