/*
 * Supplies the recycler list with holders for twin-good rows: it inflates suitable_twin_good_item,
 * reuses that layout id as the view type and wraps each view in a SuitableTwinGoodsFloorHolder.
 */
package com.talnonor.suitablegoods.floor;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;

import com.talnonor.suitablegoods.R;

public class SuitableTwinGoodsFloorFactory extends BaseFloorHolderFactory {

    @Override
    public int getLayoutId() {
        return R.layout.suitable_twin_good_item;
    }

    @Override
    public int getViewType() {
        // Using the layout id as the view type keeps it distinct from the single-good and title
        // factories.
        return getLayoutId();
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new SuitableTwinGoodsFloorHolder(view);
    }
}
