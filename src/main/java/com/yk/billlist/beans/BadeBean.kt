/*
 * Pairs a name with an integer count; data class equality compares both.
 */
package com.yk.billlist.beans

data class BadeBean(var name: String, var count: Int)
