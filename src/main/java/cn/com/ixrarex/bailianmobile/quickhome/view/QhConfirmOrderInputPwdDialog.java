/*
 * A password prompt for order confirmation. Cancel, OK and forgot-password clicks go to a
 * caller-set listener together with the dialog, and OK also passes the typed text. A text watcher
 * keeps the OK button disabled and half transparent until the field holds at least six characters.
 * onStart sizes the window to 73% of the display width.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderInputPwdBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

public class QhConfirmOrderInputPwdDialog extends DialogFragment{
    /**
     * Optional; while it is unset, all three buttons do nothing.
     */
    private OnInputPwdDialogListener onInputPwdDialogListener;
    private DialogQhConfirmOrderInputPwdBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Final so the click listeners below can pass this dialog to the callbacks; the dialog
        // never dismisses itself and leaves that to the listener.
        final Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = inflater.inflate(R.layout.dialog_qh_confirm_order_input_pwd, container, false);
        binding = DataBindingUtil.bind(view);
        binding.tvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(onInputPwdDialogListener != null){
                    onInputPwdDialogListener.onClickCancel(dialog);
                }
            }
        });
        binding.tvOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(onInputPwdDialogListener != null){
                    onInputPwdDialogListener.onClickOk(dialog,binding.etPwd.getText().toString());
                }
            }
        });
        binding.tvForgetPwd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(onInputPwdDialogListener != null){
                    onInputPwdDialogListener.onClickForgetPwd(dialog);
                }
            }
        });
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length alone drives the state: "12345" (5 characters) leaves OK disabled at
                // alpha 0.5, while "123456" (6) enables it at full opacity, and longer input stays
                // enabled.
                if (s.toString().length() < 6) {
                    setOKButtonState(false,0.5f);
                } else {
                    setOKButtonState(true,1f);
                }
            }
        });
        // Sets the starting state directly, because the watcher runs only when the text changes.
        setOKButtonState(false,0.5f);
        return view;
    }

    /**
     * Disabling stops clicks, and the alpha gives the disabled state its visual cue.
     */
    private void setOKButtonState(boolean enable,float alpha){
        binding.tvOk.setEnabled(enable);
        binding.tvOk.setAlpha(alpha);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a 1080-pixel-wide display gives a 788-pixel window, because the int
            // cast truncates 788.4.
            dialog.getWindow().setLayout((int)(dm.widthPixels*0.73),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    public void setOnInputPwdDialogListener(OnInputPwdDialogListener onInputPwdDialogListener) {
        this.onInputPwdDialogListener = onInputPwdDialogListener;
    }

    public interface OnInputPwdDialogListener{
        void onClickCancel(Dialog dialog);
        void onClickOk(Dialog dialog,String pwd);
        void onClickForgetPwd(Dialog dialog);
    }
}
