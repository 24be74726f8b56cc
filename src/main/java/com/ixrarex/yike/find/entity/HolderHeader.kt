/*
 * Groups banner entries with optional nested goods lists; index defaults to 0 and isGoods to
 * false.
 */
package com.ixrarex.yike.find.entity

data class HolderHeader (
    var banner: List<ResDeployEntity>,
    var goods: List<List<GoodsEntity>>?,
    var index: Int = 0,
    var isGoods: Boolean = false
)
