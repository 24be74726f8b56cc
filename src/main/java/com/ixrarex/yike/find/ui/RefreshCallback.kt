/*
 * On pull-down, checks the fragment's status first, then asks the owner to reload.
 */
package com.ixrarex.yike.find.ui

import android.support.v4.widget.SwipeRefreshLayout

/**
 * 首页下拉刷新
 */
class RefreshCallback(private val fragment: FindFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.checkStatus()
        fragment.owner.refresh()
    }
}
