package com.ixrarex.yike.find.entity

/**
 * Sizes and offsets are given in dp and converted to px on construction.
 */
data class IconEntity(
    var idRes: Int, var width: Int, var height: Int, var left: Int, var top: Int = 12
) {
    /**
     * This runs on every construction, including copy(), so copying converts the already converted
     * px values again.
     */
    init {
        // DP.dp2px replaces each dp field in place, so every field holds px once construction
        // ends.
        this.width = DP.dp2px(this.width)
        this.height = DP.dp2px(this.height)
        this.left = DP.dp2px(this.left)
        this.top = DP.dp2px(this.top)
    }
}
