/*
 * Converts dp to whole px with the system density, adding 0.5 to round to nearest: 2 dp at density
 * 3 gives 6.
 */
package com.ixrarex.yike.find.entity

import android.content.res.Resources

/**
 * dp 转 px，按系统的屏幕密度
 */
object DP {

    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun dp2px(dp: Int): Int {
        return dp2px(dp.toFloat())
    }
}
