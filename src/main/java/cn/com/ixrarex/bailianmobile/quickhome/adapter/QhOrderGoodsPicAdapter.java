/*
 * Binds a list of order goods into rows, each showing one product picture loaded through Fresco's
 * SimpleDraweeView. The adapter reads the list it got at construction on every call, so later
 * changes to that list show only after the owner notifies the adapter. The goods name text appears
 * only when the list holds exactly one item.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class QhOrderGoodsPicAdapter extends RecyclerView.Adapter<QhOrderGoodsPicAdapter.PicViewHolder> {

    /**
     * This is the caller's own list, held by reference and not copied; getItemCount and
     * onBindViewHolder both read it directly.
     */
    private List<QhOrderGoodsBean> orderGoodsBeanList;

    public QhOrderGoodsPicAdapter(List<QhOrderGoodsBean> list) {
        orderGoodsBeanList = list;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pt_order_good,parent,false);
        return  new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PicViewHolder holder, int position) {
        QhOrderGoodsBean goodsBean = orderGoodsBeanList.get(position);
        // With a single item the name is shown under the picture; with two or more only pictures
        // appear. The text is set to GONE in that case so a recycled holder does not keep a name
        // from an earlier bind.
        if(getItemCount() == 1)
        {
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText(QhUtil.goodsName(goodsBean.getGoodsName()));
        }
        else
        {
            holder.tv.setVisibility(View.GONE);
        }
        holder.imageView.setBackgroundColor(ContextCompat.getColor(holder.imageView.getContext(), R.color.colorThreeF5));

        // A fresh hierarchy is built on every bind, with a 300 ms fade-in and the same placeholder
        // drawable shown while loading and when loading fails.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(holder.imageView.getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.qh_default_placeholder)
                .setFailureImage(R.drawable.qh_default_placeholder)
                .build();
        holder.imageView.setHierarchy(hierarchy);
        holder.imageView.setImageURI(goodsBean.getPicUrl());
    }

    @Override
    public int getItemCount() {
        return orderGoodsBeanList.size();
    }

    static class  PicViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView imageView;
        TextView tv;

        /**
         * The picture and text views are looked up once here, so each bind reuses them without
         * searching the layout again.
         */
        public PicViewHolder(View itemView) {
            super(itemView);
            imageView =  (SimpleDraweeView)itemView.findViewById(R.id.img);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
