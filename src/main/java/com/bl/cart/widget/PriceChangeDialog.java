/*
 * A confirmation dialog saying the price changed, built on the delete-confirmation layout with its
 * message and both button labels replaced. Continuing dismisses the dialog and calls onSure, and
 * going back to the cart dismisses it and calls onCancel. Either callback is skipped when no
 * OnChangeListener was set.
 */
package com.bl.cart.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.R;
import com.bl.sdk.utils.UnitUtils;

public class PriceChangeDialog extends DialogFragment {

    private OnChangeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = new Dialog(getActivity(), R.style.TranslucentNoTitle);

        // Ids such as show_delete_num and delete_sure come from the reused layout; only their text
        // is changed here.
        View v = LayoutInflater.from(getActivity()).inflate(com.bl.cart.R.layout.bc_dialog_ready_to_delete, null);
        d.setContentView(v, new LinearLayout.LayoutParams(UnitUtils.dip2px(270), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView deleteNum = (TextView) v.findViewById(com.bl.cart.R.id.show_delete_num);
        Button deleteSure = (Button) v.findViewById(com.bl.cart.R.id.delete_sure);
        Button deleteCancel = (Button) v.findViewById(com.bl.cart.R.id.delete_cancel);

        deleteNum.setText(com.bl.cart.R.string.price_change_message);
        deleteSure.setText(com.bl.cart.R.string.go_on_to_pay);

        deleteCancel.setText(com.bl.cart.R.string.back_cart);
        deleteCancel.setPadding(UnitUtils.dip2px(5),0,UnitUtils.dip2px(5),0);

        // dismiss() runs before the callback, so the listener is reached after the dialog has
        // begun closing.
        deleteSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onSure();
                }
            }
        });
        deleteCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onCancel();
                }
            }
        });

        return d;
    }


    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void onCancel();
        void onSure();
    }
}
