/*
 * Applies the same selectability rule as Commodity to one sub-item of a compose entry.
 */
package com.bl.cart.data.goods;

import android.text.TextUtils;

import com.bl.cart.entity.Goods;

public class ComposeCommodity {
    private boolean canSelect;
    private int stock;

    /**
     * The bean must be non-null; unlike Commodity's constructor there is no guard.
     */
    public ComposeCommodity(Goods bean) {
        if (!TextUtils.isEmpty(bean.getStor())) {
            stock = Integer.parseInt(bean.getStor());
        }
        canSelect = stock != 0 && TextUtils.equals("4", bean.getProSellBit())
                && !TextUtils.equals("18", bean.getPriceType());
    }

    public boolean canSelect() {
        return canSelect;
    }
}
