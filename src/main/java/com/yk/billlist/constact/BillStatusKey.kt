/*
 * Integer bill status keys; STATUS_ALL equals the fragment's fallback of 0.
 */
package com.yk.billlist.constact

class BillStatusKey {
    companion object {
        const val STATUS_ALL = 0
        const val STATUS_PAY = 1
        const val STATUS_POST = 2
        const val STATUS_COMPLETE = 4
    }
}
