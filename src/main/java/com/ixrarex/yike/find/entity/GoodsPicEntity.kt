/*
 * Holds two lists of strings under the numeric property names `10005` and `10010`.
 */
package com.ixrarex.yike.find.entity

data class GoodsPicEntity(
    var `10005`: List<String>, var `10010`: List<String>
)
