/*
 * Builds hot-product rows for the details list: createFloorHolder wraps the view from getItemView
 * in a HotProductHolder, and the item_act_goods layout id serves as both layout and view type.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.hotproduct;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class HotProductFactory extends BaseFloorHolderFactory {
    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View itemView = getItemView(parent);
        return new HotProductHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_act_goods;
    }

    /**
     * Reusing the layout id as the view type ties this one view type to this layout.
     */
    @Override
    public int getViewType() {
        return R.layout.item_act_goods;
    }
}
