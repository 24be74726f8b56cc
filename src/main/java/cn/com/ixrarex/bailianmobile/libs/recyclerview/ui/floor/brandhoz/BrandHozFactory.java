/*
 * Builds brand floor holders: it reports view type FLOOR_VIEW_TYPE_SIX and the floor_hoz_brand
 * layout, and createFloorHolder wraps the inflated view in a BrandHozHolder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class BrandHozFactory extends BaseFloorHolderFactory{
    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_SIX;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_hoz_brand;
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        // The view from getItemView must contain rv_brand, because the holder's constructor looks
        // it up and configures it at once.
        View view = getItemView(parent);
        return new BrandHozHolder(view);
    }
}
