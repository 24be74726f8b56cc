/*
 * Builds the holder for the three-image floor. createFloorHolder wraps the view from the inherited
 * getItemView in a ThreeActHolder. getLayoutId and getViewType supply the floor_three_act layout
 * and the FLOOR_VIEW_TYPE_THREE constant that pair this factory with that floor.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.threeact;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class ThreeActFactory extends BaseFloorHolderFactory {
    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new ThreeActHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_three_act;
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_THREE;
    }
}
