/*
 * Creates AFormatHolder instances for the A-format floor on a view obtained through the base
 * class's getItemView. The layout id and the view type it reports tie this factory to that layout
 * and to FLOOR_VIEW_TYPE_FOUR.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class AFormatFactory extends BaseFloorHolderFactory {

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new AFormatHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_image_hoz_goods;
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_FOUR;
    }
}
