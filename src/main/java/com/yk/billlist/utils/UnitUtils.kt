/*
 * Converts dp to whole pixels using the system display density, adding 0.5 before truncating: 10
 * at density 2.75 gives 28.
 */
package com.yk.billlist.utils

import android.content.res.Resources
import android.util.DisplayMetrics

class UnitUtils {
    companion object {
        var displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

        fun dip2px(value: Float): Int {
            var scale: Float = displayMetrics.density

            return (value * scale + 0.5f).toInt()
        }
    }
}
