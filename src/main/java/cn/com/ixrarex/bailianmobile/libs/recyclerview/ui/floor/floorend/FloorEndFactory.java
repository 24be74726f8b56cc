/*
 * Supplies the ending row of the floor list by pairing a FloorEndHolder with the floor_ending_icon
 * layout.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorend;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class FloorEndFactory extends BaseFloorHolderFactory {

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View itemView = getItemView(parent);
        return new FloorEndHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_ending_icon;
    }

    /**
     * Unlike the factories that reuse their layout id, this one returns the
     * FloorViewType.FLOOR_VIEW_TYPE_ENDING constant, which keeps the view type apart from the
     * layout.
     */
    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_ENDING;
    }
}
