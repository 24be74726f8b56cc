/*
 * Binds one page of gift Goods into grid cells that show image, struck-through price, name and a
 * sold-out label, plus a select toggle. Toggles go through a SelectCountManager shared by all
 * pages, so the limit applies across the whole dialog. Each toggle reports back through
 * OnItemSelected.onSelected and redraws the page. Tapping a cell outside the toggle opens the
 * goods detail component and then calls jump.
 */
package com.bl.cart.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.bl.cart.R;
import com.bl.cart.entity.Goods;
import com.bl.cart.utils.CommonDefines;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public class ChooseGiftGridAdapter extends BaseAdapter {
    private OnItemSelected onItemSelected;

    /**
     * onSelected receives the state the user asked for, even when the limit blocked the check;
     * jump follows a detail screen launch.
     */
    public interface  OnItemSelected{
        void onSelected(String goodsId,boolean checked);
        void jump();
    }

    private class ViewHolder{
        SimpleDraweeView im;
        ImageView select;
        TextView price;
        TextView name;
        TextView hasSelectOver;
    }

    private List<Goods> datas;
    private WeakReference<Context> mContext;
    private SelectCountManager manager;
    public ChooseGiftGridAdapter(List<Goods> datas, Context context, SelectCountManager manager) {
        this.datas = datas;
        this.mContext = new WeakReference<Context>(context);
        this.manager = manager;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Standard holder pattern: views are looked up once per inflated cell and cached in its
        // tag.
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext.get()).inflate(R.layout.bc_item_gift_layout,null);
            holder.select = (ImageView) view.findViewById(R.id.gift_selected);
            holder.im = (SimpleDraweeView)view.findViewById(R.id.item_gift_im);
            holder.price = (TextView)view.findViewById(R.id.item_gift_price);
            holder.name= (TextView) view.findViewById(R.id.item_gift_name);
            holder.hasSelectOver= (TextView) view.findViewById(R.id.has_select_over);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        handleDate(position, holder);
        // A new listener is set on every bind, so the position it captures always matches the gift
        // now shown in the reused view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods goods = datas.get(position);
                JSONObject params = CommonDefines.genGoodDetailViewParams(goods.getGoodsId(),goods.getGoodsPicUrl(),goods.getSalePrice(),goods.getGoodsName());
                // Opens the detail screen through the CC component call "GoodsDetailComponent" /
                // "showGoodsDetail" with id, picture, price and name, asynchronously and with no
                // result callback.
                CC.obtainBuilder("GoodsDetailComponent")
                        .setContext(mContext.get())
                        .setActionName("showGoodsDetail")
                        .setParams(params)
                        .build().callAsync(null);
                if(onItemSelected != null){
                    onItemSelected.jump();
                }
            }
        });
        return view;
    }
    /**
     * Fills a cell and enforces stock: a gift whose stor or goodsNumber is not a positive integer
     * (missing or unparsable counts as 0) is shown sold out, cannot be toggled, and is unchecked.
     */
    private void handleDate(int position, final ViewHolder holder) {
        final Goods goods = datas.get(position);
        String url  = goods.getGoodsPicUrl();
        if(TextUtils.isEmpty(url)){
            holder.im.setImageResource(R.drawable.icon_goods_default);
        }else{
            holder.im.setImageURI(url);
        }
        String name = goods.getGoodsName();
        if(TextUtils.isEmpty(name)){
            holder.name.setText("");
        }else{
            holder.name.setText(name);
        }
        String price = goods.getSalePrice();
        if(TextUtils.isEmpty(price)){
            holder.price.setText("");
        }else{
            holder.price.setText("¥"+price);
            holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        int storNumber = 0;
        String sNum = goods.getStor();
        if(!TextUtils.isEmpty(sNum)){
            try{
                storNumber = Integer.parseInt(sNum);
            }catch (Exception e){}
        }
        String stors = goods.getGoodsNumber();
        int stor = 0;
        try{
            stor = Integer.parseInt(stors);
        }catch (Exception e){}
        if(storNumber <= 0 || stor <= 0){
            holder.hasSelectOver.setVisibility(View.VISIBLE);
            holder.select.setEnabled(false);
            // Gives back the count slot of a gift that was checked but is now out of stock; for
            // example, stor "0", goodsNumber "2" and checked leads to one cutCount and the check
            // is cleared.
            if(goods.getChecked() && stor > 0){
                manager.cutCount();
            }
            goods.setChecked(false);
        }else{
            holder.hasSelectOver.setVisibility(View.INVISIBLE);
            holder.select.setEnabled(true);
        }
        boolean b = goods.getChecked();

        holder.select.setSelected(b);
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state is the current check; unchecking always succeeds and
                // frees a slot, while checking needs manager.canSelected and otherwise shows a
                // limit tip.
                boolean check = v.isSelected();
                if(check){
                    manager.cutCount();
                    v.setSelected(!check);
                    goods.setChecked(!check);
                }else {
                    if(manager.canSelected()){
                        v.setSelected(!check);
                        goods.setChecked(!check);
                        manager.addCount();
                    }else{
                        Tips.show(mContext.get(),"超出可选数量");
                    }
                }

                if(onItemSelected != null){
                    onItemSelected.onSelected(goods.getGoodsId(),!check);
                }
                // Redraws the page so sold-out and selected states reflect the new count.
                notifyDataSetChanged();
            }
        });
    }

    public OnItemSelected getOnItemSelected() {
        return onItemSelected;
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }
}
