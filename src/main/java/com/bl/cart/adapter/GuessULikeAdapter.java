/*
 * Adapter for recommended goods. Each cell shows the item's picture, its sales name and its price
 * after a ¥ sign, and the cell's add-to-cart button passes the item's sid to an AddCart callback.
 * The list can be replaced through setDatas, which asks the view to redraw.
 */
package com.bl.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.cart.R;
import com.bl.cart.entity.GuessULikeGoods;
import com.bl.cart.utils.ViewHolderUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 猜你喜欢 / 推荐商品的两列网格
 */
public class GuessULikeAdapter extends BaseAdapter {
    private List<GuessULikeGoods> datas;
    private Context mContext;
    private AddCart addCart;

    public GuessULikeAdapter(List<GuessULikeGoods> datas, Context context, AddCart addCart) {
        this.datas = datas;
        this.mContext = context;
        this.addCart = addCart;
    }

    public void setDatas(List<GuessULikeGoods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public GuessULikeGoods getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is recycled, and the ViewHolderUtil lookups below
            // run on either kind.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bc_item_guess_like, parent, false);
        }
        final GuessULikeGoods goods = getItem(position);
        ((SimpleDraweeView) ViewHolderUtil.getAdapterView(convertView, R.id.guess_im)).setImageURI(goods.url);
        ((TextView) ViewHolderUtil.getAdapterView(convertView, R.id.guess_name)).setText(goods.goods_sales_name);
        ((TextView) ViewHolderUtil.getAdapterView(convertView, R.id.guess_price)).setText("¥" + goods.sale_price);
        // A new listener is attached on every bind, so a recycled cell's button always adds the
        // item it shows now, not the item it showed before.
        ViewHolderUtil.getAdapterView(convertView, R.id.guess_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addCart != null) {
                    // Only the goods id is passed; the line number and store id go to the callback
                    // as null.
                    addCart.add(goods.sid, null, null);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives add-to-cart taps. With a null callback, the button does nothing.
     */
    public interface AddCart {
        void add(String goodsId, String goodsLineNbr, String storeId);
    }
}
