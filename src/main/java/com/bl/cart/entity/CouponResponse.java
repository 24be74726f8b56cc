/*
 * Wraps a coupon query result: a result code string and its CouponData groups.
 */
package com.bl.cart.entity;

import java.util.List;

public class CouponResponse {

    public String resultCode;

    public List<CouponData> resultInfo;
}
