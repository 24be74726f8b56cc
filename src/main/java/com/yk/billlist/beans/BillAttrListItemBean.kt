/*
 * Holds one code, name and value triple, each kept as a String.
 */
package com.yk.billlist.beans

data class BillAttrListItemBean(
    var code: String,
    var name: String,
    var value: String
)
