/*
 * A centred confirmation dialog for clearing search history. Its cancel button dismisses it, and
 * its clear-all button sends clicks straight to a listener supplied by the caller. The window gets
 * a transparent background and a width of the window width less 110 dp, set in onCreateView and
 * again in onStart.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.ixrarex.yike.widget.utils.UIUtils;

public class QhClearAllSearchHistoryDialog extends DialogFragment implements View.OnClickListener {


    private TextView mTvCancle;
    private TextView mTvClearAll;
    /**
     * Bound to the clear-all button only once, in onCreateView, so setOnClearSearchHistoryListener
     * must be called before the dialog is shown; the dialog does not dismiss itself on clear-all.
     */
    private View.OnClickListener clickListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        // requestWindowFeature must run before the dialog's content is set, which is why it runs
        // here, before the view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 110);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);


        View view = inflater.inflate(R.layout.dialog_qh_clear_all_search_history, container, false);

        mTvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        mTvClearAll = (TextView) view.findViewById(R.id.tv_clear_all);

        mTvCancle.setOnClickListener(this);
        mTvClearAll.setOnClickListener(clickListener);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is routed here; the clear-all view has the caller's listener
        // instead.
        if(v== mTvCancle){
            dismiss();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // onStart runs on every show after the window has its content, so the width applied
            // here is the one that takes effect.
            dialog.getWindow().setLayout(UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 110),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnClearSearchHistoryListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }
}
