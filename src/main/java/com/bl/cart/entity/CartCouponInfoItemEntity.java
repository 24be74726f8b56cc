/*
 * Wraps a list of cart coupon entries, each a CartCouponInfoList, behind a getter and setter; the
 * list stays null until it is set.
 */
package com.bl.cart.entity;

import java.util.List;

public class CartCouponInfoItemEntity {
    private List<CartCouponInfoList> cartCouponInfoList;

    public List<CartCouponInfoList> getCartCouponInfoList() {
        return cartCouponInfoList;
    }

    public void setCartCouponInfoList(List<CartCouponInfoList> cartCouponInfoList) {
        this.cartCouponInfoList = cartCouponInfoList;
    }
}
