/*
 * Shows brands as selectable labels for a filter. The selected state lives on each
 * QhGoodsInfoBean, not in the adapter, so callers read choices back through getmList() and clear
 * them with onReset(). Tapping a label changes that bean's state, redraws every row and then
 * informs the optional listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选-品牌列表适配器，点击切换品牌选中状态
 */
public class QhBrandAdapter extends RecyclerView.Adapter<QhBrandAdapter.BrandViewHolder> {

    private Context context;
    /**
     * Never null. setmList swaps a null argument for an empty list.
     */
    private List<QhGoodsInfoBean> mList = new ArrayList<>();
    private QhBrandAdapterSelectedBrandListener listener;

    public QhBrandAdapter(Context context) {
        this.context = context;
    }

    public void setListener(QhBrandAdapterSelectedBrandListener listener) {
        this.listener = listener;
    }

    public List<QhGoodsInfoBean> getmList() {
        return mList;
    }

    public void setmList(List<QhGoodsInfoBean> mList) {
        // Replaces the list reference without notifying the adapter. The caller must refresh it
        // afterwards.
        this.mList = mList == null ? new ArrayList<QhGoodsInfoBean>() : mList;
    }

    /** 清空选中 */
    public void onReset() {
        // Clears the flag on the beans themselves, so anyone holding the same list sees the reset
        // too.
        for (QhGoodsInfoBean bean : mList) {
            bean.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qh_item_brand, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        final QhGoodsInfoBean bean = mList.get(position);
        // Shows the Chinese brand name, or the English name when the Chinese one is null or empty.
        holder.tvBrand.setText(TextUtils.isEmpty(bean.getBrandCnName()) ? bean.getBrandEnName() : bean.getBrandCnName());
        holder.tvBrand.setSelected(bean.isSelected());
        // Selected labels are drawn in #19B5BE and others in #666666, alongside the view's
        // selected state.
        holder.tvBrand.setTextColor(bean.isSelected() ? Color.parseColor("#19B5BE") : Color.parseColor("#666666"));
        holder.tvBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the bean from this bind, so the tap always acts on the brand shown in
                // this row.
                bean.modifySelected();
                // Redraws the whole list before the listener runs, so the listener sees the
                // updated state.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelected();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        TextView tvBrand;

        BrandViewHolder(View itemView) {
            super(itemView);
            tvBrand = itemView.findViewById(R.id.tv_brand_name);
        }
    }

    /** 品牌选中回调 */
    public interface QhBrandAdapterSelectedBrandListener {
        void onSelected();
    }
}
