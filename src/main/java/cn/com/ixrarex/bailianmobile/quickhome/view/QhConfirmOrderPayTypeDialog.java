/*
 * Shows a dialog pinned to the bottom of the screen with three choices: online, offline and
 * cancel. Each choice is passed unchanged to the listener set through
 * setOnClickPayTypeDialogListener. onCreateView first reshapes the dialog window, then inflates
 * the layout and wires the three buttons. The listener is read at click time, so it can be set
 * before or after the dialog is shown. With no listener set, clicks do nothing. This class never
 * dismisses the dialog itself.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 确认订单：选择支付方式（在线支付 / 货到付款）
 */
public class QhConfirmOrderPayTypeDialog extends DialogFragment {

    private OnClickPayTypeDialogListener onClickPayTypeDialogListener;

    public static QhConfirmOrderPayTypeDialog newInstance() {
        return new QhConfirmOrderPayTypeDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature has to be requested before the dialog content is attached, which is
        // why the window setup comes first in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background lets the inflated layout's own shape show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Full width with bottom gravity makes the dialog span the screen and sit at its lower
        // edge.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);

        // The view is inflated with the container but not attached to it, as a fragment's
        // onCreateView requires.
        View view = inflater.inflate(R.layout.dialog_qh_confirm_order_pay_type, container, false);
        view.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPayTypeDialogListener != null) {
                    onClickPayTypeDialogListener.onClickOnline(v);
                }
            }
        });
        view.findViewById(R.id.tv_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPayTypeDialogListener != null) {
                    onClickPayTypeDialogListener.onClickOfflineline(v);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPayTypeDialogListener != null) {
                    onClickPayTypeDialogListener.onClickCancel(v);
                }
            }
        });
        return view;
    }

    public void setOnClickPayTypeDialogListener(OnClickPayTypeDialogListener onClickPayTypeDialogListener) {
        this.onClickPayTypeDialogListener = onClickPayTypeDialogListener;
    }

    public interface OnClickPayTypeDialogListener {
        void onClickCancel(View view);

        void onClickOnline(View view);

        void onClickOfflineline(View view);
    }
}
