/*
 * A dialog fragment that asks the user to confirm cancelling a group order. It shows a
 * caller-supplied title and message above a cancel button and a confirm button. setTitle and
 * setContent only store the strings, and initView copies them into the views during onCreateView,
 * so both must be set before the dialog is shown. Cancel only dismisses the dialog. Confirm
 * dismisses it and then notifies the registered listener, if there is one. onStart sets the window
 * width to the screen width minus a fixed margin.
 */
package com.telderex.spellgroup.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.ixrarex.yike.widget.utils.UIUtils
import com.telderex.spellgroup.R

/**
 * Description：取消拼单的dialog
 */
class SGCancelSpellListDialog : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    /**
     * 确认取消的事件回调
     */
    private var confirmListener: OnConfirmCancelListener? = null

    /**
     * 设置回调接口
     */
    fun setOnConfirmCancelListener(confirmListener: OnConfirmCancelListener?) {
        this.confirmListener = confirmListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature has to be requested before the dialog's content is set, so this call
        // comes before anything else.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        //窗口背景透明
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val dialogView = inflater.inflate(R.layout.sg_dialog_cancel_spell_list, container, false)
        initView(dialogView)
        return dialogView
    }

    /**
     * 初始化view
     */
    private fun initView(view: View?) {
        val mCancelSpellTV = view!!.findViewById<TextView>(R.id.tv_cancel)
        val mConfirmCancelSpellTV = view.findViewById<TextView>(R.id.tv_confirm)
        val mTitleTV = view.findViewById<TextView>(R.id.tv_title)
        val mContentTV = view.findViewById<TextView>(R.id.tv_content)
        //设置文案
        mTitleTV.text = title
        mContentTV.text = content

        //设置取消监听
        mCancelSpellTV.setOnClickListener { view -> dismiss() }
        //设置确认取消的事件监听
        mConfirmCancelSpellTV.setOnClickListener { view ->
            dismiss()
            // The listener runs after dismiss. If no listener is registered, confirm behaves the
            // same as cancel.
            confirmListener?.onConfirm()
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * 设置提醒内容
     */
    fun setContent(content: String?) {
        this.content = content
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            val display = activity!!.windowManager
            display.defaultDisplay.getMetrics(dm)
            // The width is the window width minus 110 dp converted to pixels. The height wraps the
            // content.
            dialog.window!!.setLayout(UIUtils.getWindowWidth(context) - UIUtils.dip2px(context, 110f), ViewGroup.LayoutParams.WRAP_CONTENT)

        }
    }

    /**
     * The caller implements this to act once the user confirms the cancellation.
     */
    interface OnConfirmCancelListener {
        fun onConfirm()
    }
}
