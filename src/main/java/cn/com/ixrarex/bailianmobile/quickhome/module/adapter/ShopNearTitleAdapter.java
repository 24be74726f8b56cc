/*
 * Shows a static title row for the nearby-store section. The row exists only after
 * setHasNearbyStores(true), and calculateHeight adds 55 dp only under the same flag, so the count
 * and the height estimate stay consistent. The inflated layout is fixed, so binding does nothing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class ShopNearTitleAdapter extends DelegateAdapter.Adapter<ShopNearTitleAdapter.ShopNearTitleVH> implements CalculateAdapterHeight {
    private Context context;

    /**
     * Starts false, so the title is absent until a caller sets the flag.
     */
    private boolean hasNearbyStores = false;

    public ShopNearTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //设置layout helper的方式....
        return new SingleLayoutHelper();
    }

    /**
     * 1、创建ViewHolder
     */
    @Override
    public ShopNearTitleVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopNearTitleVH shopNearTitleVH = new ShopNearTitleVH(LayoutInflater.from(context).inflate(R.layout.item_qh_home_nearby_store_title, parent, false));
        return shopNearTitleVH;
    }

    /**
     * 2、数据的绑定，标题为静态内容，无需绑定
     */
    @Override
    public void onBindViewHolder(ShopNearTitleVH holder, int position) {
    }

    @Override
    public int getItemCount() {
        if (hasNearbyStores) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void calculateHeight(int[] heights) {
        if (!hasNearbyStores) {
            return;
        }

        // At density 3, this adds 165 px to the running total.
        heights[0] += QhDisplays.dp2px(context, 55);
    }

    /**
     * The setter does not call any notify method, so the item count shown changes only when the
     * adapter is refreshed elsewhere.
     */
    public void setHasNearbyStores(boolean hasNearbyStores) {
        this.hasNearbyStores = hasNearbyStores;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.SHOP_NEAR_TITLE;
    }


    /**
     * Keeps no view references, because the title has nothing to bind.
     */
    static class ShopNearTitleVH extends RecyclerView.ViewHolder {
        public ShopNearTitleVH(View itemView) {
            super(itemView);
        }
    }
}
