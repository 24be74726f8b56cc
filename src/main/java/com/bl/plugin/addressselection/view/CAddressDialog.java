/*
 * A plain Dialog that shows AddressView at the bottom of the screen. It can be cancelled by
 * touching outside, and both confirm and cancel simply dismiss it without using the selection.
 */
package com.bl.plugin.addressselection.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;

import com.bl.cc.addressselection.R;
import com.bl.plugin.addressselection.bean.CAddressEntity;

public class CAddressDialog extends Dialog {


    private AddressView addressView;
    public CAddressDialog(@NonNull Context context) {
        super(context, R.style.CAddressDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_address_dialog);
        // The attributes object is fetched first and then changed field by field.
        LayoutParams lp = getWindow().getAttributes();

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        initView();
    }

    private void initView(){
        addressView = (AddressView) findViewById(R.id.c_address_select);
        // The selected entities passed to either callback are ignored.
        addressView.setOnAddressViewListener(new AddressView.OnAddressViewListener() {
            @Override
            public void onConfirm(CAddressEntity province, CAddressEntity city, CAddressEntity area) {
                dismiss();
            }

            @Override
            public void onCancel(CAddressEntity province, CAddressEntity city, CAddressEntity area) {
                dismiss();
            }
        });

    }
}
