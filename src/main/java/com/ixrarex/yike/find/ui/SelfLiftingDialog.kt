/*
 * One prebuilt message dialog; its single button has no listener and only dismisses, and show()
 * reuses the same instance.
 */
package com.ixrarex.yike.find.ui

import android.app.Activity
import android.support.v7.app.AlertDialog
import com.ixrarex.yike.find.R

/**
 * 自提：暂未开放的提示
 */
class SelfLiftingDialog(activity: Activity) {

    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.f_txt_self_lifting)
        .setPositiveButton(R.string.f_txt_know, null)
        .create()

    fun show() {
        dialog.show()
    }
}
