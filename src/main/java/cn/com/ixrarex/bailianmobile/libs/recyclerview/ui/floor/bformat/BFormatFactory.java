/*
 * Builds the B-format floor holder by wrapping the view from getItemView in a BFormatHolder. It
 * also reports the view type and layout resource that go with that holder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.bformat;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class BFormatFactory extends BaseFloorHolderFactory {

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        // Unlike BannerFactory, this sets no width or height, so the layout's own sizes apply.
        View view = getItemView(parent);
        return new BFormatHolder(view);
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_FIVE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_image_hoz_act;
    }
}
