/*
 * A dialog showing rule text from the optional "rule" argument in a 270 dp wide window, with one
 * button that dismisses it.
 */
package com.bl.cart.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.sdk.R;
import com.bl.sdk.utils.UnitUtils;

public class QhRuleDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String rule = null;
        if (getArguments() != null) {
            rule = getArguments().getString("rule");
        }
        Dialog d = new Dialog(getActivity(), R.style.TranslucentNoTitle);
        View view = LayoutInflater.from(getActivity()).inflate(com.bl.cart.R.layout.bc_dialog_qh_rule, null);
        d.setContentView(view, new LinearLayout.LayoutParams(UnitUtils.dip2px(270), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView content = (TextView) d.findViewById(com.bl.cart.R.id.qh_rule_content);
        // Null or empty text, including when there are no arguments at all, leaves qh_rule_content
        // showing whatever the layout already holds.
        if (!TextUtils.isEmpty(rule)) {
            content.setText(rule);
        }
        d.findViewById(com.bl.cart.R.id.qh_rule_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return d;
    }
}
