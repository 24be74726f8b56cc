/*
 * Holds the optional heading text for a TitleFloor row.
 */
package com.yk.billlist.adapter.floor

data class TitleBean(var name: String?)
