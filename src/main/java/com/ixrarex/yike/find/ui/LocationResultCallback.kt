/*
 * Runs on the location component's reply; it first guards the fragment's lifecycle, then writes
 * the result into the fragment's cityName, its address text and its owner.
 */
package com.ixrarex.yike.find.ui

import android.os.Handler
import android.os.Looper

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback
import com.ixrarex.yike.widget.utils.YKUserInfoUtil

/**
 * 定位结果：成功时按定位的省市区刷新首页；失败时登录用户取默认收货地址，否则提示定位失败
 */
class LocationResultCallback(private val fragment: FindFragment) : IComponentCallback {

    override fun onResult(cc: CC, result: CCResult) {
        if (!fragment.isAdded) {
            return
        }
        if (fragment.view == null) {
            // 在 onCreateView 里发起的定位可能先于视图返回：等视图建好再处理
            Handler(Looper.getMainLooper()).post { onResult(cc, result) }
            return
        }
        val data = result.data
        // All four checks must pass; a successful call with an empty city, for example, still
        // counts as a failure.
        if (result.isSuccess && data != null && data.optString("errorMsg").isEmpty() && data.optString("city").isNotEmpty()) {
            // 定位结果：省、市、区（errorMsg 为 fail / permission_fail 时定位失败）
            fragment.cityName = data.optString("city")
            // The parts are joined without separators, and optString yields an empty string for a
            // missing key, so a missing district just drops off the end.
            val addr = data.optString("province") + data.optString("city") + data.optString("district")
            fragment.refreshLocationTxt(addr)
            fragment.owner.refreshByAddr(addr, fragment.cityName)
        } else if (YKUserInfoUtil.isLogin()) {
            fragment.owner.getDefaultAddrInfo()
        } else {
            fragment.getLocationFailHint()
        }
    }
}
