/*
 * Loading dialog with a rotating indicator, managed through one static instance: createDialog
 * replaces it, show starts the rotation, and DialogDismiss hides and forgets it. Dialogs built
 * directly with a constructor are not stored in the static field, so DialogDismiss never closes
 * them.
 */
package com.bl.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.bl.sdk.R;

@Deprecated
public class IxraRexProgressDialog extends Dialog {

    private static IxraRexProgressDialog progressDialog = null;

    public IxraRexProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
        init();
    }

    protected void init() {
        this.setContentView(R.layout.sdk_bai_lian_progress);
    }

    public IxraRexProgressDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public static IxraRexProgressDialog createDialog(Context context) {
        // Must run on the main thread; otherwise it throws before touching the shared instance.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("must init dialog in UI thread!!!");
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            // Errors from dismissing the earlier dialog are swallowed so a new one can still be
            // created.
            try {
                progressDialog.dismiss();
            } catch (Throwable localThrowable) {
            }
        }
        progressDialog = new IxraRexProgressDialog(context, R.style.ProgressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (progressDialog == null) {
            return;
        }
    }


    /**
     * Ignores its argument and returns the shared instance, which may be another dialog or null
     * rather than this one.
     */
    public IxraRexProgressDialog setTitile(String strTitle) {
        return progressDialog;
    }

    public IxraRexProgressDialog setMessage(String strMessage) {
        return progressDialog;
    }

    @Override
    public void show() {
        super.show();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // Requires the layout to contain iv_loading; the animation restarts on every show.
        findViewById(R.id.iv_loading).startAnimation(animation);
    }

    public static void DialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next createDialog starts fresh.
        progressDialog = null;
    }
}
