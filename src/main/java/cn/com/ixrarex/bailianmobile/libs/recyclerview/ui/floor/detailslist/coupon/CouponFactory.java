/*
 * Creates the coupon row's holder: the coupon_list layout id serves as both view type and inflated
 * layout, and createFloorHolder wraps the view from getItemView in a CouponHolder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.coupon;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class CouponFactory extends BaseFloorHolderFactory {

    /**
     * Returning the layout id as the view type pairs this view type with exactly one layout.
     */
    @Override
    public int getViewType() {
        return  R.layout.coupon_list;
    }

    @Override
    public int getLayoutId() {
        return  R.layout.coupon_list;
    }

    @NonNull
    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View itemView = getItemView(parent);
        return new CouponHolder(itemView);
    }


}
