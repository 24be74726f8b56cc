/*
 * Mutable data class holding one cart's amounts, freight rule, checked goods count and nullable
 * list of goods groups.
 */
package com.telderex.spellgroup.module

/**
 * Amount fields are non-null Strings, not numbers; freeFreightMoney is a nullable Int.
 */
data class SGShopCartEntity(var tariffAmount: String,
                            var showOrderAmount: String,
                            var freightRuleDes: String,// 运费规则描述
                            var freeFreightMoney: Int?,// 免邮条件
                            var orderPay: String,
                            var orderAmount: String,
                            var showOrderDiscount: String,
                            var totalcheckedGoodsNumber: Int?,
                            var goodsGroupDtoList: ArrayList<SGShopCartSpellListEntity>?)
