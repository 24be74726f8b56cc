/*
 * Store details shown by StoreFloor; all four fields are non-null strings.
 */
package com.yk.billlist.adapter.floor

data class StoreBean(var storeName: String, var address: String, var openTime: String, var tel: String)
