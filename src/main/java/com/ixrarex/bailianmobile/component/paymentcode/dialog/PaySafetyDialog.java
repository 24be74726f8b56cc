/*
 * Shows a notice with an acknowledge button. If the checkbox is ticked when the button is pressed,
 * "isShow" = false is saved in the private "spDialog" preferences.
 */
package com.ixrarex.bailianmobile.component.paymentcode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.bailianmobile.component.paymentcode.R;

public class PaySafetyDialog extends Dialog {

    private Button mBtnKnow;
    private CheckBox mCbChoose;
    private final Context mContext;

    public PaySafetyDialog(final Context context) {
        super(context, R.style.pm_prompt_dialog);
        mContext = context;
        init();
    }

    private void init(){
        setContentView(R.layout.pm_dialog_prompt);
        mBtnKnow = (Button) findViewById(R.id.btn_know);
        mCbChoose = (CheckBox) findViewById(R.id.cb_choose);
        // Outside taps do not close the dialog, but the back key still can because setCancelable
        // keeps its default, and that path saves nothing.
        setCanceledOnTouchOutside(false);
        mBtnKnow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            if(mCbChoose.isChecked()){
                // commit writes synchronously before the dialog is dismissed.
                mContext.getSharedPreferences("spDialog",Context.MODE_PRIVATE).edit().putBoolean("isShow",false).commit();
            }
                dismiss();
            }
        });
    }

}
