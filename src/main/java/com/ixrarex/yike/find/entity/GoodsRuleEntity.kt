/*
 * Holds a rule's description and id; name and acceptCouponTemplateId may be null.
 */
package com.ixrarex.yike.find.entity

data class GoodsRuleEntity(
    var desc: String,
    var id: String,
    var name: String?,
    var acceptCouponTemplateId: String?
)
