/*
 * Holds the left and right insets for a ThineFloor line. Both start at 0f, so a side that is never
 * set gets no margin.
 */
package com.bl.cart.floor.divider

/**
 * 分隔线的左右缩进（dp）
 */
class ThineEntity {
    private var left: Float = 0f
    private var right: Float = 0f

    fun setLeft(left: Float) {
        this.left = left
    }

    fun setRight(right: Float) {
        this.right = right
    }

    fun getLeft() = left

    fun getRight() = right
}
