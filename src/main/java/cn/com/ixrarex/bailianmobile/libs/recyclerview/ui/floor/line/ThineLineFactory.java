/*
 * Creates ThineLineHolder instances over the floor_thine_line layout and builds ready-made divider
 * floors. Its view type is the layout id itself, which createThinLineFloor also uses to tag its
 * floor.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.line;

import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class ThineLineFactory extends BaseFloorHolderFactory {
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new ThineLineHolder(view);//floor_thine_line.xml, ThineLineHolder
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_thine_line;
    }

    @Override
    public int getViewType() {
        return getLayoutId();
    }

    /**
     * The new entity keeps both fields at -1, so the holder draws a 1dp line in color_eeeeee.
     */
    public static Floor createThinLineFloor() {
        ThineLineEntity entity = new ThineLineEntity();
        return Floor.buildFloor(R.layout.floor_thine_line, entity);
    }
}
