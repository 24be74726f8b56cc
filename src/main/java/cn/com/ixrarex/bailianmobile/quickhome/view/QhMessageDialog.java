/*
 * A configurable message dialog fragment with a title, a message, and either a cancel and OK pair
 * or a single confirm button. Options travel in the fragment arguments: Builder.show or the
 * deprecated factories write them, onCreate copies them into fields, and onCreateView and
 * initDialog apply them to the views and window. The arguments must therefore be set before the
 * fragment is shown. Listeners are held only in fields, so a recreated fragment has none until
 * they are set again. Button taps never dismiss the dialog; the listener has to do that.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;

/**
 * 对话框
 *
 */
public class QhMessageDialog extends DialogFragment {

    private String title;
    private String msg;
    private String cancel;
    private String ok;
    /**
     * 对话框类型: 1 确定和取消两个按钮, 其他 单个确定按钮
     */
    private int dialogType;
    private boolean center;
    /**
     * Color strings go to Color.parseColor, so a non-empty value must be in a format it accepts,
     * such as #RRGGBB; an empty value keeps the layout's color.
     */
    private String okColor;
    private String titleColor;
    private OnClickDialogButtonListener onClickDialogButtonListener;
    /**
     * 是否可取消对话框, 以及触摸对话框之外的地方能否取消对话框
     */
    private boolean canceledOnTouchOutside;
    private OnDialogKeyBackListener onDialogKeyBackListener;
    /**
     * Extra spacing and multiplier for the message text. They are applied only when the add value
     * is nonzero and the multiplier is not 1.
     */
    private int lineSpacingAdd;
    private int lineSpacingMult;
    /**
     * 是否显示右上角窗口关闭按钮
     */
    private boolean topClose;

    @Deprecated
    public static QhMessageDialog newInstance(String title, String msg, String ok) {

        QhMessageDialog frag = new QhMessageDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("ok", ok);
        // Type 2 selects the single confirm button, so no cancel text is needed.
        args.putInt("dialog_type", 2);

        frag.setArguments(args);
        return frag;
    }

    @Deprecated
    public static QhMessageDialog newInstance(String msg, boolean center) {

        QhMessageDialog frag = new QhMessageDialog();
        Bundle args = new Bundle();
        // No title key is written, so onCreate falls back to the default title.
        args.putString("msg", msg);
        args.putBoolean("center", center);
        args.putInt("dialog_type", 2);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments, every field keeps its Java default: type 0, which gets the
        // single-button layout, and null texts, which hide the title.
        if (args != null) {
            // Missing keys get these defaults. getString with a default also returns the default
            // when the stored value is null, so a Builder without a title still shows 提示, and only
            // an empty string hides the title.
            dialogType = args.getInt("dialog_type", 1);
            title = args.getString("title", "提示");
            msg = args.getString("msg", "");
            ok = args.getString("ok", "确定");
            if (dialogType == 1) {
                // The cancel text is read only for the two-button type; otherwise it stays null on
                // the hidden button.
                cancel = args.getString("cancel", "取消");
            }
            center = args.getBoolean("center", false);
            okColor = args.getString("okColor", "");
            titleColor = args.getString("titleColor", "");
            canceledOnTouchOutside = args.getBoolean("canceledOnTouchOutside", false);
            topClose = args.getBoolean("topClose", false);
            lineSpacingAdd = args.getInt("lineSpacingAdd", 0);
            lineSpacingMult = args.getInt("lineSpacingMult", 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initDialog runs before inflation, so the no-title feature is requested before the
        // fragment sets the content view.
        final Dialog dialog = initDialog();

        View rootView = inflater.inflate(R.layout.dialog_qh_message, container, false);

        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvOk = rootView.findViewById(R.id.tv_ok);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        LinearLayout layout = rootView.findViewById(R.id.layout);
        ImageView ivTopClose = rootView.findViewById(R.id.iv_top_close);
        View vTopCloseLine = rootView.findViewById(R.id.v_top_close_line);

        // Cancel and OK sit inside layout, and tvConfirm is the single-button alternative.
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogButtonListener != null) {
                    onClickDialogButtonListener.onClickCancel(dialog);
                }
            }
        });

        tvOk.setText(ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogButtonListener != null) {
                    onClickDialogButtonListener.onClickOk(dialog);
                }
            }
        });

        // Type 1 shows the pair row and hides the single button; any other value does the reverse.
        if (dialogType == 1) {

            tvConfirm.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        } else {
            tvConfirm.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }

        // The confirm button shares the OK text and the onClickOk callback, so the listener cannot
        // tell which of the two was tapped.
        tvConfirm.setText(ok);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogButtonListener != null) {
                    onClickDialogButtonListener.onClickOk(dialog);
                }
            }
        });

        // Without a title, the message grows to 16sp and is padded 15dp on the sides and 35dp top
        // and bottom, converted with QhDisplayHelper.dpToPx, to fill the space the title leaves.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setTextSize(16);
            tvContent.setPadding(QhDisplayHelper.dpToPx(15), QhDisplayHelper.dpToPx(35),
                    QhDisplayHelper.dpToPx(15), QhDisplayHelper.dpToPx(35));
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titleColor)) {
                tvTitle.setTextColor(Color.parseColor(titleColor));
            }
        }

        tvContent.setText(msg);
        // The defaults 0 and 1 skip this and keep the layout's spacing. For example, add 4 with
        // multiplier 2 is applied, while add 4 with multiplier 1 is not.
        if (lineSpacingAdd != 0 && lineSpacingMult != 1) {
            tvContent.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        }
        if (!TextUtils.isEmpty(okColor)) {
            tvOk.setTextColor(Color.parseColor(okColor));
            tvConfirm.setTextColor(Color.parseColor(okColor));
        }
        if (center) {
            tvContent.setGravity(Gravity.CENTER);
        }

        // The top-right close icon and its line appear only when requested. The icon reports
        // onClickCancel, the same callback as the cancel button.
        if (topClose) {
            ivTopClose.setVisibility(View.VISIBLE);
            vTopCloseLine.setVisibility(View.VISIBLE);
            ivTopClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onClickDialogButtonListener != null) {
                        onClickDialogButtonListener.onClickCancel(dialog);
                    }
                }
            });
        }
        return rootView;
    }

    @NonNull
    private Dialog initDialog() {
        final Dialog dialog = getDialog();
        // On key down, back goes to the key-back listener and is consumed. With no listener, or on
        // key up, returning false lets normal back handling run, which cancels only if the dialog
        // is cancelable.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (onDialogKeyBackListener != null) {
                            onDialogKeyBackListener.onKeyBack(dialog);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // One flag drives both the fragment's cancelable state and outside-touch cancelling, so
        // with the default false, neither back nor an outside touch cancels the dialog.
        setCancelable(canceledOnTouchOutside);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The fragment replaces this listener with its own when the dialog is attached, so a back
        // or outside-touch cancel only dismisses; callers that put their action on the cancel
        // button (e.g. delete order) rely on that.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onClickDialogButtonListener != null) {
                    onClickDialogButtonListener.onClickCancel(dialog);
                }
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and sizing is skipped
        // then.
        if (dialog != null) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // The width is 73% of the screen, truncated to int, so a 720-pixel display gives 525
            // pixels; the height wraps the content.
            window.setLayout((int) (dm.widthPixels * 0.73), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnClickDialogButtonListener(OnClickDialogButtonListener onClickDialogButtonListener) {
        this.onClickDialogButtonListener = onClickDialogButtonListener;
    }

    public void setOnDialogKeyBackListener(OnDialogKeyBackListener onDialogKeyBackListener) {
        this.onDialogKeyBackListener = onDialogKeyBackListener;
    }

    /**
     * 对话框按钮点击回调
     */
    public interface OnClickDialogButtonListener {
        /**
         * Called for both the OK button and the single confirm button, with the dialog so the
         * implementer can dismiss it.
         */
        void onClickOk(DialogInterface dialog);

        /**
         * Called for the cancel button and for the top close icon.
         */
        void onClickCancel(DialogInterface dialog);
    }

    /**
     * 对话框回退键回调
     */
    public interface OnDialogKeyBackListener {
        /**
         * Called on back key down instead of the default handling; the implementer decides whether
         * to dismiss.
         */
        void onKeyBack(DialogInterface dialog);
    }


    /**
     * Collects options through setters that return this, and turns them into fragment arguments in
     * show. The defaults are the two-button type, not cancelable, no top close, add 0 and
     * multiplier 1.
     */
    public static class Builder {
        private int dialogType = 1;
        private String title;
        private String msg;
        private String cancel;
        private String ok;
        private boolean center;
        private String okColor;
        private String titleColor;
        private OnClickDialogButtonListener onClickDialogButtonListener;
        /**
         * 是否可取消对话框, 以及触摸对话框之外的地方能否取消对话框
         *
         * 默认 false
         */
        private boolean canceledOnTouchOutside;
        private OnDialogKeyBackListener onDialogKeyBackListener;
        private int lineSpacingAdd;
        /**
         * Defaults to 1, normal spacing, so setting only the add value never applies a
         * multiplier of 0.
         */
        private int lineSpacingMult = 1;
        private boolean topClose;

        public Builder setTopClose(boolean topClose) {
            this.topClose = topClose;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setOk(String ok) {
            this.ok = ok;
            return this;
        }

        public Builder setOkColor(String okColor) {
            this.okColor = okColor;
            return this;
        }

        /**
         * 1 gives cancel and OK; any other value gives a single confirm button.
         */
        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setCenter(boolean center) {
            this.center = center;
            return this;
        }

        public Builder setTitleColor(String titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setLineSpacingAdd(int lineSpacingAdd) {
            this.lineSpacingAdd = lineSpacingAdd;
            return this;
        }

        public Builder setLineSpacingMult(int lineSpacingMult) {
            this.lineSpacingMult = lineSpacingMult;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnDialogKeyBackListener(OnDialogKeyBackListener onDialogKeyBackListener) {
            this.onDialogKeyBackListener = onDialogKeyBackListener;
            return this;
        }

        public Builder setOnClickDialogButtonListener(OnClickDialogButtonListener onClickDialogButtonListener) {
            this.onClickDialogButtonListener = onClickDialogButtonListener;
            return this;
        }

        /**
         * Creates a new fragment on each call, writes every option into its arguments, attaches
         * the listeners, shows the fragment under the given tag, and returns it so the caller can
         * dismiss it later.
         */
        public QhMessageDialog show(FragmentManager fragmentManager, String tag) {
            QhMessageDialog qhMessageDialog = new QhMessageDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("dialog_type", dialogType);
            bundle.putString("title", title);
            bundle.putString("msg", msg);
            bundle.putString("cancel", cancel);
            bundle.putString("ok", ok);
            bundle.putString("titleColor", titleColor);
            bundle.putBoolean("center", center);
            bundle.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
            bundle.putBoolean("topClose", topClose);
            // okColor is written only when non-empty, so an empty value leaves onCreate's default.
            // Null texts are written as null and replaced by the defaults in onCreate.
            if (!TextUtils.isEmpty(okColor)) {
                bundle.putString("okColor", okColor);
            }
            bundle.putInt("lineSpacingAdd", lineSpacingAdd);
            bundle.putInt("lineSpacingMult", lineSpacingMult);
            qhMessageDialog.setArguments(bundle);
            if (onClickDialogButtonListener != null) {
                qhMessageDialog.setOnClickDialogButtonListener(onClickDialogButtonListener);
            }
            if (onDialogKeyBackListener != null) {
                qhMessageDialog.setOnDialogKeyBackListener(onDialogKeyBackListener);
            }
            // show commits a transaction, so onCreate and onCreateView run later, and the
            // listeners set above are already in place by then.
            qhMessageDialog.show(fragmentManager, tag);

            return qhMessageDialog;
        }
    }
}
