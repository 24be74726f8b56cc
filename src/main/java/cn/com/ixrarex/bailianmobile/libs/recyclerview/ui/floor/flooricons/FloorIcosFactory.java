/*
 * Creates FloorIconsHolder rows from the floor_icons layout for icon floors.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

/**
 * 楼层-ICOns
 */
public class FloorIcosFactory extends BaseFloorHolderFactory {
    /**
     * Each call returns a new holder around the view from getItemView.
     */
    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View itemView = getItemView(parent);
        return new FloorIconsHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_icons;
    }

    /**
     * The view type is the FLOOR_VIEW_TYPE_ONE constant rather than the layout id, so the layout
     * and the view type can change independently.
     */
    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_ONE;
    }
}
