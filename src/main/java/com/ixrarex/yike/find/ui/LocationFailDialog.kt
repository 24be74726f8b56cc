/*
 * Builds the dialog once in the constructor, so show() can be called again on the same instance.
 */
package com.ixrarex.yike.find.ui

import android.app.Activity
import android.support.v7.app.AlertDialog
import com.ixrarex.yike.find.FailLocationPermission
import com.ixrarex.yike.find.R

/**
 * 定位失败：提示打开定位权限（256）或定位服务（257），“去设置”交给 listener
 */
class LocationFailDialog(activity: Activity, fail: Int, listener: OnLocationFailListener) {

    /**
     * Only an exact FailLocationPermission match gets the permission text; any other code gets the
     * service text, and the positive button passes the code on unchanged.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.f_txt_locatefail)
        .setMessage(if (fail == FailLocationPermission) R.string.f_txt_permission else R.string.f_txt_service)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.f_txt_setting) { _, _ -> listener.onLocationFail(fail) }
        .create()

    fun show() {
        dialog.show()
    }
}
