/*
 * Pairs a context text with a time, both kept as plain strings.
 */
package com.yk.billlist.beans

data class ResLogisticsInfo(
    var context: String,
    var time: String,
)
