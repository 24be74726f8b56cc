/*
 * Shows the message passed under the "error" argument in a fixed 270 by 160 dp dialog, closed by
 * its one button. getArguments() must not be null, since the string is read from it without a
 * check.
 */
package com.bl.cart.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.R;
import com.bl.sdk.utils.UnitUtils;

public class GlobalErrorDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String error = getArguments().getString("error");

        Dialog dialog = new Dialog(getActivity(), R.style.TranslucentNoTitle);
        final View root = LayoutInflater.from(getActivity()).inflate(com.bl.cart.R.layout.bc_dialog_global_error, null);
        dialog.setContentView(root, new LinearLayout.LayoutParams
                (UnitUtils.dip2px(270), UnitUtils.dip2px(160)));

        final TextView showError = (TextView) root.findViewById(com.bl.cart.R.id.show_delete_num);
        showError.setText(error);
        final Button sure = (Button) root.findViewById(com.bl.cart.R.id.global_dismiss);
        sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        return dialog;
    }


}
