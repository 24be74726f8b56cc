/*
 * Creates FloorTitlesTwoHolder instances over the floor_title_two layout, inflated through the
 * base factory's getItemView. It reports FLOOR_VIEW_TYPE_TITLE_TWO as its view type. Its holder
 * shows text only, with no icon.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.foortitletwo;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class FloorTitleTwoFactory extends BaseFloorHolderFactory {
    @Override
    @NonNull
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new FloorTitlesTwoHolder(view);
        // floor_title_two.xml，FloorTitlesTwoHolder [Floor<AdvListBean>]
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_title_two;
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_TITLE_TWO;
    }
}
