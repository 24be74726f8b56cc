/*
 * Creates the holder for the two-product floor: createFloorHolder wraps the view returned by the
 * base class's getItemView in an AllProductHolder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.allproduct;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class AllProductFactory extends BaseFloorHolderFactory {

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View convertView = getItemView(parent);
        return new AllProductHolder(convertView);
    }

    /**
     * View type and layout id both return item_wg_two_product, so the layout resource id also
     * serves as this floor's view type.
     */
    @Override
    public int getViewType() {
        return R.layout.item_wg_two_product;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wg_two_product;
    }
}
