/*
 * Holder for the ending row; bind ignores its data, so the row shows only what its layout
 * provides.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorend;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

public class FloorEndHolder extends BaseFloorHolder<Object> {
    public FloorEndHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {

    }
}
