/*
 * Mutable data class for one promotion's details; equals, hashCode and copy use all ten
 * constructor fields.
 */
package com.telderex.spellgroup.module

/**
 * Only isMatch and qtyCondition are non-nullable, so every instance must supply both.
 */
data class SGPopDetails(var activityId: String?,// 活动Id
                        var popRuleId: String?,// 促销规则ID
                        var popType: String?,// 活动类型
                        var popName: String?,// 促销活动
                        var discountAmount: String?,// 折扣金额
                        var popDesc: String?,// 活动描述（商品）
                        var isMatch: Boolean,// 是否满足（true满足 false不满足）
                        var maxQty: Int?,
                        var moneyCondition: Double?,
                        var qtyCondition: Int)// 未满足时需要消费的数量
