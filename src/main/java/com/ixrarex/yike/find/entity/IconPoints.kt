package com.ixrarex.yike.find.entity

/**
 * 动画中 icon 的位移点（px）
 */
data class IconPoints(var x: Int, var y: Int)
