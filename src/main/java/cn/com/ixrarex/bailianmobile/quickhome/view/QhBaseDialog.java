/*
 * Shows a two-button dialog from the qh_dialog_phone_call layout and fills its text and
 * right-button colour from fields set before showing. onCreate reads the fields once, so setters
 * called after the first show do not change the views. Each button only forwards the click to the
 * listener; neither closes the dialog, so the listener must call dismiss itself.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 通用的两个按钮的提示框：内容、左右按钮的文字和右按钮的颜色由调用方设置
 */
public class QhBaseDialog extends Dialog {

    private String content;
    private String left_text;
    private String right_text;
    /**
     * 0 keeps the layout's colour, so a colour value of exactly 0 cannot be applied.
     */
    private int rightColor;
    private QhDialogClickListener dialogClickListener;

    public QhBaseDialog(Context context) {
        super(context, R.style.QhDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh_dialog_phone_call);
        TextView tvContent = (TextView) findViewById(R.id.phone_call_content);
        TextView tvLeft = (TextView) findViewById(R.id.phone_call_cancel);
        TextView tvRight = (TextView) findViewById(R.id.phone_call_sure);
        tvContent.setText(content);
        tvLeft.setText(left_text);
        tvRight.setText(right_text);
        if (rightColor != 0) {
            tvRight.setTextColor(rightColor);
        }
        // With no listener set, a click on either button does nothing.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onClickLeft();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onClickRight();
                }
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    /**
     * The listener is read when a button is clicked, so it may be set or replaced after showing.
     */
    public void setDialogClickListener(QhDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface QhDialogClickListener {
        void onClickLeft();

        void onClickRight();
    }
}
