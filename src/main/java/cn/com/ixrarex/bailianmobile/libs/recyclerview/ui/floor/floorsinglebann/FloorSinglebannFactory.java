/*
 * Creates FloorSinglebannHolder instances for the single-banner floor. It inflates the
 * floor_single_icon layout through the base factory's getItemView and wraps the view in the
 * holder. It reports FLOOR_VIEW_TYPE_NINE as its view type.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorsinglebann;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class FloorSinglebannFactory extends BaseFloorHolderFactory {
    @Override
    @NonNull
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new FloorSinglebannHolder(view);//    floor_single_icon.xml, FloorSinglebannHolder[ Floor<FloorSingleEntity>]
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_single_icon;
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_NINE;
    }
}
