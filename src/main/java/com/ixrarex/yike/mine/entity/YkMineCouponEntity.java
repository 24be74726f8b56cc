/*
 * Counts the coupons on one page. getCount returns 0 instead of throwing when the list is null.
 */
package com.ixrarex.yike.mine.entity;

import java.util.List;

/**
 * 优惠券列表（一页），只取张数
 */
public class YkMineCouponEntity {

    private List<Object> list;

    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
