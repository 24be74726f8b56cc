/*
 * Clickable text span that opens a phone dialog for its stored number on tap.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.view.QhPhoneDialog;

/**
 * 拨打电话
 */
public class QhMyUrlSpan extends ClickableSpan {

    private String tel;

    public QhMyUrlSpan(String tel) {
        this.tel = tel;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Draws in the paint's link color but without the default underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The dialog is built from the clicked view's context.
        QhPhoneDialog buyGoneDialog = new QhPhoneDialog(widget.getContext(),tel);
        buyGoneDialog.show();
    }
}
