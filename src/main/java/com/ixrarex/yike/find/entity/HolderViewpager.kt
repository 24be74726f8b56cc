/*
 * Holds a mutable ArrayList of title entries and nested goods lists, with isInit defaulting to
 * false.
 */
package com.ixrarex.yike.find.entity

data class HolderViewpager (
    var titles: ArrayList<ResDeployEntity>,
    var goods: List<List<GoodsEntity>>,
    var isInit: Boolean = false
)
