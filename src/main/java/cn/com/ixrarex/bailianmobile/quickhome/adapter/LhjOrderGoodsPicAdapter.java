/*
 * Shows an order's goods as picture tiles, loaded through Fresco with a placeholder. When the
 * order has exactly one item, its tile also shows the formatted goods name. Tapping any tile packs
 * the item's code, name, price and image URL into a JSON object and passes it to
 * QhHandleMainCompnentHelper to open the goods detail view.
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
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LhjOrderGoodsPicAdapter extends RecyclerView.Adapter<LhjOrderGoodsPicAdapter.PicViewHolder> {

    /**
     * Indexed and sized directly, so it must be non-null.
     */
    private List<QhOrderGoodsBean> orderGoodsBeanList;

    public LhjOrderGoodsPicAdapter(List<QhOrderGoodsBean> orderGoodsBeanList) {
        this.orderGoodsBeanList = orderGoodsBeanList;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pt_order_good, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        final QhOrderGoodsBean bean = orderGoodsBeanList.get(position);

        // The name appears only for a single-item order. With two items, both name views are GONE
        // and only pictures show.
        if (getItemCount() == 1) {
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText(QhUtil.goodsName(bean.getGoodsName()));
        } else {
            holder.tv.setVisibility(View.GONE);
        }
        // A solid background sits behind the image so the tile area is visible while the picture
        // loads.
        holder.imageView.setBackgroundColor(ContextCompat.getColor(holder.imageView.getContext(), R.color.colorThreeF5));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The detail view receives the goods code under the goodsSid key. If building
                    // the JSON throws, the error is printed and no navigation happens.
                    JSONObject param = new JSONObject();
                    param.put("goodsSid", bean.getGoodsCode());
                    param.put("goodsName", bean.getGoodsName());
                    param.put("salePrice", bean.getSalePrice());
                    param.put("imgUrlString", bean.getPicUrl());
                    QhHandleMainCompnentHelper.gotoBLActivity(v.getContext(), "GoodsDetailComponent", "showGoodsDetail", param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // A new hierarchy is built on every bind. It fades in over 300 ms and uses the same
        // placeholder for both loading and failure, so a broken URL looks like an unloaded one.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(holder.imageView.getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.qh_default_placeholder)
                .setFailureImage(R.drawable.qh_default_placeholder)
                .build();
        holder.imageView.setHierarchy(hierarchy);
        holder.imageView.setImageURI(bean.getPicUrl());
    }

    @Override
    public int getItemCount() {
        return orderGoodsBeanList.size();
    }

    /**
     * Declared static, so it holds no reference to the adapter, only the two child views found
     * once per inflated tile.
     */
    static class PicViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        TextView tv;

        public PicViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.img);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

}
