package com.yk.billlist.utils

/**
 * Holds no state; the single member is shown below.
 */
object BillUtils {
    /**
     * The body is empty, so the callback is never invoked.
     */
    fun getStarusCount(function: (String) -> Unit) {
    }
}
