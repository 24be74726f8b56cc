/*
 * Shows a 270 dp wide dialog listing cart groups passed as JSON under the "list" argument, lets
 * the user pick one, and reports the choice through OnChoosePayListener. Once the list has laid
 * out, its height is set to at most three rows. On confirm the dialog closes and then sends either
 * a no-selection message id, the group's out-of-limit message, or a price-check request built from
 * the chosen group.
 */
package com.bl.cart.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bl.cart.adapter.ChooseAdapter;
import com.bl.cart.entity.BLGoodsListToPay;
import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.R;
import com.bl.sdk.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayDialog extends DialogFragment {
    private OnChoosePayListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<BLGoodsListToPay> list = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            String jsonlist = bundle.getString("list");
             // Gson turns the "list" argument into BLGoodsListToPay entries; without arguments
             // list stays null.
             list = new Gson().fromJson(jsonlist,
                    new TypeToken<List<BLGoodsListToPay>>() {}.getType());
        }
        Dialog dialog = new Dialog(getActivity(), R.style.TranslucentNoTitle);
        final View root = LayoutInflater.from(getActivity()).inflate(com.bl.cart.R.layout.bc_dialog_choose_topay, null);
        dialog.setContentView(root, new LinearLayout.LayoutParams
                (UnitUtils.dip2px(270), ViewGroup.LayoutParams.WRAP_CONTENT));
        final ListView listview = (ListView) root.findViewById(com.bl.cart.R.id.list_cart_in_dialog);
        final ChooseAdapter adapter = new ChooseAdapter(getActivity());
        adapter.addAll(list);
        listview.setAdapter(adapter);
        final ArrayList<BLGoodsListToPay> finalList = list;
        // Posted so it runs after layout, when the first row's height is known; with no rows laid
        // out nothing changes.
        listview.post(new Runnable() {
            @Override
            public void run() {

                View firstChild = listview.getChildAt(0);
                if (firstChild == null) return;
                int childheight = firstChild.getHeight();
                ViewGroup.LayoutParams params = listview.getLayoutParams();
                int size = finalList.size() > 3 ? 3 : finalList.size();
                // Shows at most three rows plus one dp per entry in the whole list; for example,
                // five entries with 60 px rows give 180 px plus dip2px(5).
                params.height = childheight * size + UnitUtils.dip2px(finalList.size());
                listview.setLayoutParams(params);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView's own checked position is what the confirm button reads later; the
                // adapter call only updates how the chosen row is drawn.
                listview.setItemChecked(position, true);
                adapter.setCheckedPostion(position);
                adapter.notifyDataSetChanged();
            }
        });
        final Button cancel = (Button) root.findViewById(com.bl.cart.R.id.cancel_to_cart);
        final Button paysure = (Button) root.findViewById(com.bl.cart.R.id.pay_sure);
        cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        final ArrayList<BLGoodsListToPay> finalList1 = list;
        paysure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dismisses before checking the listener, so the dialog closes even when no
                // listener is set.
                dismiss();
                if (listener == null) return;
                // -1 (ListView.INVALID_POSITION) means no row is checked.
                int pos = listview.getCheckedItemPosition();
                if (pos != -1) {
                    if (!TextUtils.isEmpty(finalList1.get(pos).isOutofLimit())) {
                        listener.onGlobalError(finalList1.get(pos).isOutofLimit());
                    } else {
                        // Only fields marked @Expose are written, and the resulting JSON text
                        // becomes a string value under "ordercollection" before the outer object
                        // is serialized again.
                        String orderCollection = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create()
                                .toJson(finalList1.get(pos));
                        JsonObject requestJson = new JsonObject();
                        requestJson.addProperty("ordercollection", orderCollection);
                        listener.onCheckPrice(new Gson().toJson(requestJson), finalList1.get(pos));
                    }
                } else {
                    listener.onNoSelect(com.bl.cart.R.string.select_none);
                }

            }
        });
        return dialog;
    }

    public void setListener(OnChoosePayListener listener) {
        this.listener = listener;
    }

    public interface OnChoosePayListener {
        void onNoSelect(int noselect);

        void onGlobalError(String error);

        void onCheckPrice(String requestParam, BLGoodsListToPay data);
    }
}
