/*
 * Single-choice list adapter that labels each BLGoodsListToPay row with the text its getName
 * returns. It selects only the row whose position equals the index given through
 * setCheckedPostion, and it rechecks this on every bind.
 */
package com.bl.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bl.cart.entity.BLGoodsListToPay;

/**
 * 分开结算时可选的结算分组（单选）
 */
public class ChooseAdapter extends ArrayAdapter<BLGoodsListToPay> {
    /**
     * Starts at -1, which matches no position, so no row is selected until an index is set.
     */
    private int checkedPostion = -1;

    public ChooseAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_single_choice);
    }

    public void setCheckedPostion(int checkedPostion) {
        this.checkedPostion = checkedPostion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        view.setSelected(position == checkedPostion);
        return view;
    }
}
