package com.ixrarex.yike.mine.entity;

/**
 * 优惠券列表，只取张数
 */
public class YkMineCouponEntity {

    private int count;

    public int getCount() {
        return count;
    }
}
