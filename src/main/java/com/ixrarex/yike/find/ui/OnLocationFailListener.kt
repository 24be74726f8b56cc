/*
 * Implemented by the host; receives the dialog's failure code unchanged.
 */
package com.ixrarex.yike.find.ui

/**
 * 定位失败弹窗的“去设置”：256 打开应用设置，257 打开定位服务设置
 */
interface OnLocationFailListener {
    fun onLocationFail(fail: Int)
}
