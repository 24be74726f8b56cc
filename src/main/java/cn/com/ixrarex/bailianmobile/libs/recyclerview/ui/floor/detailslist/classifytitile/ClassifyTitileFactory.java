/*
 * Creates the holder for the category-title row: the details_classify layout id serves as both
 * view type and inflated layout, and createFloorHolder wraps the view from getItemView in a
 * ClassifyTitileHolder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.classifytitile;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class ClassifyTitileFactory extends BaseFloorHolderFactory {

    /**
     * Returning the layout id as the view type pairs this view type with exactly one layout.
     */
    @Override
    public int getViewType() {
        return R.layout.details_classify;
    }

    @Override
    public int getLayoutId() {
        return R.layout.details_classify;
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View itemView = getItemView(parent);
        return new ClassifyTitileHolder(itemView);
    }


}
