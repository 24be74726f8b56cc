/*
 * Draws a divider: bind sizes the whole item view to the entity's height in dp and paints the line
 * view with the entity's color resource.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.line;

import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

public class ThineLineHolder extends BaseFloorHolder<Floor<ThineLineEntity>> {
    View line;

    public ThineLineHolder(View itemView) {
        super(itemView);
        line = itemView.findViewById(R.id.line);
    }

    @Override
    public void bind(Floor<ThineLineEntity> data) {
        ThineLineEntity entity = data.getData();
        if (entity == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // -1 falls back to 1dp; e.g. a height of 10 gives UnitUtil.dip2px(10) pixels.
        layoutParams.height = UnitUtil.dip2px((entity.height != -1) ? entity.height : 1);
        itemView.setLayoutParams(layoutParams);
        // color holds a resource id, not a color value, so it is resolved through Resources; -1
        // falls back to R.color.color_eeeeee.
        line.setBackgroundColor((entity.color != -1) ? itemView.getContext().getResources().getColor(entity.color) : itemView.getContext().getResources().getColor(R.color.color_eeeeee));
    }
}
