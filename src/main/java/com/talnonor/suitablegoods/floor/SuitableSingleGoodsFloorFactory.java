/*
 * Supplies the recycler list with holders for single-good rows: it names the layout to inflate,
 * reuses that layout id as the view type, and wraps each inflated view in a
 * SuitableSingleGoodsFloorHolder.
 */
package com.talnonor.suitablegoods.floor;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;

import com.talnonor.suitablegoods.R;

public class SuitableSingleGoodsFloorFactory extends BaseFloorHolderFactory {

    @Override
    public int getLayoutId() {
        return R.layout.suitable_single_good_item;
    }

    @Override
    public int getViewType() {
        // Using the layout id as the view type keeps it distinct from other factories whose
        // layouts differ.
        return getLayoutId();
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new SuitableSingleGoodsFloorHolder(view);
    }
}
