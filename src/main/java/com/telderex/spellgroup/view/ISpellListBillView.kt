/*
 * Callbacks that deliver a spell-list bill entity to show, or a message.
 */
package com.telderex.spellgroup.view

import com.telderex.spellgroup.module.SGSpellListBillEntity

/**
 * 拼单账单
 */
interface ISpellListBillView {

    fun showToast(msg: String?)

    fun setBillData(result: SGSpellListBillEntity)
}
