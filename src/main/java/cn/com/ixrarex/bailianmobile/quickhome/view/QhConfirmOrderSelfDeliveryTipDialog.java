/*
 * Shows a fixed self-pickup notice as a support-library dialog fragment with a single confirm
 * button. onCreateView strips the dialog window's title and background, inflates a data-bound
 * layout and fills its content with colored text. onStart then sizes the window to a share of the
 * screen width. The confirm tap goes to the listener given through setOnClickDialogButtonListener,
 * and the dialog does not dismiss itself, so that listener must do it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderSelfDeliveryTipBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

/**
 * 提示Dialog
 *
 */
public class QhConfirmOrderSelfDeliveryTipDialog extends DialogFragment {
    /**
     * Assigned in onCreateView and used there to reach the confirm button and the content text.
     */
    private DialogQhConfirmOrderSelfDeliveryTipBinding binding;
    private OnClickDialogButtonListener onClickDialogButtonListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        // Window features must be requested before the dialog gets its content view, which the
        // fragment sets after onCreateView returns, so this call has to happen here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches are ignored, but the back key can still cancel because the fragment
        // keeps its default cancelable state.
        dialog.setCanceledOnTouchOutside(false);

        View rootView = inflater.inflate(R.layout.dialog_qh_confirm_order_self_delivery_tip,
                container, false);

        binding = DataBindingUtil.bind(rootView);

        binding.tvConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onClickDialogButtonListener != null) {
                    // Passes the dialog so the listener can dismiss it; with no listener set the
                    // tap does nothing.
                    onClickDialogButtonListener.onClickOk(dialog);
                }
            }
        });

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        SpannableString spannableStringContent1 = new SpannableString("1、 用户凭下单手机号和自提码到店取货，通过验证后可自提商品。\n2、 ");
        SpannableString spannableStringContent2 = new SpannableString("须在下单24小时内自提，超时未取将取消订单");
        SpannableString spannableStringContent3 = new SpannableString("，实际支付货款退回。");
        // Only the middle sentence, the 24-hour pickup deadline, gets the primary dark color, from
        // index 0 to its full length; EXCLUSIVE_EXCLUSIVE keeps text added at its edges uncolored.
        spannableStringContent2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.qhColorPrimaryDark)), 0, spannableStringContent2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStringContent1).append(spannableStringContent2).append(spannableStringContent3);

        binding.tvContent.setText(spannableStringBuilder);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and sizing is skipped
        // then.
        if (dialog != null) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // The width is 73% of the screen width, truncated to int, so a 1080-pixel-wide display
            // gives 788 pixels; the height follows the content.
            window.setLayout((int) (dm.widthPixels * 0.73), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置对话框按钮回调监听
     *
     * @param onClickDialogButtonListener
     */
    public void setOnClickDialogButtonListener(OnClickDialogButtonListener onClickDialogButtonListener) {
        this.onClickDialogButtonListener = onClickDialogButtonListener;
    }

    /**
     * 对话框按钮点击回调
     */
    public interface OnClickDialogButtonListener {
        void onClickOk(Dialog dialog);
    }
}
