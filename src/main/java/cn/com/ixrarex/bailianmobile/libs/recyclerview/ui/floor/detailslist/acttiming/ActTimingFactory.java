/*
 * Builds timed-activity holders from the item_act_timing layout, returning that same layout id as
 * the view type, so one int identifies both.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.acttiming;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class ActTimingFactory extends BaseFloorHolderFactory {
    @Override
    public int getViewType() {
        return R.layout.item_act_timing;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_act_timing;
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        // The inflated view must hold the logo, name, timer and price views that ActTimingHolder
        // looks up.
        View view = getItemView(parent);
        return new ActTimingHolder(view);
    }
}
