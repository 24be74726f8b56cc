/*
 * Supplies the recycler list with holders for title rows, inflating suitable_title_item, reusing
 * its layout id as the view type and wrapping each view in a SuitableTitleFloorHolder.
 */
package com.talnonor.suitablegoods.floor;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;

import com.talnonor.suitablegoods.R;

public class SuitableTitleFloorFactory extends BaseFloorHolderFactory {


    @Override
    public int getLayoutId() {

        return R.layout.suitable_title_item;
    }

    @Override
    public int getViewType() {

        // Using the layout id as the view type keeps it distinct from the goods factories' types.
        return getLayoutId();
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new SuitableTitleFloorHolder(view);
    }

}
