/*
 * Creates boom-goods floors and their holders. createExpGoodsFloor tags a BoomGoodsBean with
 * FLOOR_VIEW_TYPE_TWO, the same type getViewType reports. createFloorHolder inflates
 * floor_hoz_goods into the package's top-level BoomGoodsHolder, not the adapter's inner class of
 * that name.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.boomgoods;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class BoomGoodsFactory extends BaseFloorHolderFactory {

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_TWO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_hoz_goods;
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup viewGroup) {
        View itemView = getItemView(viewGroup);
        // This holder hosts the horizontal list; each tile inside it uses
        // BoomGoodsAdapter.BoomGoodsHolder.
        return new BoomGoodsHolder(itemView);
    }

    public static Floor<BoomGoodsBean> createExpGoodsFloor(BoomGoodsBean goodsBean) {
        return Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_TWO, goodsBean);
    }
}
