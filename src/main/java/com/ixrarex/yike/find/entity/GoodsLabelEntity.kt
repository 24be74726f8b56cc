/*
 * Holds one entry of a goods item's popinfosList or labelList, with its activity and rule fields.
 */
package com.ixrarex.yike.find.entity

/**
 * rules is never null, and equality compares every field.
 */
data class GoodsLabelEntity(
    var activityType: String,
    var goodsDetSid: String,
    var popDes: String,
    var memo: String,
    var ruleid: String,
    var ruletype: String,
    var ruleName: String,
    var activityDesc: String,
    var activityId: String,
    var rules: List<GoodsRuleEntity>
)
