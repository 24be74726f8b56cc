/*
 * Holds a bill summary as four nullable string totals plus a nullable list of bill entries.
 */
package com.telderex.spellgroup.module

data class SGSpellListBillEntity(var needMoney: String?, var sendCost: String?,var saleMoneySum: String?,var discountMoneySum: String?,
                                 var ykOrderBilllist: ArrayList<SGOrderBillListEntity>?)
