/*
 * A two-button confirm dialog whose texts and actions come from a Builder passed in at
 * construction. Each button dismisses the dialog before running its callback. A callback that
 * opens another dialog or closes the screen therefore starts with this one already dismissed.
 */
package com.yk.billlist.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.yk.billlist.R

/**
 * 确认对话框：提示语和两个按钮，点击按钮先关闭再回调
 */
class TipsDialog(context: Context, private val builder: Builder) : Dialog(context, R.style.bill_dialog) {

    /**
     * Despite its name, this only holds the texts and callbacks, and all five values are required.
     */
    class Builder(
        val message: String,
        val confirm: String,
        val cancel: String,
        val onConfirm: () -> Unit,
        val onCancel: () -> Unit
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_dialog_tips)
        findViewById<TextView>(R.id.tv_tips_message).text = builder.message
        findViewById<TextView>(R.id.tv_tips_confirm).run {
            text = builder.confirm
            setOnClickListener {
                dismiss()
                builder.onConfirm()
            }
        }
        findViewById<TextView>(R.id.tv_tips_cancel).run {
            text = builder.cancel
            setOnClickListener {
                dismiss()
                builder.onCancel()
            }
        }
    }
}
