/*
 * Holds one refund attribute as code, name and value strings.
 */
package com.yk.billlist.beans

data class BillApplyRefundAttrBean (
    var code : String,
    var name : String,
    var value : String
)
