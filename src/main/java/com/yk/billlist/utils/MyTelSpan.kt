/*
 * Clickable span for a phone number: it is drawn in the paint's link color with no underline, and
 * a click opens a QhPhoneDialog for that number.
 */
package com.yk.billlist.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.com.ixrarex.bailianmobile.quickhome.view.QhPhoneDialog

class MyTelSpan(private val tel: String) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint?) {
        ds?.let {
            ds.color = it.linkColor
            it.isUnderlineText = false//去掉下划线
        }
    }

    override fun onClick(widget: View?) {
        val dialog: QhPhoneDialog =
            QhPhoneDialog(widget?.context, tel)
        dialog.show()
    }
}
