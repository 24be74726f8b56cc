/*
 * Builds a TwoGoodsHolder around the view returned by the inherited getItemView. It reports the
 * floor_two_goods_v2 layout and the FLOOR_VIEW_TYPE_TEN constant that tie this factory to the
 * two-goods floor.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twogoods;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class TwoGoodsFactory extends BaseFloorHolderFactory {
    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        return new TwoGoodsHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_two_goods_v2;
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_TEN;
    }
}
