/*
 * Builds and shows AlertDialogs in one call, and returns the dialog already on screen so callers
 * can dismiss or restyle it.
 */
package com.ixrarex.yike.widget.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 提示对话框
 */
public class DialogUtils {

    /**
     * 两个按钮的对话框
     */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        // A null listener still gives a button, which just closes the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * 一个按钮、内容居中的对话框
     */
    public static AlertDialog showDialogMsgInCenter(Context context, String message, String title,
                                                    String buttonText, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .show();
        // The message view exists only after show(), which is why it is looked up here and not on
        // the builder. If it is not found, the default alignment stays.
        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
