/*
 * Base for the share dialogs. It holds a ShareAdapter whose listener both receives item taps and
 * supplies the ShareEntity that subclasses render, and a RecyclerView field that subclasses assign
 * in initUI. onCreate makes the dialog cancelable by back press and by touching outside, then
 * calls initUI, so subclass views exist only after the first onCreate. dismiss detaches the
 * listener, so setOnActionListener must be called again before each new show.
 */
package com.bl.ykshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bl.share.R;
import com.bl.ykshare.listener.OnActionListener;
import com.bl.ykshare.module.ShareEntity;

import java.lang.ref.WeakReference;

public abstract class BaseShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Created with the dialog so a listener can be set before show and before onCreate builds the
     * views.
     */
    protected ShareAdapter mAdapter = new ShareAdapter();
    protected RecyclerView recyclerView;
    protected WeakReference<Context> contextWeak;

    public BaseShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.contextWeak = new WeakReference<>(context);
    }

    public BaseShareDialog(@NonNull Context context) {
        this(context, R.style.share_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initUI();
    }

    public abstract void initUI();

    /**
     * Does nothing when the dialog has no window; width and height may be LayoutParams constants
     * such as MATCH_PARENT.
     */
    public final void setDialogAttr(int gravity, int width, int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = gravity;
            attributes.width = width;
            attributes.height = height;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public String getString(@StringRes int str) {
        return getContext().getResources().getString(str);
    }

    /**
     * Store the listener on the adapter, where item taps and getEntity both read it.
     */
    public void setOnActionListener(OnActionListener listener) {
        mAdapter.setOnActionListener(listener);
    }

    /**
     * Reads the entity through the listener set by setOnActionListener, so a listener must be set
     * before this is called.
     */
    protected ShareEntity getEntity() {
        return mAdapter.getActionListener().getShareEntity();
    }

    @Override
    public void dismiss() {
        // 释放监听器；adapter 保留，弹窗可重新设置监听器后再次 show
        if (mAdapter != null) {
            mAdapter.setOnActionListener(null);
        }
        super.dismiss();
    }

}
