/*
 * Builds blank spacer floors: createBlankFloor packs a height and colour resource into a
 * BlankFloorEntity, and the factory inflates floor_blank and wraps it in a BlankHolder that
 * applies them. The layout id doubles as the view type.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank;

import android.support.annotation.ColorRes;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class BlankFactory extends BaseFloorHolderFactory {
    @Override
    public int getViewType() {
        // The view type is the layout id itself, the same value createBlankFloor tags its floor
        // with.
        return getLayoutId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_blank;
    }

    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup viewGroup) {
        return new BlankHolder(getItemView(viewGroup));
    }

    public static Floor createBlankFloor(int height, @ColorRes int color) {
        BlankFloorEntity entity = new BlankFloorEntity();
        entity.height = height;
        entity.color = color;

        return Floor.buildFloor(R.layout.floor_blank, entity);
    }
}
