/*
 * Shows the store name from the item's YkStoreEntity and makes the whole row tappable; a tap calls
 * navigateHome on the detail listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

public class StoreVH extends BaseViewHolder {
    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_store;

    TextView tvStoreName;
    TextView tvGotoShopping;
    ImageView ivNext;

    public StoreVH(View itemView) {
        super(itemView);
        tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
        tvGotoShopping = (TextView) itemView.findViewById(R.id.tv_goto_shopping);
        ivNext = (ImageView) itemView.findViewById(R.id.iv_next);
    }

    @Override
    public void onBindViewHolder(Context context, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        YkStoreEntity ykStoreEntity = itemData.getQhStoreInfoBean();
        tvStoreName.setText(ykStoreEntity.getStoreName());

        // Each bind sets a new click listener, replacing the old one, so the tap uses the listener
        // passed to the latest bind.
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener, a tap does nothing.
                if (onGoodsDetailListener != null) {
                    onGoodsDetailListener.navigateHome();
                }
            }
        });
    }
}
