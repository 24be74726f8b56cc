/*
 * Lists goods that cannot be settled. Each row shows a picture, a name and the quantity written as
 * "x" followed by the number. Data comes only through setData, which redraws the list, so the list
 * stays empty until setData is first called.
 */
package com.bl.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.cart.R;
import com.bl.cart.entity.Goods;
import com.bl.cart.utils.ViewHolderUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 结算时库存不足或失效的商品
 */
public class NoStorAdapter extends BaseAdapter {
    private Context mContext;
    private List<Goods> datas;

    public NoStorAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<Goods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is null until setData runs, so the count falls back to zero.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Goods getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bc_item_no_stor, parent, false);
        }
        // Every field is rewritten on each bind, so a recycled row never shows the previous item.
        // A goods number of 3 appears as x3.
        Goods goods = getItem(position);
        ((SimpleDraweeView) ViewHolderUtil.getAdapterView(convertView, R.id.no_stor_im)).setImageURI(goods.getGoodsPicUrl());
        ((TextView) ViewHolderUtil.getAdapterView(convertView, R.id.no_stor_name)).setText(goods.getGoodsName());
        ((TextView) ViewHolderUtil.getAdapterView(convertView, R.id.no_stor_num)).setText("x" + goods.getGoodsNumber());
        return convertView;
    }
}
