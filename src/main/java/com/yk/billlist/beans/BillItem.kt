/*
 * Holds a bill entry whose only field is the store name.
 */
package com.yk.billlist.beans

data class BillItem(
    var storeName: String
)
