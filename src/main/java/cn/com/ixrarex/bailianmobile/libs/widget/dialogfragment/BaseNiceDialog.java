/*
 * Base for fragment dialogs. A subclass supplies the layout through intLayoutId and fills it in
 * convertView, which onCreateView calls with a ViewHolder around the freshly inflated root. The
 * three option fields are set through chained setters and applied to the dialog window in onStart,
 * so they must be set before show.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类：子类给出布局并绑定内容，可设置底部弹出、点击外部取消和背景透明度
 */
public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * Off by default, so the dialog keeps its default position.
     */
    private boolean showBottom;
    private boolean outCancel = true;
    private float dimAmount = 0.5f;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style is read when the dialog is created, which happens
        // later.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // onStart runs after the dialog exists, so its window can be changed here; setCancelable
        // also governs the back key.
        getDialog().setCanceledOnTouchOutside(outCancel);
        setCancelable(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            // Every dialog is full width; the height attribute is left as it was.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(lp);
        }
    }

    /**
     * 从底部弹出
     */
    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * 点击外部或返回键能否取消
     */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * 背景变暗程度 0-1
     */
    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // The tag is the current time in milliseconds, so each show normally gets a fresh tag.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
