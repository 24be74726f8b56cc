package com.ixrarex.bailianmobile.component.cashier.floor.moremethod

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import com.ixrarex.bailianmobile.component.cashier.IAction

/**
 * 更多支付方式
 */
class MoreMethodEntity {
    /**
     * 更多支付方式楼层集合
     */
    var floors: MutableList<KotlinFloor<*>>? = null

    /**
     * 点击更多支付方式事件监听
     */
    var action:IAction?=null
}
