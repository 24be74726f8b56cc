/*
 * Holds a recipient's name, phone number and address, each possibly null.
 */
package com.yk.billlist.adapter.floor

data class AddressBean(var name:String?,var tel:String?,var address:String?)
