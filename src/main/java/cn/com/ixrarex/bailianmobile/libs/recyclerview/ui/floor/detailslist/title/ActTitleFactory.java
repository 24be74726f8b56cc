/*
 * Creates title rows for the details list: each ActTitleHolder wraps the view from getItemView,
 * and the item_act_title layout id is returned as both layout and view type.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.title;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class ActTitleFactory extends BaseFloorHolderFactory {
    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View itemView = getItemView(parent);
        return new ActTitleHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_act_title;
    }

    /**
     * Using the layout id as the view type gives this row a type of its own.
     */
    @Override
    public int getViewType() {
        return R.layout.item_act_title;
    }

}
