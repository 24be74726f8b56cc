/*
 * Binds a list of SuitableShopGoodsBean items to rows that show a name, a price, a quantity and a
 * message view. Taps on each row's minus and plus images go to an IGoodsLessPlusListener, together
 * with that row's bean and position. The adapter keeps the list it was given by reference, so the
 * caller's edits appear after notifyDataSetChanged. Each bean's selectTag controls the message
 * view, and setCheckGoods and setAllNotCheckGoods rewrite that flag across the whole list and then
 * refresh.
 */
package com.talnonor.suitablegoods.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableShopGoodsBean;

import java.util.List;

public class SuitableBottomListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SuitableShopGoodsBean> mShopGoodsBeans;
    /**
     * Optional; while it is null, minus and plus taps do nothing.
     */
    private IGoodsLessPlusListener mLessPlusListener;

    /**
     * Both methods receive the bean and the position the row had when it was last bound.
     */
    public interface IGoodsLessPlusListener {
        void onLessGooods(SuitableShopGoodsBean bean, int position);
        void onPlusGooods(SuitableShopGoodsBean bean, int position);
    }
    public void setLessPlusListener(IGoodsLessPlusListener listener) {
        this.mLessPlusListener = listener;
    }
    public SuitableBottomListAdapter(Context context, List<SuitableShopGoodsBean> goodsBeans) {
        this.mContext = context;
        this.mShopGoodsBeans = goodsBeans;
    }

    @Override
    public int getCount() {
        return mShopGoodsBeans.size();
    }

    @Override
    public SuitableShopGoodsBean getItem(int position) {
        return mShopGoodsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items are added, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are cached in a ViewHolder stored as the row's tag.
        // A recycled row reads that tag back, which relies on initView having set it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.suitable_shopgoods_item, parent, false);
            holder = new ViewHolder();
            initView(convertView, holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SuitableShopGoodsBean shopGoodsBean = getItem(position);
        setViewData(position, shopGoodsBean, holder);
        // Listeners are replaced on every bind, so a recycled row reports its current bean and
        // position, not the ones it was created for.
        holder.mImLess.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mLessPlusListener != null) {
                    mLessPlusListener.onLessGooods(shopGoodsBean, position);
                }
            }
        });
        holder.mImPlus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mLessPlusListener != null) {
                    mLessPlusListener.onPlusGooods(shopGoodsBean, position);
                }
            }
        });
        return convertView;
    }

    private void initView(View convertView, ViewHolder holder) {
        holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
        holder.mImLess = (ImageView) convertView.findViewById(R.id.im_less);
        holder.mTvNumber = (TextView) convertView.findViewById(R.id.tv_number);
        holder.mImPlus = (ImageView) convertView.findViewById(R.id.im_plus);
        holder.mTvPrice = (TextView) convertView.findViewById(R.id.tv_price);
        holder.mTvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
        convertView.setTag(holder);
    }

    private void setViewData(int position, SuitableShopGoodsBean bean, ViewHolder holder) {
        // Every branch below writes a value, so a recycled row never keeps the text or visibility
        // of the item it showed before.
        if (bean.selectTag) {
            holder.mTvMsg.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMsg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.name)) {
            holder.mTvName.setText(bean.name);
        } else {
            holder.mTvName.setText("");
        }
        // The price gets a yuan-sign prefix; an empty or null price shows a zero amount.
        if (!TextUtils.isEmpty(bean.price)) {
            holder.mTvPrice.setText("￥" + bean.price);
        } else {
            holder.mTvPrice.setText("￥0.00");
        }
        if (!TextUtils.isEmpty(bean.numb)) {
            holder.mTvNumber.setText(bean.numb);
        } else {
            holder.mTvNumber.setText("");
        }
    }

    /**
     * Flags every item whose goodsID equals the goodsID at position, clears the rest, then
     * refreshes. TextUtils.equals treats two nulls as equal, so if that goodsID is null, all items
     * with a null goodsID are flagged. An out-of-range position throws from List.get.
     */
    public void setCheckGoods(int position) {
        if (mShopGoodsBeans == null) {
            return;
        }
        SuitableShopGoodsBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        for (SuitableShopGoodsBean item :mShopGoodsBeans) {
            if (TextUtils.equals(item.goodsID, bean.goodsID)) {
                item.selectTag = true;
            } else {
                item.selectTag = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setAllNotCheckGoods() {
        if (mShopGoodsBeans== null) {
            return;
        }
        for (SuitableShopGoodsBean item :mShopGoodsBeans) {
            item.selectTag = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    public static class ViewHolder {
        public TextView mTvName;
        public TextView mTvPrice;
        public ImageView mImLess;
        public ImageView mImPlus;
        public TextView mTvNumber;
        public TextView mTvMsg;
    }

}
