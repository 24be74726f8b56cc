/*
 * A non-cancelable two-button prompt with a title and a message. Each button click dismisses the
 * dialog and then tells an optional listener which side was tapped. The four setters can run
 * before or after the dialog is created. Until onCreate has looked up the views, the setters store
 * their text in the str fields, and onCreate copies those values into the views once they exist.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;

public class HintDialog extends Dialog implements View.OnClickListener {
    private TextView title;
    private TextView text;
    private TextView textLeft;
    private TextView textRight;
    private HintDialogClickListener hintDialogClickListener;
    // 如果首次设置内容时，控件还未初始化，则保存内容，在初始化时设置
    private String strTitle;
    private String strText;
    private String strTextLeft;
    private String strTextRight;

    public HintDialog(Context context) {
        super(context, R.style.loginSelectSpStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_hint_login_dialog);

        // Back presses and outside touches are both ignored, so the only way to close the dialog
        // through its own UI is one of the two labels.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        this.title = (TextView) findViewById(R.id.title);
        this.text = (TextView) findViewById(R.id.text);
        this.textLeft = (TextView) findViewById(R.id.text_left);
        this.textRight = (TextView) findViewById(R.id.text_right);

        // A setter that was never called leaves its field null, and TextView.setText(null) shows
        // empty text.
        this.title.setText(strTitle);
        this.text.setText(strText);
        this.textLeft.setText(strTextLeft);
        this.textRight.setText(strTextRight);

        this.textLeft.setOnClickListener(this);
        this.textRight.setOnClickListener(this);
    }

    public void setTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
        } else {
            strTitle = title;
        }
    }

    public void setText(String text) {
        if (this.text != null) {
            this.text.setText(text);
        } else {
            strText = text;
        }
    }

    public void setTextLeft(String text) {
        if (this.textLeft != null) {
            this.textLeft.setText(text);
        } else {
            strTextLeft = text;
        }
    }

    public void setTextRight(String text) {
        if (this.textRight != null) {
            textRight.setText(text);
        } else {
            strTextRight = text;
        }
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the callback, so the dialog is already closing when the listener
        // runs; with no listener set, a click only closes the dialog.
        if (v.getId() == R.id.text_right){
            dismiss();
            if (hintDialogClickListener != null){
                hintDialogClickListener.onRight();
            }
        }else if (v.getId() == R.id.text_left){
            dismiss();
            if (hintDialogClickListener != null){
                hintDialogClickListener.onLeft();
            }
        }
    }

    /**
     * The listener is read at click time, so it can be set or replaced after the dialog is shown.
     */
    public void setHintDialogClickListener(HintDialogClickListener hintDialogClickListener){
        this.hintDialogClickListener = hintDialogClickListener;
    }

    public interface HintDialogClickListener{
        void onRight();
        void onLeft();
    }
}
