/*
 * Creates FloorTitlesHolder instances over the floor_title_one layout, inflated through the base
 * factory's getItemView. It reports FLOOR_VIEW_TYPE_TITLE_ONE as its view type, and its holder
 * binds Floor<AdvListBean> data.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floortitle;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class FloorTitleFactory extends BaseFloorHolderFactory {
    @Override
    @NonNull
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new FloorTitlesHolder(view);
        //floor_title_one.xml，FloorTitlesHolder [Floor<AdvListBean>]
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_title_one;
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_TITLE_ONE;
    }
}
