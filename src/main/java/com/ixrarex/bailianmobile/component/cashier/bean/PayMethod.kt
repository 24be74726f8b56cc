/*
 * Describes one payment method for display. It holds nullable string fields for names, icons, the
 * union flag and the sort order, and nullable lists of promotion entries and method-specific
 * arguments.
 */
package com.ixrarex.bailianmobile.component.cashier.bean

/**
 * 支付方式
 */
class PayMethod {
    /**
     * 支付方式ID
     */
    var payType: String? = null

    /**
     * 支付方式名称
     */
    var payName: String? = null

    /**
     * 支付方式描述
     */
    var payDesc: String? = null

    /**
     * 银联标志
     */
    var unionFlag: String? = null

    /**
     * 银联图标
     */
    var unionIcon: String? = null

    /**
     * 支付方式图标
     */
    var payIcon: String? = null

    /**
     * 排序号
     */
    var sortNo: String? = null

    /**
     * 促销说明
     */
    var promotionDesc: List<PromotionDesc>? = null

    /**
     * 不同支付方式的特殊参数
     */
    var payArgs: List<PayArgs>? = null

    /**
     * One promotion entry, pairing an id with its display text.
     */
    class PromotionDesc {
        /**
         * 促销ID
         */
        var promotionId: String? = null

        /**
         * 描述
         */
        var promotionText: String? = null
    }

    /**
     * An extra argument for a method: a transaction type and a bank id.
     */
    class PayArgs {
        /**
         * 交易类型
         */
        var transType: String? = null

        /**
         * 银行ID
         */
        var bankId: String? = null
    }
}
