/*
 * Asks the user about a payment password with cancel and set buttons, and cannot be closed by the
 * back key or an outside tap. The set button and reqAuthType both lead to judgePayPwd, which
 * queries PayMentDataHelper. For an empty or "1" answer it starts password setup through
 * PayMentUtils, and then it closes the dialog. reqAuthType first checks whether the user's info is
 * complete, and if not it opens an H5 guidance page instead.
 */
package com.ixrarex.bailianmobile.component.paymentcode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.bailianmobile.component.paymentcode.R;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.AbstractPayNetCallBack;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.PayMentDataHelper;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;

/**
 * 功能：支付密码 Dialog
 */
public class PayMentPwdDialog extends Dialog {

    private Button mBtnCancle;
    private Button mBtnSet;
    private Context mContext;
    private OnButtonCallBack mOnButtonCallBack;

    public PayMentPwdDialog(final Context context) {
        super(context, R.style.pm_prompt_dialog);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.pm_dialog_pwd);
        mBtnCancle = (Button) findViewById(R.id.btn_dilog_cancle);
        mBtnSet = (Button) findViewById(R.id.btn_dialog_set);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Dismisses before notifying, so the optional callback runs with the dialog already
        // closed.
        mBtnCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if(mOnButtonCallBack != null){
                    mOnButtonCallBack.onCancle();
                }
            }
        });

        mBtnSet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                judgePayPwd();
            }
        });

    }

    public void reqAuthType() {
        PayMentDataHelper.checkIsInfoPerfect(new AbstractPayNetCallBack<String>() {
            @Override
            public void onSuccess(String tag) {
                // Only "1" counts as complete. Any other value, including null, opens the guidance
                // page and leaves this dialog as it is.
                if (TextUtils.equals("1", tag)) {
                    judgePayPwd();
                } else {
                    String pmUrl = NetworkConfig.getH5Url() + "#/userCenter/userGuidance?flag=1";
                    PayMentUtils.openWebUrl(mContext, pmUrl);
                }
            }

            @Override
            public void onFailed(String tag) {
                PayMentUtils.showToast(mContext, "检查支付密码失败");
            }
        });

    }

    private void judgePayPwd() {
        PayMentDataHelper.requestPayPwd(new AbstractPayNetCallBack<String>() {
            @Override
            public void onSuccess(String tag) {
                // An empty or "1" answer triggers password setup; any other answer only closes the
                // dialog.
                if (TextUtils.isEmpty(tag)||TextUtils.equals("1",tag)) {
                    PayMentUtils.setPayPwd(mContext);
                }

                // The check is needed because reqAuthType can reach this path while the dialog is
                // not showing.
                if (isShowing()) {
                    dismiss();
                }

            }

            @Override
            public void onFailed(String tag) {
                // The dialog stays open after a failure, so the set button can be tried again.
                PayMentUtils.showToast(mContext, "查询支付密码失败");
            }
        });
    }

    public void setOnButtonCallBack(OnButtonCallBack button){
        mOnButtonCallBack = button;
    }

    public interface OnButtonCallBack{
       void onCancle();
    }

}
