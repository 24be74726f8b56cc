/*
 * Holds one payment option's display text and icons, plus the payType and tranType that
 * PayMethodFloor passes to event on click.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.paymethod

import com.ixrarex.bailianmobile.component.cashier.IAction

class PayMethodEntity {
    var icon: String? = null
    var name: String? = null
    var hint: String? = null
    var promotionDesc: String? = null
    var event: IAction? = null // 点击事件
    var payType: String? = null
    var tranType: String? = null
    var unionIcon: String? = null
    var showUnion: Boolean = false // 是否显示银联
}
