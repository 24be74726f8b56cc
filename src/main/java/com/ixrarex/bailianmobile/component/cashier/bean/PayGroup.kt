/*
 * Describes one payment group: text fields for display and sorting, plus two PayMethod lists, one
 * shown combined and one shown alone.
 */
package com.ixrarex.bailianmobile.component.cashier.bean

/**
 * 支付组
 */
class PayGroup {
    /**
     * 支付组ID
     */
    var groupId: String? = null

    /**
     * 支付组名称
     */
    var groupName: String? = null

    /**
     * 支付组描述
     */
    var groupDesc: String? = null

    /**
     * 支付组图标
     */
    var groupIcon: String? = null

    /**
     * 排序号
     */
    var sortNo: String? = null

    /**
     * 需要组合展示的支付方式列表
     */
    var payCombineList: MutableList<PayMethod>? = null
        /**
         * Outside this class the list can be read or changed in place, but not replaced.
         */
        private set

    /**
     * 单独展示的支付方式列表
     */
    var payShowList: MutableList<PayMethod>? = null

}
