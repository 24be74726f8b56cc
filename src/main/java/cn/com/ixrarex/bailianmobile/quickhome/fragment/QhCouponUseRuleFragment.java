/*
 * Shows a title and a message in a borderless dialog whose close button reports to a listener.
 * newInstance stores both strings in the arguments, and onCreate reads them back. onCreateView
 * styles the window and binds the text, and onStart sizes the window to 73% of the screen width.
 * Dismissal is left to the listener: the close button only passes the dialog to onClickClose, and
 * onStop reports to onDialogStop.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

public class QhCouponUseRuleFragment extends DialogFragment {
    private String title;
    private String msg;
    private OnClickCouponUseRuleListener onClickCouponUseRuleListener;

    public interface OnClickCouponUseRuleListener {
        void onClickClose(Dialog dialog);

        void onDialogStop();
    }

    public static QhCouponUseRuleFragment newInstance(String title, String msg) {
        QhCouponUseRuleFragment fragment = new QhCouponUseRuleFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("msg", msg);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing keys fall back to "提示" and an empty message. If there are no arguments at all,
        // both fields stay null.
        if (arguments != null) {
            title = arguments.getString("title", "提示");
            msg = arguments.getString("msg", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        // The no-title feature has to be requested before content is added, which is why it
        // happens before the view is inflated. Touching outside does not cancel the dialog, so the
        // close button is the intended way out.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mView = inflater.inflate(R.layout.fragment_qh_coupon_use_rule, container, false);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_rule_title);
        TextView tvMessage = (TextView) mView.findViewById(R.id.tv_coupon_title);
        mView.findViewById(R.id.ib_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // When no listener is set, the close button does nothing, because the dialog never
                // dismisses itself.
                if (onClickCouponUseRuleListener != null) {
                    onClickCouponUseRuleListener.onClickClose(dialog);
                }
            }
        });

        tvTitle.setText(title);
        tvMessage.setText(msg);

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置对话框宽高
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width comes from the host activity's display. For example, a 1080-pixel-wide
            // screen gives (int)(1080 × 0.73) = 788 pixels, with the height wrapping the content.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixecls = metrics.widthPixels;

            Window window = dialog.getWindow();
            window.setLayout((int) (widthPixecls * 0.73), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStop() {
        // The listener is notified before super.onStop runs.
        if (null != onClickCouponUseRuleListener) {
            onClickCouponUseRuleListener.onDialogStop();
        }
        super.onStop();
    }

    /**
     * The listener lives only in this field and is not saved in the arguments, so an instance
     * recreated from its arguments has none until this is called again.
     */
    public void setOnClickCouponUseRuleListener(OnClickCouponUseRuleListener onClickCouponUseRuleListener) {
        this.onClickCouponUseRuleListener = onClickCouponUseRuleListener;
    }
}
