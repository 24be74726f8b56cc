/*
 * Applies a BlankFloorEntity to a spacer row: it passes the height through UnitUtil.dip2px into
 * the row's layout params and colours the line view, with defaults for fields left at -1.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank;

import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.ViewUtil;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

public class BlankHolder extends BaseFloorHolder<Floor<BlankFloorEntity>> {
    private final View line;

    public BlankHolder(View itemView) {
        super(itemView);
        line = ViewUtil.findViewBuyId(itemView, R.id.line);
    }

    @Override
    public void bind(Floor<BlankFloorEntity> data) {
        BlankFloorEntity entity = data.getData();
        // With no entity the row keeps whatever height and colour it last had.
        if (entity == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Height -1 falls back to 3; e.g. height 10 becomes dip2px(10).
        layoutParams.height = UnitUtil.dip2px(entity.height != -1 ? entity.height : 3);
        itemView.setLayoutParams(layoutParams);

        // Colour -1 falls back to R.color.color_FFFFFF.
        line.setBackgroundColor(entity.color != -1 ? itemView.getContext().getResources().getColor(entity.color) : itemView.getContext().getResources().getColor(R.color.color_FFFFFF));
    }
}
