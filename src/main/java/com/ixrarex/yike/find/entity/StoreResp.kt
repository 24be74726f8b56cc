/*
 * Wraps a list of store records, and the list itself may be null.
 */
package com.ixrarex.yike.find.entity

data class StoreResp(
    var list: MutableList<StoreEntity>?
)
