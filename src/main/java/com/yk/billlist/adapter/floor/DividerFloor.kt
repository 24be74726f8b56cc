/*
 * Shows a divider row from the bill_item_divider layout; binding sets no view, so the String data
 * has no effect on the row.
 */
package com.yk.billlist.adapter.floor

import com.yk.billlist.R
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

/**
 * 分割线
 *
 * @constructor Create empty Divider floor
 */
class DividerFloor : KotlinFloor<String>() {
    override fun viewType(): Int {
        return R.layout.bill_item_divider
    }

    override fun onMyBind(holder: KotlinHolder) {
    }
}
