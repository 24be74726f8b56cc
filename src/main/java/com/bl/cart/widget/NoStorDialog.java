/*
 * A dialog that lists goods read from its arguments and lets the user either cancel or go on by
 * removing them. onCreateDialog parses the "data" JSON string into a List<Goods> with Gson and
 * gives it to a NoStorAdapter. It picks one of two button layouts from the "single" flag. Each
 * button dismisses the dialog before calling OnNoStorListener's onCancel or onRemove. The listener
 * lives only in a field set by setListener, not in the arguments.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bl.cart.adapter.NoStorAdapter;
import com.bl.cart.entity.Goods;
import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.R;
import com.bl.sdk.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NoStorDialog extends DialogFragment {

    private OnNoStorListener noStorListener;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = new Dialog(getActivity(), R.style.TranslucentNoTitle);

        View v = LayoutInflater.from(getActivity()).inflate(com.bl.cart.R.layout.bc_dialog_no_stor_goods,null);
        d.setContentView(v,new LinearLayout.LayoutParams(UnitUtils.dip2px(270), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Arguments are read without a null check, so they must be set before showing. A missing
        // "single" reads as false and selects the multi-goods layout; a missing "data" makes Gson
        // return null for the list.
        Bundle bundle = getArguments();
        boolean single = bundle.getBoolean("single");
        String data = bundle.getString("data");
        List<Goods> goods = new Gson().fromJson(data, new TypeToken<List<Goods>>(){}.getType());

        RelativeLayout lankuangStorLayout = (RelativeLayout) v.findViewById(com.bl.cart.R.id.no_lankuang_stor_layout);
        ListView noStorLIst = (ListView) v.findViewById(com.bl.cart.R.id.no_stor_list);

        // Both cancel_to_cart and no_stor_dismiss use this listener, so either one ends in
        // onCancel.
        NoDoubleClickListener clickListener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
                if(noStorListener!=null){
                    noStorListener.onCancel();
                }
            }
        };

        Button cancelToCart = (Button) v.findViewById(com.bl.cart.R.id.cancel_to_cart);
        Button noStorSure = (Button) v.findViewById(com.bl.cart.R.id.no_stor_dismiss);

        cancelToCart.setOnClickListener(clickListener);
        noStorSure.setOnClickListener(clickListener);


        Button paySure = (Button) v.findViewById(com.bl.cart.R.id.pay_sure);

        paySure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
                if(noStorListener!=null){
                    noStorListener.onRemove();
                }
            }
        });


        // Exactly one choice is visible: no_stor_dismiss for a single item,
        // no_lankuang_stor_layout otherwise.
        if(!single){
            noStorSure.setVisibility(View.GONE);
            lankuangStorLayout.setVisibility(View.VISIBLE);
        }else {
            noStorSure.setVisibility(View.VISIBLE);
            lankuangStorLayout.setVisibility(View.GONE);
        }
        NoStorAdapter adapter = new NoStorAdapter(getActivity());
        noStorLIst.setAdapter(adapter);

        adapter.setData(goods);
        return d;
    }
    public void setListener(OnNoStorListener listener) {
        this.noStorListener = listener;
    }

    public interface OnNoStorListener{
        void onCancel();
        void onRemove();
    }
}
