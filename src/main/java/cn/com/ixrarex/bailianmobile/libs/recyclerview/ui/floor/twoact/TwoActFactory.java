/*
 * Builds a TwoActHolder around the view from the inherited getItemView. It reports the
 * floor_two_act layout and the FLOOR_VIEW_TYPE_EIGHT constant that tie this factory to the
 * two-picture floor.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class TwoActFactory extends BaseFloorHolderFactory {
    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new TwoActHolder(view);
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_EIGHT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_two_act;
    }
}
