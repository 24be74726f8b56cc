/*
 * Shows the goods listed in the confirm-order out-of-stock dialog, with picture, name, price,
 * quantity and a status label. The status label is chosen from the goods' out-of-stock state.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoods;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 确认订单缺货弹窗的商品：状态为 1 无库存，2 已下架，3 超出限购
 */
public class QhOutStockAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0 rows.
     */
    private List<QhGoods> list;

    public QhOutStockAdapter(List<QhGoods> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public QhGoods getItem(int position) {
        // Not null-checked. The list only calls it for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and every field is overwritten below, so nothing from the
        // previous goods remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qh_out_of_stock, parent, false);
        }
        QhGoods goods = getItem(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_pic)).setImageURI(goods.getGoodsPicUrl());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(goods.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥ " + goods.getSalePrice());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText("X " + goods.getGoodsNumber());
        TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
        // "2" shows off-shelf and "3" shows over the purchase limit. Any other value, including
        // "1" or null, shows no stock. The constant comes first, so a null state cannot throw.
        if ("2".equals(goods.getGoodsOutOfStockState())) {
            tvStatus.setText(R.string.qh_off_shelf);
        } else if ("3".equals(goods.getGoodsOutOfStockState())) {
            tvStatus.setText(R.string.qh_exceed_limit);
        } else {
            tvStatus.setText(R.string.qh_no_stock);
        }
        return convertView;
    }
}
